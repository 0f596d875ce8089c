/*
 * Hosts the phrasebook screen, which shows phrase categories for a chosen source language and lets
 * the user search them or open a category. onCreate builds the view binding and then wires
 * preferences, the shared view model, the list adapter and the ad hooks in a fixed order. Source
 * and target language names and codes are kept in the recent-store preferences, and changing the
 * source reloads the categories on a background coroutine. A search mode is toggled through the
 * view model's isBusy flag: showSearchBar enters it and handleBackPress leaves it before any exit
 * logic runs. Leaving the screen may first show an interstitial ad, and finishing returns
 * RESULT_OK to the caller.
 */
package translate.all.language.translator.cameratranslator.ui.activities;

import android.content.Intent;
import translate.all.language.translator.cameratranslator.model.PhraseTypes;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.events.AbstractEventEncoder;
import app.binding.ContentBinding;
import app.binding.EditorBinding;
import app.callbacks3.ActivityAdsCallback;
import app.callbacks3.BaseLocaleActivity;
import app.callbacks3.EditorActionListener;
import app.callbacks3.LanguagePickerClickListener;
import app.callbacks3.PhraseCallback;
import app.callbacks3.PhraseCategoriesLoader;
import app.callbacks3.PhraseResultListener;
import app.dictionary.ui.ActivityViewModelSupplier;
import app.dictionary.ui.BackPressCallback;
import app.dictionary.ui.FunctionObserver;
import app.flow.UiCallbackLambda;
import app.language.utils.AppExtensionsKt;
import app.textwatch.SearchTextWatcher;
import app.ui2.LoggingAdListener;
import app.ui2.PhraseListAdapter;
import app.util.ActivityBackHandler;
import app.util.AppPreferences;

import ads2.CoreController;

import billing.AdDismissCallback;

import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.meltato.android.sdk.utils.UtilsAds;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import keyboard.KeyboardUtilsKt;

import listeners.LanguageInputListener;

import helpers.AdCallbackHelper;

import kotlin.text.StringsKt;

