package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import translate.all.language.translator.cameratranslator.R;

/**
 * Binds two single-container layouts, told apart by kind: 3 is fragment_phrase (a page of phrase
 * sentences, content is its list), 0 is item_phrase_ad (an ad slot in the phrase categories list,
 * adContainer is the frame the banner goes into).
 */
public final class TextBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout root;
    public final View content;
    public final FrameLayout adContainer;

    public TextBinding(FrameLayout root, RecyclerView content, int kind) {
        this.kind = kind;
        this.root = root;
        this.content = content;
        this.adContainer = null;
    }

    private TextBinding(FrameLayout adContainer) {
        this.kind = 0;
        this.root = adContainer;
        this.content = adContainer;
        this.adContainer = adContainer;
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_phrase_ad, parent, attachToParent);
        return new TextBinding((FrameLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
