/*
 * Builds the phrasebook language sheet's bindings from an inflated layout. inflate inflates
 * fragment_phrase_language, and the private constructor finds each view by id on the root. The
 * three search aliases are copied from fields already set, so each pair is one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import translate.all.language.translator.cameratranslator.R;

/**
 * Views of fragment_phrase_language, the phrasebook's language picker sheet. The search views are
 * also kept under the names the shared text watcher reads them by.
 */
public final class PhraseLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvSourceLang;
    public final TextView tvTransLang;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final ImageView ivSearch;
    public final RecyclerView rvLanguages;
    public final TextView tvNoResult;
    public final IkmWidgetAdView mainAdsNative;
    /** The search field, as etSearch. */
    public final EditText searchInput;
    /** The clear icon, as ivClear. */
    public final ImageView icClearSearch;
    /** The search icon, as ivSearch. */
    public final ImageView icSearch;

    /**
     * Each lookup returns null when its id is absent from the root; nothing here checks for that.
     */
    private PhraseLanguageBinding(ConstraintLayout root) {
        this.root = root;
        // Several views are found under ids ending in PhraseLang, not under ids that match their
        // field names.
        this.ivBack = root.findViewById(R.id.ivBackPhraseLang);
        this.tvSourceLang = root.findViewById(R.id.tvSourceLang);
        this.tvTransLang = root.findViewById(R.id.tvTransLang);
        this.etSearch = root.findViewById(R.id.etSearchPhraseLang);
        this.ivClear = root.findViewById(R.id.ivClearPhraseLang);
        this.ivSearch = root.findViewById(R.id.ivSearchPhraseLang);
        this.rvLanguages = root.findViewById(R.id.rvLanguages);
        this.tvNoResult = root.findViewById(R.id.tvNoResult);
        this.mainAdsNative = root.findViewById(R.id.main_ads_native);
        // Set after etSearch, ivClear and ivSearch. Placed above those assignments, the aliases
        // would read blank final fields before they are assigned, which the Java compiler rejects.
        this.searchInput = etSearch;
        this.icClearSearch = ivClear;
        this.icSearch = ivSearch;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent rather than the sheet's
     * root. The cast would then target the parent and fail unless it is a ConstraintLayout, and
     * lookups would search the whole parent. With false the sheet's own root is bound.
     */
    public static PhraseLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_phrase_language, parent, attachToParent);
        return new PhraseLanguageBinding((ConstraintLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