import translate.viewmodel.ConversationViewModel2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PhraseActivity extends BaseLocaleActivity implements View.OnClickListener, LanguageInputListener {
    public static final int DEFAULT_STATE;
    /**
     * Assigned once in onCreate after every required child view is found; every other method reads
     * it through a guard that throws if it is accessed before that point.
     */
    public EditorBinding binding;
    /**
     * Category list shared by reference with the adapter in init, so clearing it in
     * onLanguageSelected also empties what the adapter holds until new data arrives.
     */
    public ArrayList<PhraseTypes> phraseList;
    public ArrayList allPhrases;
    /**
     * Created in init; showPhrases later swaps its items for whatever list it is given.
     */
    public PhraseListAdapter phraseAdapter;
    public long lastActionTime;
    /**
     * Registered in onCreate with PhraseResultListener; openPhraseSentences throws if called
     * before that registration.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Replaced with a new helper every time setupPurchaseHelper runs (create, resume and after an
     * interstitial is requested).
     */
    public AdCallbackHelper purchaseHelper;
    /**
     * NONE mode does no locking, so the view model must only be resolved from one thread, here the
     * main thread via getViewModel.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(this, 9));

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Opens the sentence list for one category, passing the category id as "cat_id" and the
     * activity title as "title"; the result comes back through the launcher's
     * PhraseResultListener.
     */
    public static final void openPhraseSentences(PhraseActivity phraseActivity, int categoryId) {
        Intent intent = new Intent(phraseActivity, PhraseSentencesActivity.class);
        intent.putExtra("cat_id", categoryId);
        intent.putExtra("title", phraseActivity.getTitle());
        ActivityResultLauncher<Intent> launcher = phraseActivity.activityResultLauncher;
        // The launcher is only set at the end of onCreate, so a call before then throws instead of
        // launching.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
            launcher = null;
        }
        launcher.launch(intent);
    }

    /**
     * Puts a loaded category list on screen and toggles the empty-state group: a list with items
     * hides the group (INVISIBLE keeps its space in the layout), an empty list shows it.
     */
    public static final void showPhrases(PhraseActivity phraseActivity, ArrayList phrases) {
        if (!phrases.isEmpty()) {
            EditorBinding editorBinding = phraseActivity.binding;
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding = null;
            }
            Group group = editorBinding.group;
            group.setVisibility(View.INVISIBLE);
        } else {
            EditorBinding editorBinding = phraseActivity.binding;
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding = null;
            }
            Group group = editorBinding.group;
            group.setVisibility(View.VISIBLE);
        }
        PhraseListAdapter phraseListAdapter = phraseActivity.phraseAdapter;
        if (phraseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhrase");
            phraseListAdapter = null;
        }
        // The adapter takes the given list itself rather than a copy, then redraws all rows at
        // once.
        phraseListAdapter.items = phrases;
        phraseListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows only the text before the first space, so "Chinese Simplified" becomes "Chinese"; a
     * name with no space is shown whole, and an empty name shows an empty label.
     */
    public static void setFirstWord(String str, TextView textView) {
        textView.setText((CharSequence) StringsKt.split(str, new String[]{" "}, false, 0).get(0));
    }

    /**
     * Called by the language picker with a key telling which side changed, the language code and
     * the display name; only the exact key "phrase_trans_lang" is treated as the target side, any
     * other key as the source side.
     */
    @Override
    public final void onLanguageSelected(String str, String str2, String str3) {
        EditorBinding editorBinding = null;
        // Target change: saves the name and code and relabels the target text, but does not
        // reload, since the category list depends only on the source language.
        if (Intrinsics.areEqual(str, "phrase_trans_lang")) {
            AppPreferences createRecentStore = AppExtensionsKt.createRecentStore(this);
            createRecentStore.putString2("phrase_trans_lang", str3);
            createRecentStore.putString2("phrase_trans_lang_code", str2);
            EditorBinding editorBinding2 = this.binding;
            if (editorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            } else {
                editorBinding = editorBinding2;
            }
            TextView textView = (TextView) ((ContentBinding) editorBinding.helper).bodyText;
            setFirstWord(str3, textView);
            return;
        }
        // Source change: saves the name and code, relabels the source text, then reloads the
        // categories for the code just stored.
        AppPreferences createRecentStore2 = AppExtensionsKt.createRecentStore(this);
        createRecentStore2.putString2("phrase_source_lang", str3);
        createRecentStore2.putString2("phrase_source_lang_code", str2);
        EditorBinding editorBinding3 = this.binding;
        if (editorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding3 = null;
        }
        TextView textView2 = ((ContentBinding) editorBinding3.helper).titleText;
        setFirstWord(str3, textView2);
        ArrayList list = this.phraseList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListPhrase");
            list = null;
        }
        // Emptying the shared list first keeps stale categories of the old language from being
        // shown while the new load runs.
        list.clear();
        // Reads the code back from preferences, which now holds str2; "en-US" is used only if
        // nothing is stored.
        loadPhrases(AppExtensionsKt.createRecentStore(this).getStringOrDefault("phrase_source_lang_code", "en-US"));
    }

    /**
     * Prepares the list state and must run after binding is set, because restoreLanguages and the
     * recycler lookup both read the binding.
     */
    public final void init() {
        this.phraseList = new ArrayList<>();
        this.allPhrases = new ArrayList<>();
        // Fills the two language labels from saved preferences before any list content appears.
        restoreLanguages();
        PhraseListAdapter phraseListAdapter = new PhraseListAdapter(this, new UiCallbackLambda(this, 2));
        this.phraseAdapter = phraseListAdapter;
        ArrayList list = this.phraseList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListPhrase");
            list = null;
        }
        // The adapter starts out bound to the still-empty phraseList, so the first draw shows no
        // rows.
        phraseListAdapter.items = list;
        phraseListAdapter.notifyDataSetChanged();
        EditorBinding editorBinding = this.binding;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding = null;
        }
        RecyclerView recyclerView = (RecyclerView) editorBinding.spacer;
        PhraseListAdapter phraseListAdapter2 = this.phraseAdapter;
        if (phraseListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhrase");
            phraseListAdapter2 = null;
        }
        recyclerView.setAdapter(phraseListAdapter2);
    }

    /**
     * Creates a fresh AdCallbackHelper and points the ad controller's shared listener at this
     * activity; because that listener is global, the latest caller owns it until onDestroy
     * releases it.
     */
    public final void setupPurchaseHelper() {
        this.purchaseHelper = new AdCallbackHelper(this);
        CoreController.repository.getInstance().listener = new AdDismissCallback(this, 10);
    }

    /**
     * Resolves the view model on first use; later calls return the same instance.
     */
    public final ConversationViewModel2 getViewModel() {
        return (ConversationViewModel2) this.viewModelLazy.getValue();
    }

    /**
     * Dispatches clicks from the three views this activity registers itself on; any other view
     * falls through with no effect.
     */
    @Override
    public void onClick(View view) {
        EditorBinding editorBinding = this.binding;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding = null;
        }
        // The top overlay image acts as a back button and takes the same path as the system back
        // gesture.
        if (Intrinsics.areEqual(view, (ImageView) editorBinding.overlayTop)) {
            handleBackPress();
            return;
        }
        EditorBinding editorBinding3 = this.binding;
        if (editorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding3 = null;
        }
        // The preview image clears the search: it empties the field, keeps focus there, resets the
        // view model's pending text and reopens the keyboard so the user can type again at once.
        if (Intrinsics.areEqual(view, editorBinding3.previewImage)) {
            EditorBinding editorBinding4 = this.binding;
            if (editorBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding4 = null;
            }
            ((EditText) editorBinding4.editText).setText("");
            EditorBinding editorBinding5 = this.binding;
            if (editorBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding5 = null;
            }
            ((EditText) editorBinding5.editText).requestFocus();
            ConversationViewModel2 viewModel = getViewModel();
            viewModel.pendingText = "";
            EditorBinding editorBinding6 = this.binding;
            if (editorBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding6 = null;
            }
            EditText editText = (EditText) editorBinding6.editText;
            KeyboardUtilsKt.showKeyboard(editText);
            // Closes any open collapsible ad before the keyboard takes the screen.
            IkmSdkUtils.closeOldCollapse();
            return;
        }
        EditorBinding editorBinding7 = this.binding;
        if (editorBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding7 = null;
        }
        // The left overlay image switches the screen into search mode.
        if (Intrinsics.areEqual(view, (ImageView) editorBinding7.overlayLeft)) {
            showSearchBar();
        }
    }

    /**
     * Inflates the layout and checks each required child view one by one; the first null lookup
     * stops the chain and falls through to the exception at the end, otherwise the binding is
     * built and the screen is wired up.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppExtensionsKt.applyWindowBackgroundAlt(this);
        View view = getLayoutInflater().inflate(2131558441, null, false);
        // Look up each required child view; the id of the first missing one is reported below
        int missingId = 2131362261;
        EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, 2131362261);
        if (searchEdit != null) {
            missingId = 2131362305;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362305) != null) {
                missingId = 2131362335;
                Group noDataGroup = (Group) ViewBindings.findChildViewById(view, 2131362335);
                if (noDataGroup != null) {
                    missingId = 2131362345;
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362345) != null) {
                        missingId = 2131362405;
                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131362405);
                        if (firstImage != null) {
                            missingId = 2131362412;
                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131362412);
                            if (secondImage != null) {
                                missingId = 2131362479;
                                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, 2131362479);
                                if (thirdImage != null) {
                                    missingId = 2131362504;
                                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, 2131362504);
                                    if (fourthImage != null) {
                                        missingId = 2131362509;
                                        ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view, 2131362509);
                                        if (fifthImage != null) {
                                            missingId = 2131362542;
                                            FrameLayout searchFrame = (FrameLayout) ViewBindings.findChildViewById(view,
                                                    2131362542);
                                            if (searchFrame != null) {
                                                missingId = 2131362543;
                                                View selectionView = ViewBindings.findChildViewById(view, 2131362543);
                                                if (selectionView != null) {
                                                    // The included header layout is bound as a nested
                                                    // ContentBinding; its children hold the two language
                                                    // labels and the language picker views.
                                                    ContentBinding selectionBinding = ContentBinding.bind(selectionView);
                                                    missingId = 2131362562;
                                                    IkmWidgetAdView adView = (IkmWidgetAdView) ViewBindings.findChildViewById(view,
                                                            2131362562);
                                                    if (adView != null) {
                                                        missingId = 2131362960;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                2131362960);
                                                        if (recyclerView != null) {
                                                            missingId = 2131363209;
                                                            TextView firstLabel = (TextView) ViewBindings.findChildViewById(view,
                                                                    2131363209);
                                                            if (firstLabel != null) {
                                                                missingId = 2131363225;
                                                                TextView secondLabel = (TextView) ViewBindings.findChildViewById(view,
                                                                        2131363225);
                                                                if (secondLabel != null) {
                                                                    // The inflated root itself is the ConstraintLayout,
                                                                    // so it serves both as the binding root and as the
                                                                    // content view.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    this.binding = new EditorBinding(rootLayout, searchEdit, noDataGroup,
                                                                            firstImage, secondImage, thirdImage, fourthImage, fifthImage,
                                                                            searchFrame, selectionBinding, adView, recyclerView,
                                                                            firstLabel, secondLabel);
                                                                    setContentView(rootLayout);
                                                                    // Order matters here: the ad listener is set first,
                                                                    // init needs the binding just created, and
                                                                    // loadPhrases needs the adapter that init builds.
                                                                    setupPurchaseHelper();
                                                                    init();
                                                                    loadPhrases(AppExtensionsKt.createRecentStore(this).getStringOrDefault("phrase_source_lang_code", "en-US"));
                                                                    // Both observers are tied to this activity's
                                                                    // lifecycle, so updates from the view model's items
                                                                    // and statusLive stop once it is destroyed.
                                                                    LiveData itemsLive = getViewModel().items;
                                                                    PhraseCallback phraseCallback = new PhraseCallback(this, 1);
                                                                    itemsLive.observe(this, new FunctionObserver(phraseCallback, 8));
                                                                    LiveData statusLive = getViewModel().statusLive;
                                                                    PhraseCallback phraseCallback2 = new PhraseCallback(this, 2);
                                                                    statusLive.observe(this, new FunctionObserver(phraseCallback2, 8));
                                                                    EditorBinding editorBinding = this.binding;
                                                                    if (editorBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding = null;
                                                                    }
                                                                    ((EditText) editorBinding.editText).setOnEditorActionListener(new EditorActionListener(0));
                                                                    EditorBinding editorBinding2 = this.binding;
                                                                    if (editorBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding2 = null;
                                                                    }
                                                                    ((ImageView) editorBinding2.overlayLeft).setOnClickListener(this);
                                                                    EditorBinding editorBinding3 = this.binding;
                                                                    if (editorBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding3 = null;
                                                                    }
                                                                    editorBinding3.previewImage.setOnClickListener(this);
                                                                    EditorBinding editorBinding4 = this.binding;
                                                                    if (editorBinding4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding4 = null;
                                                                    }
                                                                    ((ImageView) editorBinding4.overlayTop).setOnClickListener(this);
                                                                    EditorBinding editorBinding5 = this.binding;
                                                                    if (editorBinding5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding5 = null;
                                                                    }
                                                                    ((ContentBinding) editorBinding5.helper).divider.setOnClickListener(new LanguagePickerClickListener(this, 0));
                                                                    EditorBinding editorBinding6 = this.binding;
                                                                    if (editorBinding6 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding6 = null;
                                                                    }
                                                                    ((ContentBinding) editorBinding6.helper).progressView.setOnClickListener(new LanguagePickerClickListener(this, 1));
                                                                    EditorBinding editorBinding7 = this.binding;
                                                                    if (editorBinding7 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding7 = null;
                                                                    }
                                                                    ((EditText) editorBinding7.editText)
                                                                            .setOnFocusChangeListener(new com.google.android.material.datepicker.c_2(this, 1));
                                                                    EditorBinding editorBinding8 = this.binding;
                                                                    if (editorBinding8 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding8 = null;
                                                                    }
                                                                    TextView searchText = (EditText) editorBinding8.editText;
                                                                    // Typing in the search field is handled by
                                                                    // SearchTextWatcher, which holds this activity.
                                                                    searchText.addTextChangedListener(new SearchTextWatcher(this, 2));
                                                                    EditorBinding editorBinding9 = this.binding;
                                                                    if (editorBinding9 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                                                                        editorBinding9 = null;
                                                                    }
                                                                    ImageView imageView = (ImageView) ((ContentBinding) editorBinding9.helper).imageView;
                                                                    // The header image view runs PhraseCallback in mode
                                                                    // 0 through the shared click helper rather than
                                                                    // through onClick.
                                                                    KeyboardUtilsKt.setOnClickAction(imageView, new PhraseCallback(this, 0));
                                                                    // Back handling is hooked twice:
                                                                    // PhraseResultListener is attached through
                                                                    // ActivityBackHandler and a BackPressCallback is
                                                                    // added to the back-press dispatcher with this
                                                                    // activity as lifecycle owner.
                                                                    ActivityBackHandler.attach(this, new PhraseResultListener(this));
                                                                    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 11));
                                                                    showBannerAd();
                                                                    // registerForActivityResult must run before the
                                                                    // activity reaches STARTED, which is why it sits in
                                                                    // onCreate and not in the click path.
                                                                    ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhraseResultListener(this));
                                                                    this.activityResultLauncher = registerForActivityResult;
                                                                    // Records that the phrases screen became active,
                                                                    // with action_type "screen" and action_name
                                                                    // "phrases".
                                                                    AbstractEventEncoder.trackCustomEvent("screen_active", new Pair("action_type", "screen"), new Pair("action_name", "phrases"));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first child view that was not found, which makes a
        // layout mismatch easy to locate.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Releases the shared ad listener that setupPurchaseHelper pointed at this activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdDismissCallback.release(this);
    }

    /**
     * Takes back the shared ad listener on every resume, in case another screen replaced it while
     * this one was in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        setupPurchaseHelper();
    }

    /**
     * Starts loading the categories for a language code on the IO dispatcher inside
     * lifecycleScope, so the load is cancelled when the activity is destroyed.
     */
    public final void loadPhrases(String str) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PhraseCategoriesLoader(this, str, null));
    }

    /**
     * Back handling in two stages: while search mode is on it only leaves search mode, and
     * otherwise it exits, possibly showing an interstitial ad first.
     */
    public final void handleBackPress() {
        EditorBinding editorBinding = null;
        // isBusy is set to true only by showSearchBar, so this branch reverses each view change
        // made there.
        if (getViewModel().isBusy) {
            EditorBinding editorBinding2 = this.binding;
            if (editorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding2 = null;
            }
            EditText editText = (EditText) editorBinding2.editText;
            KeyboardUtilsKt.hideKeyboard(editText);
            EditorBinding editorBinding3 = this.binding;
            if (editorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding3 = null;
            }
            ((EditText) editorBinding3.editText).setText("");
            EditorBinding editorBinding4 = this.binding;
            if (editorBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding4 = null;
            }
            ((EditText) editorBinding4.editText).clearFocus();
            EditorBinding editorBinding5 = this.binding;
            if (editorBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding5 = null;
            }
            View frameLayout = (FrameLayout) editorBinding5.overlayRight;
            frameLayout.setVisibility(View.GONE);
            EditorBinding editorBinding6 = this.binding;
            if (editorBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding6 = null;
            }
            View textView = editorBinding6.bodyText;
            textView.setVisibility(View.VISIBLE);
            EditorBinding editorBinding7 = this.binding;
            if (editorBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                editorBinding7 = null;
            }
            View imageView = (ImageView) editorBinding7.overlayLeft;
            imageView.setVisibility(View.VISIBLE);
            EditorBinding editorBinding8 = this.binding;
            if (editorBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            } else {
                editorBinding = editorBinding8;
            }
            // Shows the language header again, which showSearchBar hid.
            View rootView = ((ContentBinding) editorBinding.helper).getRoot();
            rootView.setVisibility(View.VISIBLE);
            // Clearing the flag means the next back press takes the exit path instead.
            getViewModel().isBusy = false;
        } else if (AppExtensionsKt.isInternetConnected(this)) {
            // The interstitial is shown only when the IS_PURCHASED preference is false and the
            // second condition from UtilsAds is also false; otherwise it finishes right away.
            if (!AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                // Uses "phrases_back_home" as the ad placement for both arguments;
                // ActivityAdsCallback in mode 5 handles what happens once the ad flow is over.
                CoreController.repository.getInstance().showInterstitialAds(this, "phrases_back_home", "phrases_back_home", new ActivityAdsCallback(this, 5));
                // Sets the shared ad listener back to this activity after requesting the
                // interstitial.
                setupPurchaseHelper();
            } else {
                // -1 is Activity.RESULT_OK, so the caller sees a successful return with an empty
                // intent.
                setResult(-1, new Intent());
                finish();
            }
        } else {
            setResult(-1, new Intent());
            finish();
        }
    }

    /**
     * Labels the header from saved names, defaulting to "English" for the source and "Spanish" for
     * the target; setFirstWord cuts each to its first word.
     */
    public final void restoreLanguages() {
        String str = "English";
        String stringOrDefault = AppExtensionsKt.createRecentStore(this).getStringOrDefault("phrase_source_lang", str);
        EditorBinding editorBinding = this.binding;
        EditorBinding editorBinding2 = null;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding = null;
        }
        TextView textView = ((ContentBinding) editorBinding.helper).titleText;
        setFirstWord(stringOrDefault, textView);
        String stringOrDefault2 = AppExtensionsKt.createRecentStore(this).getStringOrDefault("phrase_trans_lang", "Spanish");
        EditorBinding editorBinding3 = this.binding;
        if (editorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
        } else {
            editorBinding2 = editorBinding3;
        }
        TextView textView2 = (TextView) ((ContentBinding) editorBinding2.helper).bodyText;
        setFirstWord(stringOrDefault2, textView2);
    }

    /**
     * Shows a banner only when online and under the same two conditions that gate the exit
     * interstitial; in every other case the ad view is hidden so it takes no space.
     */
    public final void showBannerAd() {
        EditorBinding editorBinding = null;
        if (AppExtensionsKt.isInternetConnected(this)) {
            if (!AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                EditorBinding editorBinding2 = this.binding;
                if (editorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
                } else {
                    editorBinding = editorBinding2;
                }
                IkmWidgetAdView ikmWidgetAdView = editorBinding.adView;
                // The banner uses "phrases_translate_banner" as its placement for both arguments
                // and the normal layout type, with LoggingAdListener in mode 8 receiving its
                // events.
                if (ikmWidgetAdView != null) {
                    ikmWidgetAdView.showBannerAds("phrases_translate_banner", "phrases_translate_banner", AdsLayoutType.NORMAL_LAYOUT, new LoggingAdListener(8));
                    return;
                }
                return;
            }
            // Ads are off for this user, so the banner area is removed from the layout.
            EditorBinding editorBinding3 = this.binding;
            if (editorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            } else {
                editorBinding = editorBinding3;
            }
            View adView = editorBinding.adView;
            adView.setVisibility(View.GONE);
            return;
        }
        // Offline, the banner area is removed as well.
        EditorBinding editorBinding4 = this.binding;
        if (editorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
        } else {
            editorBinding = editorBinding4;
        }
        View adView2 = editorBinding.adView;
        adView2.setVisibility(View.GONE);
    }

    /**
     * Enters search mode: focuses the field, opens the keyboard and sets isBusy so the next back
     * press only leaves search mode.
     */
    public final void showSearchBar() {
        EditorBinding editorBinding = this.binding;
        EditorBinding editorBinding2 = null;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding = null;
        }
        ((EditText) editorBinding.editText).requestFocus();
        // Collapses any open collapsible ad before the keyboard appears.
        IkmSdkUtils.closeOldCollapse();
        EditorBinding editorBinding3 = this.binding;
        if (editorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding3 = null;
        }
        EditText editText = (EditText) editorBinding3.editText;
        KeyboardUtilsKt.showKeyboard(editText);
        getViewModel().isBusy = true;
        EditorBinding editorBinding4 = this.binding;
        if (editorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding4 = null;
        }
        // Hides the body text and the left overlay image, shows the search frame and hides the
        // language header; handleBackPress undoes each change in turn.
        View textView = editorBinding4.bodyText;
        textView.setVisibility(View.GONE);
        EditorBinding editorBinding5 = this.binding;
        if (editorBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding5 = null;
        }
        View imageView = (ImageView) editorBinding5.overlayLeft;
        imageView.setVisibility(View.GONE);
        EditorBinding editorBinding6 = this.binding;
        if (editorBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            editorBinding6 = null;
        }
        View frameLayout = (FrameLayout) editorBinding6.overlayRight;
        frameLayout.setVisibility(View.VISIBLE);
        EditorBinding editorBinding7 = this.binding;
        if (editorBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
        } else {
            editorBinding2 = editorBinding7;
        }
        View rootView = ((ContentBinding) editorBinding2.helper).getRoot();
        rootView.setVisibility(View.GONE);
    }
}
