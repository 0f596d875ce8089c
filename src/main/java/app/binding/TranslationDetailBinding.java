/*
 * Inflates the text translation layout and looks up each of its views once, in the constructor.
 * The constructor throws, with the resource name, as soon as one view is absent. The alias fields
 * are reassignments of views already found, so each group of names shares one object. LanguageBar
 * is built from the same root, and controls points at that single instance. Callers get an
 * instance only through inflate and show getRoot themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import translate.all.language.translator.cameratranslator.R;

/**
 * Views of the text translation screen (activity_translation_detail). The screen's helpers name
 * the input field, the result text and the translate button in several ways; each group of names
 * below holds the same view.
 */
public final class TranslationDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final LanguageBar languageBar;
    /** Same object as languageBar: the swap animation runs on the language bar. */
    public final LanguageBar controls;
    public final EditText edtInput;
    public final EditText etInputText;
    public final EditText etInput;
    public final EditText sourceInput;
    public final EditText inputText;
    public final ImageView ivClearInput;
    public final ImageView ivRecordAudio;
    public final ImageView ivSpeakInput;
    public final ImageView ivCopyInput;
    public final Group groupInputIcons;
    public final Group grpPaste;
    public final TextView tvPaste;
    public final MaterialButton btnTranslate;
    public final MaterialButton translateButton;
    public final MaterialButton btnTranslation;
    public final View viewDeviderTrans;
    public final Group groupOutputView;
    public final TextView tvResult;
    public final TextView targetText;
    public final TextView tvOutput;
    public final ImageView ivSpeakOutput;
    public final ImageView ivCopyOutput;
    public final ImageView ivShare;
    public final ImageView ivFav;
    public final Group viewLoading;
    public final ExtendedFloatingActionButton extendedFab;
    public final View mainAdsNative;

    /**
     * The root is cast to ConstraintLayout before any lookup, so a layout with another root type
     * throws ClassCastException here.
     */
    private TranslationDetailBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.ivBack = required(root, R.id.ivBack);
        // The language bar views are looked up first, so if one of them is missing, that failure
        // is reported before any input or output view is checked.
        this.languageBar = new LanguageBar(root);
        this.controls = this.languageBar;
        // The lookup uses R.id.etInput. The four other input names copy this reference, so text
        // set through any of them lands in the same field.
        this.edtInput = required(root, R.id.etInput);
        this.etInputText = this.edtInput;
        this.etInput = this.edtInput;
        this.sourceInput = this.edtInput;
        this.inputText = this.edtInput;
        this.ivClearInput = required(root, R.id.ivClearInput);
        this.ivRecordAudio = required(root, R.id.ivRecordAudio);
        this.ivSpeakInput = required(root, R.id.ivSpeakInput);
        this.ivCopyInput = required(root, R.id.ivCopyInput);
        this.groupInputIcons = required(root, R.id.groupInputIcons);
        this.grpPaste = required(root, R.id.grpPaste);
        this.tvPaste = required(root, R.id.tvPaste);
        this.btnTranslate = required(root, R.id.btnTranslate);
        this.translateButton = this.btnTranslate;
        this.btnTranslation = this.btnTranslate;
        this.viewDeviderTrans = required(root, R.id.viewDeviderTrans);
        this.groupOutputView = required(root, R.id.groupOutputView);
        // The result text is found under R.id.tvOutput. targetText and tvOutput reuse it.
        this.tvResult = required(root, R.id.tvOutput);
        this.targetText = this.tvResult;
        this.tvOutput = this.tvResult;
        this.ivSpeakOutput = required(root, R.id.ivSpeakOutput);
        this.ivCopyOutput = required(root, R.id.ivCopyOutput);
        this.ivShare = required(root, R.id.ivShare);
        this.ivFav = required(root, R.id.ivFav);
        this.viewLoading = required(root, R.id.viewLoading);
        this.extendedFab = required(root, R.id.extendedFab);
        this.mainAdsNative = required(root, R.id.main_ads_native);
    }

    public static TranslationDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view stays detached. Layout
        // params declared on the XML root are not applied until a parent adopts it.
        return new TranslationDetailBinding(inflater.inflate(R.layout.activity_translation_detail, null, false));
    }

    /** Throws, naming the view, when the layout lacks it. */
    @SuppressWarnings("unchecked")
    static <T extends View> T required(View root, int id) {
        // Returns null when no view under root carries the id. The null check below turns that
        // into an exception instead of a later null field.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full name, such as package:id/ivBack, so the message
            // identifies the layout entry rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Because of erasure, this cast does not check the view class. A view of the wrong type
        // fails with ClassCastException at the caller's field assignment.
        return (T) view;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The language bar: the source and target language names (each in a tappable panel) and the
     * swap button between them.
     */
    public static final class LanguageBar {
        public final View firstPanel;
        public final View secondPanel;
        public final TextView sourceCodeView;
        public final View resultCodeView;
        public final View animatedPanel;
        public final View hintText;
        public final View swapButton;

        LanguageBar(View root) {
            this.firstPanel = required(root, R.id.viewSourceLanguage);
            this.secondPanel = required(root, R.id.viewTranslationLanguage);
            this.sourceCodeView = required(root, R.id.tvSourceLanguage);
            this.resultCodeView = required(root, R.id.tvTranslationLanguage);
            // animatedPanel and hintText are the same objects as sourceCodeView and
            // resultCodeView. resultCodeView is typed only as View, so callers cast it to set
            // text.
            this.animatedPanel = this.sourceCodeView;
            this.hintText = this.resultCodeView;
            this.swapButton = required(root, R.id.ivSwapLanguage);
        }
    }
}
