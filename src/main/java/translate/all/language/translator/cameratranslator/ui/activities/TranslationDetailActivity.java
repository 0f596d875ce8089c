package translate.all.language.translator.cameratranslator.ui.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Locale;

import ads.core.RateUsDialog;
import ads2.CoreController;
import app.binding.TranslationDetailBinding;
import app.callbacks3.ActivityObserver;
import app.callbacks3.BaseLocaleActivity;
import app.callbacks3.SpeechResultCallback;
import app.callbacks3.TranslationDetailAdsListener;
import app.callbacks3.TranslationDetailClickHandler;
import app.callbacks3.TranslationDetailContinuation;
import app.callbacks3.TranslationDetailInitCoroutine;
import app.callbacks3.TranslationDetailRefreshCoroutine;
import app.callbacks3.TranslationDetailTask;
import app.callbacks3.TranslationDetailTextCoroutine;
import app.callbacks3.TranslationDetailUpdateCoroutine;
import app.callbacks3.TtsInitListener2;
import app.callbacks3.TtsProgressListener;
import app.callbacks3.WindowFocusListener;
import app.dictionary.ui.ActivityViewModelSupplier;
import app.dictionary.ui.BackPressCallback;
import app.language.utils.AppExtensionsKt;
import app.state.AppState;
import app.textwatch.SearchTextWatcher;
import com.meltato.android.sdk.utils.UtilsAds;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import translate.all.language.translator.cameratranslator.R;
import listeners.LanguageInputListener;
import translate.all.language.translator.cameratranslator.model.LanguageCode;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue;
import translate.viewmodel.BooleanFlagViewModel;
import translate.viewmodel.TranslateViewModel;

/**
 * Text translation screen: typed, pasted or spoken text is translated between the chosen
 * languages, saved to the history, and can be spoken, copied, shared, marked as favourite or shown
 * full screen. It also shows an entry opened from the history, the favourites or the image
 * translation screen.
 *
 * <p>Extras: "input" (open the keyboard), "Paste" with "text" (translate the pasted text),
 * "recordAudio" (start listening), "history" with "id", "fav", "text" and "translation" (show a
 * saved entry), "IS_FROM_IMAGE_TRANSLATION" with "text" and "translation", and for the last two
 * "codeTranslateFrom"/"codeTranslateTo" and "translateFrom"/"translateTo" (language codes and
 * names).
 */
public final class TranslationDetailActivity extends BaseLocaleActivity implements LanguageInputListener {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int initMarker = 0;

