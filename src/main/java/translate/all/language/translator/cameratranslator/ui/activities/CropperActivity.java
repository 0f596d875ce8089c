/*
 * Shows a captured or picked image in a rectangular cropper, lets the user choose source and
 * target languages, and prepares text recognition for the source before openNextScreen moves on.
 * onCreate binds the views, fills the shared preference holder, creates the OCR data folders and
 * loads the image, then calls updateLanguageUi. updateLanguageUi either prepares Tesseract trained
 * data through initializeOcr or builds an ML Kit recognizer for the source's script. Image and
 * result state is shared through the view model's repository. Ad views are shown or hidden
 * depending on connectivity and the stored purchase flag.
 */
package translate.all.language.translator.cameratranslator.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import ads2.CoreController;
import helpers.AdCallbackHelper;
import app.ads.AdLinkHandler;
import app.ui2.LoggingAdListener;
import app.ads.events.AbstractEventEncoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import listeners.InputUpdater;
import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import app.callbacks3.BaseLocaleActivity;
import app.callbacks3.CropperAdsListener;
import app.callbacks3.CropperClickHandler;
import app.callbacks3.CropperProgressCoroutine;
import app.callbacks3.CropperResultCallback;
import app.callbacks3.LanguageDownloadTask;
import app.callbacks3.OcrTrainedDataThread;
import kotlinx.coroutines.CoroutineScopeKt;
import app.binding.EditorBinding;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import kotlinx.coroutines.Dispatchers;
import executors.ExecutorHolder;
import app.language.utils.AppExtensionsKt;
import kotlin.jvm.functions.Function1;
import app.dictionary.ui.ActivityViewModelSupplier;
import app.dictionary.ui.BackPressCallback;
import billing.AdDismissCallback;
import billing.OcrEngineHolder;
import billing.ScopeContexts;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import ocrsettings.FileSizeFormatter;
import com.googlecode.tesseract.android.TessBaseAPI;
import app.core.ResponseHolder;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import translate.viewmodel.TranslateViewModel;
import viewutils.KeyboardUtilsKt;
import com.helper.language.utilitiess.ExtraUtilsKt;

import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.utils.UtilsAds;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.Executor;

import translate.all.language.translator.cameratranslator.model.LanguageCode;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR;

/**
 * Acts as its own click listener for the two language pickers and the back image, receives
 * language choices through update, and receives Tesseract progress callbacks through
 * onProgressValues.
 */
public final class CropperActivity extends BaseLocaleActivity implements View.OnClickListener, InputUpdater, TessBaseAPI.ProgressNotifier {
    public static final int DEFAULT_STATE = 0;
    /**
     * Built by hand in onCreate; every method below throws an uninitialized-property exception if
     * it reads this before onCreate has set it.
     */
    public EditorBinding binding;
    /**
     * ML Kit client for sources that the language list does not mark as OCR-supported.
     * updateLanguageUi closes and replaces it, onDestroy closes it, and it stays null while only
     * Tesseract has been set up.
     */
    public TextRecognizer recognizer;
    /**
     * Read once in onCreate; updateLanguageUi looks up OCR support, OCR codes and display names in
     * it and throws if it is still null.
     */
    public ArrayList listLanguages;
    /**
     * Elapsed-realtime timestamp of the last accepted click; onClick drops any click less than
     * 1000 ms after it.
     */
    public long lastClickTime;
    /**
     * Registered in onCreate and used by openNextScreen to start the image translation screen;
     * using it before onCreate throws.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    public Bitmap croppedBitmap;
    public final String tag = "CropperActivityTag";
    public AdLinkHandler downloadingDialog;
    /**
     * These defaults are replaced by the stored codes on every updateLanguageUi call, so they only
     * hold before the first one.
     */
    public String sourceLanguageCode = "en";
    public String targetLanguageCode = "es";

