/*
 * The constructor is private, so inflate is the only way to build one. It inflates
 * list_item_language_text against the parent without attaching it, which is what RecyclerView
 * expects of a row.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import translate.all.language.translator.cameratranslator.R;

/** A plain language row of the language sheet (list_item_language_text): one TextView. */
public final class TextBinding implements ViewBinding {
    public final TextView root;
    /** Same object as root. */
    public final TextView textView;

    private TextBinding(TextView root) {
        this.root = root;
        this.textView = root;
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Throws ClassCastException if the layout's root is not a TextView.
        return new TextBinding((TextView) inflater.inflate(R.layout.list_item_language_text, parent, false));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