    public TranslationDetailBinding mBinding;
    /** Same object as mBinding, under the name some helpers read. */
    public TranslationDetailBinding binding;
    public TranslateViewModel viewModel;
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(this, 2));
    public final Lazy flagViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(BooleanFlagViewModel.class));

    /** Language codes of the input and of the translation. */
    public String inputLanguageCode = "en";
    public String translationLanguageCode = "es";
    public TextToSpeech mTtsInput;
    public TextToSpeech mTtsTranslation;
    public View speakButton;

    /** Row id of the shown translation in the history table, 0 while it is not saved. */
    public long savedId;
    public boolean isFav;
    public boolean isRecording;
    public boolean isVoiceInput;
    public boolean isTranslationPending;
    public boolean isEditing = true;
    public boolean translated;
    public boolean translatedShown;
    public boolean resultReady;
    public boolean hasNetworkError;
    public boolean loading;
    public boolean processing;
    public boolean isLoading;
    public float outputTextSize = 30f;
    /** The input's text size (sp), smaller for longer input; set by the input watcher. */
    public float inputTextSize = 30f;
    /** Set before a change made by the screen itself: the watcher leaves the result flag and buttons alone once. */
    public boolean skipTextWatch;
    /** Set before a change that must not bring the translate button back (once). */
    public boolean skipTranslateButton;
    /** Keeps the input icons shown through the next changes. */
    public boolean keepInputIcons;
    /** The input was changed since the screen opened. */
    public boolean textChanged;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable rateUsRunnable;
    public RateUsDialog rateUsHandler;
    public ActivityResultLauncher speechLauncher;
    public ActivityResultLauncher permissionLauncher;
    private boolean openKeyboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExtensionsKt.applyWindowBackgroundAlt(this);
        this.mBinding = TranslationDetailBinding.inflate(getLayoutInflater());
        this.binding = this.mBinding;
        setContentView(this.mBinding.root);
        this.viewModel = (TranslateViewModel) this.viewModelLazy.getValue();
        this.speakButton = this.mBinding.ivFav;
        this.rateUsHandler = new RateUsDialog(this, this);

        SpeechResultCallback speechCallback = new SpeechResultCallback(this);
        this.speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), speechCallback);
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> speechCallback.onResult((Boolean) granted));
        ((BooleanFlagViewModel) this.flagViewModel.getValue()).flag.observe(this, granted -> {
            if (granted && this.isRecording) {
                startSpeechRecognition();
            }
        });

        this.inputLanguageCode = AppExtensionsKt.createRecentStore(this).getTranslateFrom();
        this.translationLanguageCode = AppExtensionsKt.createRecentStore(this).getTranslateTo();
        readExtras(getIntent());

        this.mTtsInput = new TextToSpeech(this, new TtsInitListener2(this, 0), "com.google.android.tts");
        this.mTtsInput.setOnUtteranceProgressListener(new TtsProgressListener(this, 0));
        this.mTtsTranslation = new TextToSpeech(this, new TtsInitListener2(this, 1), "com.google.android.tts");
        this.mTtsTranslation.setOnUtteranceProgressListener(new TtsProgressListener(this, 1));

        bindClicks();
        this.mBinding.etInput.addTextChangedListener(new SearchTextWatcher(this, 4));
        TextViewKt.doAfterTextChanged(this.mBinding.etInput, text -> {
            refreshInputState();
            return Unit.INSTANCE;
        });
        // The keyboard hides the ad and the floating button while it is open.
        TranslationDetailClickHandler keyboardHandler = new TranslationDetailClickHandler(6, this);
        ViewCompat.setOnApplyWindowInsetsListener(this.mBinding.root, (view, insets) -> {
            keyboardHandler.invoke((Object) insets.isVisible(WindowInsetsCompat.Type.ime()));
            return insets;
        });
        this.mBinding.root.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(this, 1));

        this.viewModel.translationResult.observe(this, new ActivityObserver(this, 2));
        TranslationDetailClickHandler errorHandler = new TranslationDetailClickHandler(5, this);
        this.viewModel.errorMessage.observe(this, message -> errorHandler.invoke(message));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 14));

        refreshUi();
        refreshInputState();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new TranslationDetailInitCoroutine(this).run((Continuation) continuation));
    }

    /** Fills the screen from the launching intent (see the class comment). */
    private void readExtras(Intent intent) {
        String text = intent.getStringExtra("text");
        String from = intent.getStringExtra("codeTranslateFrom");
        String to = intent.getStringExtra("codeTranslateTo");
        if (from != null && to != null) {
            this.inputLanguageCode = from;
            this.translationLanguageCode = to;
        }
        String translation = intent.getStringExtra("translation");
        if (intent.getBooleanExtra("history", false) || intent.getBooleanExtra("IS_FROM_IMAGE_TRANSLATION", false)) {
            // A saved or just translated entry is shown as it is, without translating it again.
            this.savedId = intent.getIntExtra("id", 0);
            this.isFav = intent.getIntExtra("fav", 0) == 1;
            this.mBinding.etInput.setText(text);
            if (translation != null && translation.length() > 0) {
                this.viewModel.queryText = text != null ? text : "";
                this.viewModel.lastQuery = translation;
                showResult(translation);
            }
        } else if (intent.getBooleanExtra("Paste", false) && text != null) {
            this.mBinding.etInput.setText(text);
            this.mBinding.etInput.setSelection(text.length());
            this.mBinding.btnTranslate.post(() -> this.mBinding.btnTranslate.performClick());
        } else if (intent.getBooleanExtra("recordAudio", false)) {
            this.mBinding.ivRecordAudio.post(this::startRecording);
        } else if (intent.getBooleanExtra("input", false)) {
            this.openKeyboard = true;
        }
    }

    private void bindClicks() {
        TranslationDetailBinding b = this.mBinding;
        b.ivBack.setOnClickListener(v -> handleBackPress());
        b.languageBar.firstPanel.setOnClickListener(v -> showLanguageSheet("Translate from"));
        b.languageBar.secondPanel.setOnClickListener(v -> showLanguageSheet("Translate to"));
        b.languageBar.swapButton.setOnClickListener(v -> swapLanguages());
        TranslationDetailClickHandler save = new TranslationDetailClickHandler(0, this);
        TranslationDetailClickHandler share = new TranslationDetailClickHandler(1, this);
        TranslationDetailClickHandler copyResult = new TranslationDetailClickHandler(2, this);
        TranslationDetailClickHandler copyInput = new TranslationDetailClickHandler(3, this);
        TranslationDetailClickHandler translate = new TranslationDetailClickHandler(4, this);
        b.ivFav.setOnClickListener(save::invoke);
        b.ivShare.setOnClickListener(share::invoke);
        b.ivCopyOutput.setOnClickListener(copyResult::invoke);
        b.ivCopyInput.setOnClickListener(copyInput::invoke);
        b.btnTranslate.setOnClickListener(translate::invoke);
        b.ivClearInput.setOnClickListener(v -> clearInput());
        b.tvPaste.setOnClickListener(v -> pasteFromClipboard());
        b.ivRecordAudio.setOnClickListener(v -> startRecording());
        b.ivSpeakInput.setOnClickListener(v -> speakInput());
        b.ivSpeakOutput.setOnClickListener(v -> speakOutput());
        b.extendedFab.setOnClickListener(v -> openFullScreen());
        b.etInput.setOnClickListener(v -> {
            this.isEditing = true;
            setInputEnabled(true, false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A translation asked for while offline runs once the connection is back.
        if (this.isTranslationPending) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> performTranslation(this, (Continuation) continuation));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        this.mTtsInput.shutdown();
        this.mTtsTranslation.shutdown();
    }

    /** Called once the window has focus; the keyboard can only open then. */
    public final void onWindowFocused() {
        if (this.openKeyboard) {
            this.openKeyboard = false;
            this.mBinding.etInput.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(this.mBinding.etInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final TranslateViewModel translateViewModel() {
        return this.viewModel;
    }

    /** The row id that the favourite toggle updates. */
    public final long getItemId() {
        return this.savedId;
    }

    public final String getSourceLanguage() {
        return this.inputLanguageCode;
    }

    public final String getResultLanguage() {
        return this.translationLanguageCode;
    }

    /**
     * Runs on a background dispatcher after the translate click: sends the input to the view
     * model, or, offline, keeps it pending until the connection is back.
     */
    public final void loadDetails() {
        String text = this.mBinding.etInput.getText().toString().trim();
        if (text.isEmpty()) {
            runOnUiThread(() -> showLoading(false));
            return;
        }
        if (!AppExtensionsKt.isInternetConnected(this)) {
            this.isTranslationPending = true;
            runOnUiThread(() -> {
                showLoading(false);
                AppExtensionsKt.showSingleToast(this, getString(R.string.no_internet));
            });
            return;
        }
        this.isTranslationPending = false;
        int length = text.length();
        this.outputTextSize = length < 46 ? 30f : length < 91 ? 25f : 20f;
        this.viewModel.translate(this.inputLanguageCode, this.translationLanguageCode, text);
    }

    /**
     * Translates the input that waited for the connection: when it is back, the translate button
     * is tapped again on the main thread.
     */
    public static Object performTranslation(TranslationDetailActivity activity, Continuation completion) {
        TranslationDetailContinuation continuation;
        if (completion instanceof TranslationDetailContinuation && (((TranslationDetailContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (TranslationDetailContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new TranslationDetailContinuation(activity, completion);
        }
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.binding = activity;
                continuation.label = 1;
                if (new TranslationDetailTextCoroutine(activity).run(continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                activity = continuation.binding;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        activity.isTranslationPending = false;
        return Unit.INSTANCE;
    }

    public final void showLoading(boolean show) {
        this.mBinding.viewLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        this.loading = show;
        this.processing = show;
    }

    public final void setLoadingState(boolean loading) {
        this.isLoading = loading;
        this.mBinding.btnTranslate.setEnabled(!loading);
    }

    /** Input in edit mode shows its cursor; the output text can be selected unless it is edited. */
    public final void setInputEnabled(boolean inputEnabled, boolean outputEnabled) {
        this.mBinding.etInput.setCursorVisible(inputEnabled);
        this.mBinding.tvOutput.setTextIsSelectable(!outputEnabled);
    }

    /** Called when a result arrives: the language names and the favourite mark follow the state. */
    public final void refreshUi() {
        this.translated = this.translatedShown;
        ArrayList<LanguageCode> languages = AppExtensionsKt.getLanguagesList(this);
        this.mBinding.languageBar.sourceCodeView.setText(nameOf(languages, this.inputLanguageCode, getIntent().getStringExtra("translateFrom")));
        ((android.widget.TextView) this.mBinding.languageBar.resultCodeView).setText(nameOf(languages, this.translationLanguageCode, getIntent().getStringExtra("translateTo")));
        setButtonState(this.speakButton, true);
    }

    private static String nameOf(ArrayList<LanguageCode> languages, String code, String fallback) {
        for (LanguageCode language : languages) {
            if (language.getCode().equals(code)) {
                return language.getName();
            }
        }
        return fallback != null ? fallback : code;
    }

    /** Shows or hides the translation and the full-screen button with it (when showFab). */
    public final void showTranslationViews(boolean visible, boolean showFab) {
        this.mBinding.groupOutputView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.mBinding.extendedFab.setVisibility(visible && showFab ? View.VISIBLE : View.GONE);
    }

    /** Empty input: paste and the microphone come back, clear and translate go (the text too, when clearText). */
    public final void resetInputViews(boolean clearText) {
        if (clearText) {
            this.mBinding.inputText.setText("");
        }
        this.mBinding.ivClearInput.setVisibility(View.GONE);
        this.mBinding.ivRecordAudio.setVisibility(View.VISIBLE);
        this.mBinding.grpPaste.setVisibility(View.VISIBLE);
        this.mBinding.btnTranslation.setVisibility(View.GONE);
        this.mBinding.groupInputIcons.setVisibility(View.INVISIBLE);
    }

    /** Input icons, clear and paste follow whether there is input; a changed input is translated anew. */
    public final void refreshInputState() {
        boolean hasInput = this.mBinding.etInput.getText().toString().trim().length() > 0;
        this.mBinding.ivClearInput.setVisibility(hasInput ? View.VISIBLE : View.GONE);
        this.mBinding.groupInputIcons.setVisibility(hasInput ? View.VISIBLE : View.GONE);
        this.mBinding.grpPaste.setVisibility(hasInput ? View.GONE : View.VISIBLE);
        if (!this.translated) {
            this.mBinding.btnTranslate.setVisibility(View.VISIBLE);
            this.mBinding.btnTranslate.setEnabled(hasInput);
        }
        if (!hasInput) {
            this.mBinding.extendedFab.setVisibility(View.GONE);
        }
    }

    /** Shows a result already known (from the history, favourites or image translation). */
    private void showResult(String translation) {
        this.translated = true;
        this.translatedShown = true;
        this.isEditing = false;
        this.mBinding.tvOutput.setText(translation);
        this.mBinding.groupOutputView.setVisibility(View.VISIBLE);
        this.mBinding.btnTranslate.setVisibility(View.GONE);
        this.mBinding.extendedFab.setVisibility(View.VISIBLE);
        setInputEnabled(false, false);
    }

    /** The favourite button shows the saved entry's mark. */
    public final void setButtonState(View button, boolean enabled) {
        button.setEnabled(enabled);
        ((android.widget.ImageView) button).setImageResource(this.isFav ? R.drawable.ic_fav_filled : R.drawable.ic_fav_empty);
    }

    public final void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        AppExtensionsKt.showSingleToast(this, getString(R.string.text_copied_successfully));
    }

    private void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            String text = clip.getItemAt(0).getText().toString();
            this.mBinding.etInput.setText(text);
            this.mBinding.etInput.setSelection(text.length());
        }
    }

    private void clearInput() {
        this.mBinding.etInput.setText("");
        this.mBinding.tvOutput.setText("");
        this.mBinding.groupOutputView.setVisibility(View.GONE);
        this.translated = false;
        this.translatedShown = false;
        this.isTranslationPending = false;
        this.savedId = 0;
        this.isFav = false;
        this.isEditing = true;
        setInputEnabled(true, false);
        refreshInputState();
    }

    private void showLanguageSheet(String title) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putBoolean("from", false);
        LanguageSelectionSheetDialogue sheet = new LanguageSelectionSheetDialogue();
        sheet.setArguments(arguments);
        sheet.show(getSupportFragmentManager(), "add_photo_dialog_fragment");
    }

    /** The key is the sheet's title: "Translate from" sets the input language, anything else the target. */
    @Override
    public void onLanguageSelected(String key, String code, String name) {
        // Home shows the pair too: it reloads its labels on resume when this is set.
        AppState.languageChanged = true;
        if ("Translate from".equalsIgnoreCase(key)) {
            this.inputLanguageCode = code;
            this.mTtsInput.setLanguage(new Locale(code));
        } else {
            this.translationLanguageCode = code;
            this.mTtsTranslation.setLanguage(new Locale(code));
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new TranslationDetailRefreshCoroutine(this, null));
    }

    /** After a language change: new names, and a shown translation is made again in the new pair. */
    public final void refreshTranslation() {
        refreshUi();
        if (this.translatedShown && this.mBinding.etInput.getText().toString().trim().length() > 0) {
            this.translated = false;
            this.mBinding.btnTranslate.performClick();
        }
    }

    /** Swaps the languages and the two texts, with the language bar's animation. */
    private void swapLanguages() {
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        String input = this.mBinding.etInput.getText().toString();
        String output = this.mBinding.tvOutput.getText().toString();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new TranslationDetailUpdateCoroutine(output, input, this, fadeIn, fadeOut, null));
    }

    /** The swap's animations have started: the languages change sides, in the stored choice too. */
    public final void onAnimationsStarted() {
        String code = this.inputLanguageCode;
        this.inputLanguageCode = this.translationLanguageCode;
        this.translationLanguageCode = code;
        AppExtensionsKt.createRecentStore(this).swapTranslateLanguages();
        AppState.languageChanged = true;
        this.mTtsInput.setLanguage(new Locale(this.inputLanguageCode));
        this.mTtsTranslation.setLanguage(new Locale(this.translationLanguageCode));
        refreshUi();
        this.mBinding.languageBar.swapButton.setEnabled(true);
    }

    private void openFullScreen() {
        boolean hasResult = this.mBinding.tvOutput.getText().length() > 0;
        Intent intent = new Intent(this, TranslationFullScreenActivity.class);
        intent.putExtra("code", hasResult ? this.translationLanguageCode : this.inputLanguageCode);
        intent.putExtra("text", (hasResult ? this.mBinding.tvOutput.getText() : this.mBinding.etInput.getText()).toString());
        startActivity(intent);
    }

    private void speakInput() {
        String text = this.mBinding.etInput.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        prepareSourceSpeaking(this);
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "spokenTextInput");
        this.mTtsInput.speak(text, TextToSpeech.QUEUE_FLUSH, params, "spokenTextInput");
    }

    private void speakOutput() {
        String text = this.mBinding.tvOutput.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        prepareTargetSpeaking();
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "spokenTextOutput");
        this.mTtsTranslation.speak(text, TextToSpeech.QUEUE_FLUSH, params, "spokenTextOutput");
    }

    /** Before the input is spoken, the translation stops speaking. */
    public static void prepareSourceSpeaking(TranslationDetailActivity activity) {
        activity.mTtsTranslation.stop();
        activity.setTargetSpeaking(false);
    }

    /** Before the translation is spoken, the input stops speaking. */
    public final void prepareTargetSpeaking() {
        this.mTtsInput.stop();
        setSourceSpeaking(false, true);
    }

    /** While the input is spoken its speaker shows playing, and the microphone waits. */
    public final void setSourceSpeaking(boolean speaking, boolean microphoneEnabled) {
        this.mBinding.ivSpeakInput.setImageResource(speaking ? R.drawable.ic_speaker_playing : R.drawable.ic_speaker);
        this.mBinding.ivRecordAudio.setEnabled(microphoneEnabled);
    }

    public final void setTargetSpeaking(boolean speaking) {
        this.mBinding.ivSpeakOutput.setImageResource(speaking ? R.drawable.ic_speaker_playing : R.drawable.ic_speaker);
    }

    /** Listens for speech in the input language, once the microphone permission is granted. */
    private void startRecording() {
        this.isRecording = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startSpeechRecognition();
        } else {
            this.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    private void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, this.inputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text");
        this.mBinding.ivRecordAudio.setSelected(true);
        this.handler.post(new TranslationDetailTask(this, 1));
        try {
            this.speechLauncher.launch(intent);
        } catch (Exception e) {
            stopRecording();
            AppExtensionsKt.showSingleToast(this, getString(R.string.language_input_is_not_available));
        }
    }

    public final void stopRecording() {
        this.isRecording = false;
        this.mBinding.ivRecordAudio.setSelected(false);
        this.handler.post(new TranslationDetailTask(this, 0));
    }

    /**
     * Back: online and without a purchase an interstitial comes first, and the screen closes when
     * it is dismissed; otherwise it closes at once.
     */
    public final void handleBackPress() {
        if (AppExtensionsKt.isInternetConnected(this) && !AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
            CoreController.repository.getFullScreenHandler().showInterstitialAds(this, "text_translate_back", "text_translate_back", new TranslationDetailAdsListener(this, 0));
        } else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /** After an interstitial shown before a translation, the translation goes on. */
    public final void proceedAfterAd() {
        showLoading(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    loadDetails();
                    return Unit.INSTANCE;
                });
    }
}