    public AdCallbackHelper adCallbackHelper;
    /**
     * Created on the first getStateHolder call with mode NONE, so that first read has no locking
     * against concurrent callers.
     */
    public final Lazy lazyVM$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(this, 5));
    /**
     * Copy of the OCR support check for the current source, set near the end of updateLanguageUi.
     */
    public boolean sourceSupported;
    /**
     * Set back to true on every onResume.
     */
    public boolean ready = true;
    public CountDownTimer countDownTimer;

    /**
     * Tesseract code for the source, saved by updateLanguageUi right after initializeOcr is
     * started with the same value. It is left unchanged when the source goes to ML Kit, so it
     * starts empty and may later hold an earlier code.
     */
    public String ocrLanguage = "";
    /**
     * Reassigned by onCreate, initializeOcr and checkLanguageDataExists; after each it points at
     * the tessdata folder of the mode last handled, and no step relies on its earlier value.
     */
    public File tessDataDir;
    public OcrEngineHolder ocrEngine;
    /**
     * Roots for three sets of trained data, one per OCR mode, each with its own tessdata folder;
     * onCreate sets and creates them under the app's external files area.
     */
    public File bestDir;
    public File standardDir;
    public File fastDir;
    /**
     * Read from FileSizeFormatter by initializeOcr; "best" and "standard" pick those roots and any
     * other non-null value picks fastDir.
     */
    public String ocrMode;
    /**
     * Page segmentation mode parsed from the stored "key_ocr_psm_mode" string, which defaults to
     * "1" when unset.
     */
    public int psmMode;

    @Override
    public final void onProgressValues(TessBaseAPI.ProgressValues state) {
        // Progress arrives on whichever thread runs recognition, so the values are passed to
        // CropperProgressCoroutine on a new scope bound to the main dispatcher, where views may be
        // changed.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropperProgressCoroutine(this, state, null));
    }

    @Override
    public final void update(LanguageCode type, String str, String code, String languageName) {
        // Each check throws if its argument is null; str is not checked, and a null str takes the
        // target branch below.
        Intrinsics.checkNotNullParameter(type, "languageCode");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(languageName, "name");
        TextView mSourceLanguage = null;

        // Sets a flag shared across the app through AppState, not a field of this activity.
        AppState.languageChanged = true;

        // Case-insensitive match against the title given to showLanguageSheet. "Translate from
        // OCR" updates the source code and any other title, including null, updates the target
        // code; both branches then write the chosen name into titleText.
        if (StringsKt.equals(str, "Translate from OCR", true)) {
            this.sourceLanguageCode = code;

            EditorBinding editorBinding = this.binding;
            if (editorBinding != null) {
                mSourceLanguage = editorBinding.titleText;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        } else {
            this.targetLanguageCode = code;

            EditorBinding editorBinding2 = this.binding;
            if (editorBinding2 != null) {
                mSourceLanguage = editorBinding2.titleText;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        }
        mSourceLanguage.setText(languageName);
        // Rebuilds both labels and the recognition setup from the stored codes.
        updateLanguageUi();
    }

    /**
     * Enables or disables the source picker, the target picker and the swap image together; throws
     * if called before onCreate has set the binding.
     */
    public final void setButtonsEnabled(boolean enabled) {
        EditorBinding editorBinding = this.binding;
        if (editorBinding != null) {
            ((View) editorBinding.helper).setEnabled(enabled);
            EditorBinding editorBinding2 = this.binding;
            if (editorBinding2 != null) {
                editorBinding2.spacer.setEnabled(enabled);
                EditorBinding editorBinding3 = this.binding;
                if (editorBinding3 != null) {
                    editorBinding3.cropImage.setEnabled(enabled);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
            throw null;
        }
    }

    /**
     * Returns the lazily created TranslateViewModel. Its repository holds the captured and cropped
     * bitmaps, the OCR result and the OCR support flag that this screen reads and clears.
     */
    public final TranslateViewModel getStateHolder() {
        return (TranslateViewModel) this.lazyVM$delegate.getValue();
    }

    public final void finishWithResult() {
        // -1 is Activity.RESULT_OK; an empty Intent goes back, so the caller only learns that the
        // screen ended normally.
        setResult(-1, new Intent());
        finish();
    }

    /**
     * Leaves the screen, showing an interstitial first only when the device is online and ads are
     * active.
     */
    public final void exitWithAdCheck() {
        boolean isInternetConnected;
        isInternetConnected = AppExtensionsKt.isInternetConnected(this);
        // When offline, the screen closes at once and no ad is tried.
        if (!isInternetConnected) {
            finishWithResult();
            return;
        }

        // Ads count as off when the stored purchase flag is set or UtilsAds.a() returns true;
        // either one skips the interstitial.
        boolean isAdsDisabled = AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a();
        if (!isAdsDisabled) {
            // The placement name is passed for both ids. CropperAdsListener gets the outcome, and
            // on this path finishWithResult is not called here.
            CoreController.repository.getController().showInterstitialAds(this, "camera_translate_second_back", "camera_translate_second_back", new CropperAdsListener(this, 0));
        } else {
            finishWithResult();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and resultCode and data are ignored: the purchase
        // state is read back from the store.
        if (requestCode == 101) {
            final boolean isPurchased = AppExtensionsKt.createRecentStore(this).getBooleanOrDefault("IS_PURCHASED", false);
            if (isPurchased) {
                // Shared callback kept in AppState; it is invoked with true only when a purchase
                // is now stored and the callback has been set.
                Function1 function1 = AppState.purchaseCallback;
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Debounce: a click within 1000 ms of the last accepted one is dropped. The time is
        // updated for every accepted click, even one on a view not matched below.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();

        EditorBinding editorBinding = this.binding;
        if (editorBinding != null) {
            // helper opens the sheet for the source and spacer the sheet for the target; these
            // titles must match the one update tests.
            if (Intrinsics.areEqual(v, (View) editorBinding.helper)) {
                showLanguageSheet("Translate from OCR");
                return;
            }

            editorBinding = this.binding;
            if (editorBinding != null) {
                if (Intrinsics.areEqual(v, editorBinding.spacer)) {
                    showLanguageSheet("Translate to OCR");
                    return;
                }

                editorBinding = this.binding;
                if (editorBinding != null) {
                    // The back image clears the captured bitmap, cropped bitmap and OCR result in
                    // the shared repository before leaving, so none of this session's image data
                    // stays in the view model.
                    if (Intrinsics.areEqual(v, editorBinding.previewImage)) {
                        getStateHolder().repository.capturedBitmap = null;
                        getStateHolder().repository.croppedBitmap = null;
                        getStateHolder().repository.ocrResult = null;
                        // An interstitial may come first if the device is online and ads are on.
                        exitWithAdCheck();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExtensionsKt.applyWindowBackground(this);
        // Views are looked up by resource id one at a time. missingId always holds the id being
        // looked up, so the exception at the end names the first view that was not found.
        View inflate = getLayoutInflater().inflate(2131558431, null, false);

        int missingId = 2131362040;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362040);
        if (materialButton != null) {
            missingId = 2131362050;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362050);
            if (cardView != null) {
                missingId = 2131362069;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, 2131362069);
                if (circularProgressIndicator != null) {
                    missingId = 2131362120;
                    CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(inflate, 2131362120);
                    if (cropImageView != null) {
                        missingId = 2131362479;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362479);
                        if (imageView != null) {
                            missingId = 2131362517;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362517);
                            if (imageView2 != null) {
                                missingId = 2131362562;
                                IkmWidgetAdView mainAdsNative = (IkmWidgetAdView) ViewBindings.findChildViewById(inflate, 2131362562);
                                if (mainAdsNative != null) {
                                    missingId = 2131363221;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363221);
                                    if (textView != null) {
                                        missingId = 2131363230;
                                        TextView textView1 = (TextView) ViewBindings.findChildViewById(inflate, 2131363230);
                                        if (textView1 != null) {
                                            missingId = 2131363252;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363252);
                                            if (textView2 != null) {
                                                missingId = 2131363279;
                                                View view = ViewBindings.findChildViewById(inflate, 2131363279);
                                                if (view != null) {
                                                    missingId = 2131363288;
                                                    View view2 = ViewBindings.findChildViewById(inflate, 2131363288);
                                                    if (view2 != null) {
                                                        missingId = 2131363289;
                                                        Group group = (Group) ViewBindings.findChildViewById(inflate, 2131363289);
                                                        if (group != null) {
                                                            missingId = 2131363299;
                                                            View view3 = ViewBindings.findChildViewById(inflate, 2131363299);
                                                            if (view3 != null) {
                                                                missingId = 2131363303;
                                                                View view4 = ViewBindings.findChildViewById(inflate, 2131363303);
                                                                if (view4 != null) {
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    // Argument order fixes which view each EditorBinding
                                                                    // field holds. The code below uses overlayTop for
                                                                    // the crop view, editText for the translate button,
                                                                    // cropImage for the swap image and adView for the
                                                                    // native ad widget.
                                                                    binding = new EditorBinding(constraintLayout, materialButton, cropImageView, imageView, imageView2, mainAdsNative, textView, textView1, textView2, view, view2, group, view3, view4);
                                                                    setContentView(constraintLayout);

                                                                    ResponseHolder responseHolder = ResponseHolder.getInstance();
                                                                    // ResponseHolder is a process-wide holder, and each
                                                                    // field is filled only when empty. The first
                                                                    // activity to get here supplies its application
                                                                    // context, and the preferences are built from that
                                                                    // stored context. initializeOcr
                                                                    // reads these preferences, so this must run before
                                                                    // updateLanguageUi.
                                                                    if ((Context) responseHolder.first == null) {
                                                                        responseHolder.first = getApplicationContext();
                                                                    }
                                                                    if ((SharedPreferences) responseHolder.second == null) {
                                                                        responseHolder.second = PreferenceManager.getDefaultSharedPreferences((Context) responseHolder.first);
                                                                    }

                                                                    // getExternalFilesDir returns null when shared
                                                                    // storage is unavailable; checkNotNull then throws
                                                                    // and onCreate stops here.
                                                                    File external_files_dir = getExternalFilesDir("best");
                                                                    Intrinsics.checkNotNull(external_files_dir);
                                                                    bestDir = new File(external_files_dir.getAbsolutePath());

                                                                    File external_files_dir2 = getExternalFilesDir("fast");
                                                                    Intrinsics.checkNotNull(external_files_dir2);
                                                                    fastDir = new File(external_files_dir2.getAbsolutePath());

                                                                    File external_files_dir3 = getExternalFilesDir("standard");
                                                                    Intrinsics.checkNotNull(external_files_dir3);
                                                                    standardDir = new File(external_files_dir3.getAbsolutePath());

                                                                    // Create directories if they don't exist
                                                                    File file = bestDir;
                                                                    Intrinsics.checkNotNull(file);
                                                                    // mkdirs returns false when the folder already
                                                                    // exists, and the result is not checked, so repeated
                                                                    // launches leave the folders as they are.
                                                                    file.mkdirs();
                                                                    File file2 = standardDir;
                                                                    Intrinsics.checkNotNull(file2);
                                                                    file2.mkdirs();
                                                                    File file3 = fastDir;
                                                                    Intrinsics.checkNotNull(file3);
                                                                    file3.mkdirs();

                                                                    // Set up tessdata directories
                                                                    tessDataDir = new File(bestDir, "tessdata");
                                                                    tessDataDir.mkdirs();
                                                                    tessDataDir = new File(standardDir, "tessdata");
                                                                    tessDataDir.mkdirs();
                                                                    tessDataDir = new File(fastDir, "tessdata");
                                                                    // After these three steps tessDataDir points at the
                                                                    // fast tessdata folder; initializeOcr later resets
                                                                    // it to the folder of the mode in use.
                                                                    tessDataDir.mkdirs();


                                                                    adCallbackHelper = new AdCallbackHelper(this);
                                                                    // Must be set before updateLanguageUi below, which
                                                                    // throws if the list is still null.
                                                                    this.listLanguages = AppExtensionsKt.getLanguagesList(this);
                                                                    // The crop frame is fixed to a rectangle before any
                                                                    // image is loaded.
                                                                    EditorBinding editorBinding = this.binding;
                                                                    if (editorBinding != null) {
                                                                        ((CropImageView) editorBinding.overlayTop).setCropShape(CropImageView.CropShape.RECTANGLE);

                                                                        try {
                                                                            // Intent extras choose the image source: with
                                                                            // "fromGallery" true a URI string is read from
                                                                            // "uri", otherwise the bitmap captured earlier is
                                                                            // taken from the repository.
                                                                            boolean fromGallery = getIntent().getBooleanExtra("fromGallery", false);
                                                                            if (fromGallery) {
                                                                                // String.valueOf turns a missing extra into the text
                                                                                // "null" instead of a null reference, so Uri.parse
                                                                                // always receives a string.
                                                                                String path = String.valueOf(getIntent().getStringExtra("uri"));

                                                                                EditorBinding editorBinding2 = this.binding;
                                                                                if (editorBinding2 != null) {
                                                                                    ((CropImageView) editorBinding2.overlayTop).setImageUriAsync(Uri.parse(path));
                                                                                    // The crop view loads the URI asynchronously.
                                                                                    // InputImage.fromFilePath reads the same URI now and
                                                                                    // may throw IOException, which the catch below turns
                                                                                    // into a toast.
                                                                                    InputImage.fromFilePath(this, Uri.parse(path));
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                EditorBinding editorBinding3 = this.binding;
                                                                                if (editorBinding3 != null) {
                                                                                    ((CropImageView) editorBinding3.overlayTop).setImageBitmap(getStateHolder().repository.capturedBitmap);

                                                                                    // Camera path: if the repository bitmap is null,
                                                                                    // checkNotNull throws NullPointerException, which
                                                                                    // the catch below handles.
                                                                                    Bitmap bitmap2 = getStateHolder().repository.capturedBitmap;
                                                                                    Intrinsics.checkNotNull(bitmap2);
                                                                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                                                                    InputImage.fromBitmap(bitmap2, 0);
                                                                                    zzmu.zza(zzms.zzb("vision-common"), -1, 1, elapsedRealtime, bitmap2.getHeight(), bitmap2.getWidth(), bitmap2.getAllocationByteCount(), 0);

                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                        } catch (Exception unused) {
                                                                            // Exception and Error, such as OutOfMemoryError from
                                                                            // a large bitmap, both end in the same toast, and
                                                                            // onCreate then carries on with setup.
                                                                            AppExtensionsKt.showSingleToast(this, getString(2131951907));
                                                                        } catch (Error unused2) {
                                                                            AppExtensionsKt.showSingleToast(this, getString(2131951907));
                                                                        }

                                                                        // Runs after the preference holder and the OCR
                                                                        // folders exist, because initializeOcr reads both.
                                                                        updateLanguageUi();

                                                                        EditorBinding editorBinding4 = this.binding;
                                                                        if (editorBinding4 != null) {
                                                                            MaterialButton btnTranslate = (MaterialButton) editorBinding4.editText;
                                                                            Intrinsics.checkNotNullExpressionValue(btnTranslate, "mCropperBinding.btnTranslate");

                                                                            // The translate button and the swap image get
                                                                            // CropperClickHandler instances built with 0 and 1
                                                                            // behind a safe-click wrapper; the pickers and the
                                                                            // back image go through onClick.
                                                                            KeyboardUtilsKt.setSafeClickListener(btnTranslate, new CropperClickHandler(this, 0));

                                                                            EditorBinding editorBinding5 = this.binding;
                                                                            if (editorBinding5 != null) {
                                                                                editorBinding5.previewImage.setOnClickListener(this);

                                                                                EditorBinding editorBinding6 = this.binding;
                                                                                if (editorBinding6 != null) {
                                                                                    ((View) editorBinding6.helper).setOnClickListener(this);

                                                                                    EditorBinding editorBinding7 = this.binding;
                                                                                    if (editorBinding7 != null) {
                                                                                        editorBinding7.spacer.setOnClickListener(this);

                                                                                        EditorBinding editorBinding8 = this.binding;
                                                                                        if (editorBinding8 != null) {
                                                                                            ImageView ivSwapLanguage = editorBinding8.cropImage;
                                                                                            Intrinsics.checkNotNullExpressionValue(ivSwapLanguage, "mCropperBinding.ivSwapLanguage");

                                                                                            KeyboardUtilsKt.setSafeClickListener(ivSwapLanguage, new CropperClickHandler(this, 1));

                                                                                            // Registered with this activity as lifecycle owner,
                                                                                            // so the dispatcher removes the callback when the
                                                                                            // activity is destroyed.
                                                                                            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 5));

                                                                                            loadAds();

                                                                                            // AndroidX requires result launchers to be
                                                                                            // registered before the activity reaches STARTED, so
                                                                                            // this happens in onCreate. CropperResultCallback
                                                                                            // receives the result of the screen that
                                                                                            // openNextScreen launches.
                                                                                            ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropperResultCallback(this));
                                                                                            Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026          }\n            }");
                                                                                            this.activityLauncher = registerForActivityResult;

                                                                                            // Logs a screen_active analytics event that names
                                                                                            // this screen as cropper.
                                                                                            AbstractEventEncoder.trackCustomEvent("screen_active", new Pair("action_type", "screen"), new Pair("action_name", "cropper"));
                                                                                            return;
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                                                                        throw null;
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
        }
        // Reached only when one lookup above returned null; the resource name of missingId names
        // the view in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad controller is held in a static repository, so its dismiss listener is pointed
        // back at this activity on every resume.
        CoreController.repository.getController().listener = new AdDismissCallback(this, 4);
        this.ready = true;
        // Without a stored purchase the ad view keeps its current visibility. With a purchase it
        // is hidden, so a purchase recorded while away hides the banner when the user returns.
        if (!AppExtensionsKt.createRecentStore(this).getBoolean("IS_PURCHASED")) {
            EditorBinding editorBinding = this.binding;
            if (editorBinding != null) {
                editorBinding.adView.getVisibility();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        }
        EditorBinding editorBinding2 = this.binding;
        if (editorBinding2 != null) {
            IkmWidgetAdView mainAdsNative = editorBinding2.adView;
            Intrinsics.checkNotNullExpressionValue(mainAdsNative, "mCropperBinding.mainAdsNative");
            ExtraUtilsKt.gone(mainAdsNative);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
        throw null;
    }

    @Override
    public void onDestroy() {
        // Closing releases the ML Kit client's resources; it is null when only Tesseract was set
        // up.
        if (this.recognizer != null) {
            this.recognizer.close();
        }
        AdDismissCallback.release(this);
        super.onDestroy();
    }

    /**
     * Prepares Tesseract for one language, or for several joined by '+'. It picks the data root
     * for the stored mode, then loads existing trained data on OcrTrainedDataThread. When a file
     * is missing it starts LanguageDownloadTask if online, or shows a toast if offline.
     */
    public final void initializeOcr(String language) {
        String string;
        File file;
        this.ocrMode = FileSizeFormatter.getOcrMode();
        Log.d("OCRTAG", "initializeOCR: " + language);
        // ResponseHolder.second must already be set, as onCreate does; a stored value that is not
        // a whole number makes parseInt throw NumberFormatException.
        this.psmMode = Integer.parseInt(((SharedPreferences) ResponseHolder.getInstance().second).getString("key_ocr_psm_mode", "1"));
        // "best" and "standard" select their roots and any other value, such as "fast", falls to
        // fastDir. A null mode also reaches fastDir but then fails the checkNotNull before the
        // data check.
        if (Intrinsics.areEqual(this.ocrMode, "best")) {
            this.tessDataDir = new File(this.bestDir, "tessdata");
            file = this.bestDir;
            Intrinsics.checkNotNull(file);
        } else if (Intrinsics.areEqual(this.ocrMode, "standard")) {
            file = this.standardDir;
            Intrinsics.checkNotNull(file);
            this.tessDataDir = new File(this.standardDir, "tessdata");
        } else {
            file = this.fastDir;
            Intrinsics.checkNotNull(file);
            this.tessDataDir = new File(this.fastDir, "tessdata");
        }
        String str = this.ocrMode;
        Intrinsics.checkNotNull(str);
        Intrinsics.checkNotNull(language);
        if (checkLanguageDataExists(str, language)) {
            // The thread receives the mode root, not its tessdata folder, together with the full
            // language string.
            new OcrTrainedDataThread(this, file, language, 0).start();
        } else {
            Log.d("OCRTAG", "initializeOCR: language data doesn't exist " + language);
            string = this.ocrMode;
            Intrinsics.checkNotNull(string);
            if (AppExtensionsKt.isInternetConnected(this)) {
                // The task receives the mode and the language string, in that order.
                new LanguageDownloadTask(this, 0).execute(new String[]{string, language});
            } else {
                // 0 is Toast.LENGTH_SHORT; the data stays missing until a later call gets here
                // online.
                Toast.makeText(this, getString(2131952074), 0).show();
            }
        }
    }

    /**
     * Returns whether trained data exists for every language in str2 under the mode named by str.
     * As a side effect it points tessDataDir at that mode's tessdata folder.
     */
    public final boolean checkLanguageDataExists(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "lang");
        boolean found = true;

        if (Intrinsics.areEqual(str, "best")) {
            this.tessDataDir = new File(this.bestDir, "tessdata");
        } else if (Intrinsics.areEqual(str, "standard")) {
            this.tessDataDir = new File(this.standardDir, "tessdata");
        } else {
            this.tessDataDir = new File(this.fastDir, "tessdata");
        }

        // A '+' marks a combined code whose parts each need their own file; a plain code needs one
        // file.
        boolean z5 = StringsKt.contains(str2, "+", false);
        if (z5) {
            List list = new Regex("\\+").split(str2, 0);
            // Drop trailing empty parts of the split
            List list2 = CollectionsKt.emptyList();
            if (!list.isEmpty()) {
                ListIterator listIterator = list.listIterator(list.size());
                while (true) {
                    if (listIterator.hasPrevious()) {
                        if (!(((String) listIterator.previous()).length() == 0)) {
                            // Example: "eng+hin+" splits into "eng", "hin" and an empty part. The
                            // iterator stops at "hin" with nextIndex 1, so take keeps 2 parts. If
                            // every part is empty, as for "+", list2 stays empty and the method
                            // returns true.
                            list2 = CollectionsKt.take((Iterable) list, listIterator.nextIndex() + 1);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            for (String tndir : (String[]) ((Collection) list2).toArray(new String[0])) {
                // Example: "eng+hin" under mode "best" needs eng.traineddata and hin.traineddata
                // in best's tessdata folder; the first missing file returns false at once.
                File obj = new File(this.tessDataDir, String.format("%s.traineddata", tndir));
                if (!obj.exists()) {
                    return false;
                }
            }
        } else {
            File file = new File(this.tessDataDir, String.format("%s.traineddata", str2));
            // Single code: the result is whether its one file exists, for example eng.traineddata
            // for "eng".
            found = file.exists();
        }
        return found;
    }

    /**
     * Moves on after cropping. When AppExtensionsKt.isEnabled() is true and no purchase is stored,
     * it goes to PremiumActivity; otherwise it goes to ImageTranslationActivity through
     * activityLauncher. Both intents carry rotation 0 and isFromCropper true, and this activity
     * finishes in both cases.
     */
    public final void openNextScreen() {
        final Intent intent;
        if (AppExtensionsKt.isEnabled() && !AppExtensionsKt.createRecentStore(this).getBooleanOrDefault("IS_PURCHASED", false)) {
            // PremiumActivity is started plainly, not through activityLauncher, so
            // CropperResultCallback is not involved on this path.
            intent = new Intent(this, PremiumActivity.class);
            intent.putExtra("rotation", 0.0f);
            intent.putExtra("isFromCropper", true);
            startActivity(intent);
            finish();
        } else {
            intent = new Intent(this, ImageTranslationActivity.class);
            intent.putExtra("rotation", 0.0f);
            intent.putExtra("isFromCropper", true);
            // The launch is skipped if the activity is already finishing, but finish is still
            // called; activityLauncher throws if onCreate has not set it.
            if (!isFinishing()) {
                ActivityResultLauncher<Intent> activityResultLauncher = this.activityLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivityLauncher");
                    throw null;
                }
            }
            finish();
        }
    }

    public final void showLanguageSheet(String title) {
        Bundle bundle = new Bundle();
        // update compares against this title, so the exact text passed here decides
        // which side a selection updates.
        bundle.putString("title", title);
        bundle.putBoolean("from", false);
        bundle.putBoolean("ocr", true);
        LanguageSelectionSheetForOCR languageSelectionSheetForOCR = new LanguageSelectionSheetForOCR();
        languageSelectionSheetForOCR.setArguments(bundle);
        // Shown under the tag "add_photo_dialog_fragment"; the 1000 ms debounce in onClick keeps a
        // quick double tap from opening two sheets.
        languageSelectionSheetForOCR.show(getSupportFragmentManager(), "add_photo_dialog_fragment");
    }

    /**
     * Sets up the screen for the stored pair. If the list marks the source as OCR-supported,
     * Tesseract is prepared through initializeOcr; otherwise the ML Kit client is replaced with
     * one for the source's script. Both labels and sourceSupported are then refreshed.
     */
    public final void updateLanguageUi() {
        // Always reloads the stored source and target codes, so any code set just before, for
        // example by update, is replaced by the stored value.
        String defaultLocale = AppExtensionsKt.createRecentStore(this).getTranslateFromOcr();
        this.sourceLanguageCode = defaultLocale;
        TranslateViewModel stateHolder = getStateHolder();

        ArrayList arrayList2 = this.listLanguages;
        if (arrayList2 != null) {
            // The same support check is stored in the shared repository here and in
            // sourceSupported further down.
            stateHolder.repository.ocrSupported = ScopeContexts.isOcrSupported(defaultLocale, arrayList2);
            ArrayList arrayList3 = this.listLanguages;
            if (arrayList3 != null) {
                boolean retromodeKotlin = ScopeContexts.isOcrSupported(defaultLocale, arrayList3);
                if (retromodeKotlin) {
                    ArrayList arrayList4 = this.listLanguages;
                    if (arrayList4 != null) {
                        // The source's OCR code is passed to initializeOcr first and then kept in
                        // ocrLanguage.
                        initializeOcr(ScopeContexts.getOcrLanguage(defaultLocale, arrayList4));

                        ArrayList arrayList5 = this.listLanguages;
                        if (arrayList5 != null) {
                            this.ocrLanguage = ScopeContexts.getOcrLanguage(defaultLocale, arrayList5);

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
                        throw null;
                    }
                } else {
                    ArrayList arrayList6 = this.listLanguages;
                    if (arrayList6 != null) {
                        // Locale.ROOT keeps the lowercasing independent of the device locale, for
                        // example Turkish dotted and dotless i, so the switch strings below match.
                        String lowerVerifyCode = ScopeContexts.getLanguageName(defaultLocale, arrayList6).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerVerifyCode, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        // The previous client is closed before it is replaced, so its resources
                        // are released.
                        if (this.recognizer != null) {
                            this.recognizer.close();
                        }
                        // The name chooses the ML Kit script. Korean, Japanese, Hindi (Devanagari)
                        // and Chinese get their own options, and any other name uses the default
                        // Latin options. Example: a source listed as "Korean" becomes "korean" and
                        // gets the Korean client.
                        switch (lowerVerifyCode) {
                            case "korean":
                                // Only the Korean client gets an explicit executor, taken from
                                // ExecutorHolder(15); the others use ML Kit's default executor.
                                ExecutorHolder executorHolder = new ExecutorHolder(15);
                                this.recognizer = TextRecognition.getClient(new KoreanTextRecognizerOptions.Builder().setExecutor((Executor) executorHolder.executor).build());
                                break;
                            case "japanese":
                                this.recognizer = TextRecognition.getClient(new JapaneseTextRecognizerOptions.Builder().build());
                                break;
                            case "hindi":
                                this.recognizer = TextRecognition.getClient(new DevanagariTextRecognizerOptions.Builder().build());
                                break;
                            case "chinese":
                                this.recognizer = TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());
                                break;
                            default:
                                this.recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                                break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
                        throw null;
                    }
                }

                EditorBinding editorBinding = this.binding;
                if (editorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                    throw null;
                }
                ArrayList arrayList = this.listLanguages;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
                    throw null;
                }
                // The source label shows the full name from the list for the stored code.
                String fullLanguageName = ScopeContexts.getLanguageName(defaultLocale, arrayList);
                editorBinding.titleText.setText(fullLanguageName);
                ArrayList arrayList7 = this.listLanguages;
                if (arrayList7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
                    throw null;
                }
                // Set after the label, whichever recognition path was taken above.
                this.sourceSupported = ScopeContexts.isOcrSupported(defaultLocale, arrayList7);

                // The stored target code replaces targetLanguageCode and its name goes into
                // bodyText; the target plays no part in recognition setup.
                defaultLocale = AppExtensionsKt.createRecentStore(this).getTranslateToOcr();
                this.targetLanguageCode = defaultLocale;
                EditorBinding editorBinding2 = this.binding;
                if (editorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                    throw null;
                }
                ArrayList arrayList8 = this.listLanguages;
                if (arrayList8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
                    throw null;
                }
                String fullLanguageName2 = ScopeContexts.getLanguageName(defaultLocale, arrayList8);
                editorBinding2.bodyText.setText(fullLanguageName2);


            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListLanguages");
            throw null;
        }
    }

    /**
     * The banner is shown only when the device is online, no purchase is stored and UtilsAds.a()
     * is false; in every other case the ad view is set to GONE so it takes no space.
     */
    public final void loadAds() {
        boolean isInternetConnected = AppExtensionsKt.isInternetConnected(this);
        if (isInternetConnected) {
            boolean isPurchased = AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false);
            if (!isPurchased && !UtilsAds.a()) {
                EditorBinding editorBinding = this.binding;
                if (editorBinding != null) {
                    IkmWidgetAdView mainAdsNative = editorBinding.adView;
                    // If the ad view is null the method returns without showing or hiding
                    // anything.
                    if (mainAdsNative != null) {
                        // Placement "camera_translate_first" is used for both ids, and
                        // LoggingAdListener(2) receives the ad callbacks.
                        mainAdsNative.showBannerAds("camera_translate_first", "camera_translate_first", AdsLayoutType.NORMAL_LAYOUT, new LoggingAdListener(2));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
            EditorBinding editorBinding2 = this.binding;
            if (editorBinding2 != null) {
                IkmWidgetAdView mainAdsNative2 = editorBinding2.adView;
                Intrinsics.checkNotNullExpressionValue(mainAdsNative2, "mCropperBinding.mainAdsNative");
                mainAdsNative2.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
            throw null;
        }
        EditorBinding editorBinding3 = this.binding;
        if (editorBinding3 != null) {
            IkmWidgetAdView mainAdsNative3 = editorBinding3.adView;
            Intrinsics.checkNotNullExpressionValue(mainAdsNative3, "mCropperBinding.mainAdsNative");
            mainAdsNative3.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
        throw null;
    }
}
