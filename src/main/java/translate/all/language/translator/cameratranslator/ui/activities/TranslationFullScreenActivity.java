/*
 * Shows one translated text full screen, with a font size picked from its length and buttons to
 * speak it, stop speaking, copy it and leave. onCreate inflates the layout and requires the "code"
 * and "text" extras. It then builds the binding and a TextToSpeech instance and routes all four
 * buttons to onClick. Speaking toggles the progress indicator, speaker icon and Lottie view
 * through setSpeakingState and stopSpeaking, and onStop and onDestroy halt and release the engine.
 * Leaving goes through handleBackPress, which either finishes at once or hands off to an
 * interstitial on the shared ads manager; onResume re-registers that manager's listener each time
 * the screen returns.
 */
package translate.all.language.translator.cameratranslator.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import helpers.AdCallbackHelper;
import app.ads.events.AbstractEventEncoder;
import app.binding.LoadingBinding;
import app.callbacks3.ActivityAdsCallback;
import app.callbacks3.BaseLocaleActivity;
import app.callbacks3.FullScreenTask;
import app.callbacks3.TtsInitListener;
import app.callbacks3.TtsProgressListener;
import app.dictionary.ui.BackPressCallback;
import kotlin.Pair;
import app.language.utils.AppExtensionsKt;
import app.network.AdsController;
import kotlin.jvm.internal.Intrinsics;
import com.helper.language.utilitiess.ExtraUtilsKt;

import ads2.CoreController;

import billing.AdDismissCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.meltato.android.sdk.utils.UtilsAds;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Locale;

import translate.all.language.translator.cameratranslator.R;

/**
 * The activity is the click listener for every button, so onClick tells the views apart by
 * comparing the tapped view with the binding's fields.
 */
public final class TranslationFullScreenActivity extends BaseLocaleActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Null until onCreate builds it; each later access checks it and throws
     * UninitializedPropertyAccessException naming "mBinding" when it is missing.
     */
    public LoadingBinding binding;
    /**
     * Replaced with a fresh helper in onResume and again each time handleBackPress requests the
     * back interstitial.
     */
    public AdCallbackHelper backPressAd;
    /**
     * Stays "en" when there is no Intent; otherwise it is overwritten by the required "code" extra
     * and used to build every Locale passed to the speech engine.
     */
    public String languageCode = "en";
    /**
     * Created in onCreate, stopped in onStop and shut down in onDestroy.
     */
    public TextToSpeech mTtsInput;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so the root ConstraintLayout can be handed straight to
        // setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_translation_full_screen, (ViewGroup) null, false);
        // Holds the id of the view being looked up; each nested lookup updates it first, so the
        // exception at the end names the first missing view.
        int copiedToClipboard = R.id.copyToClipboard;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.copyToClipboard);
        if (imageView != null) {
            copiedToClipboard = R.id.exit_button;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.exit_button);
            if (imageView2 != null) {
                copiedToClipboard = R.id.iv_speak;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_speak);
                if (imageView3 != null) {
                    copiedToClipboard = R.id.lottieAnimationViewInput;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieAnimationViewInput);
                    if (lottieAnimationView != null) {
                        copiedToClipboard = R.id.progressBarSpeakOutPut;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressBarSpeakOutPut);
                        if (circularProgressIndicator != null) {
                            copiedToClipboard = R.id.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollView);
                            if (scrollView != null) {
                                copiedToClipboard = R.id.text;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                                if (textView != null) {
                                    // Reached only when all seven children were found; the root is
                                    // cast to ConstraintLayout, so any other root type in the
                                    // layout would throw ClassCastException.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    this.binding = new LoadingBinding(constraintLayout, imageView, imageView2, imageView3, lottieAnimationView, circularProgressIndicator, scrollView, textView);
                                    setContentView(constraintLayout);
                                    // The third argument picks the Google speech engine by package
                                    // name; initialization finishes later and reports to
                                    // TtsInitListener.
                                    this.mTtsInput = new TextToSpeech(getApplicationContext(), new TtsInitListener(), "com.google.android.tts");
                                    Intent intent = getIntent();
                                    if (intent != null) {
                                        String stringExtra = intent.getStringExtra("code");
                                        // A missing "code" extra makes checkNotNull throw
                                        // NullPointerException, and the "text" extra is checked
                                        // the same way, so callers must send both.
                                        Intrinsics.checkNotNull(stringExtra);
                                        this.languageCode = stringExtra;
                                        LoadingBinding loadingBinding = this.binding;
                                        if (loadingBinding != null) {
                                            String stringExtra2 = intent.getStringExtra("text");
                                            Intrinsics.checkNotNull(stringExtra2);
                                            loadingBinding.messageText.setText(stringExtra2);
                                            LoadingBinding loadingBinding2 = this.binding;
                                            if (loadingBinding2 != null) {
                                                // The "text" extra is read a second time only to
                                                // measure its length for the font size.
                                                String stringExtra3 = intent.getStringExtra("text");
                                                Intrinsics.checkNotNull(stringExtra3);
                                                int length = stringExtra3.length();
                                                // Longer texts get a smaller font size
                                                float f2 = length < 10 ? 120.0f : length < 20 ? 100.0f : length < 40 ? 90.0f : length < 60 ? 80.0f : length < 80 ? 60.0f : 40.0f;
                                                // For a 45-character text the chain fails the 10, 20
                                                // and 40 checks and stops at 60, giving 80; any text
                                                // of 80 characters or more gets 40.
                                                loadingBinding2.messageText.setTextSize(2, f2);
                                                Locale locale = new Locale(this.languageCode);
                                                TextToSpeech textToSpeech = this.mTtsInput;
                                                if (textToSpeech != null) {
                                                    // The return value is ignored here; onClick sets the
                                                    // language again and only that later result decides
                                                    // whether speech runs.
                                                    textToSpeech.setLanguage(locale);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    }
                                    // These lookups run whether or not an Intent was present, so
                                    // the four buttons are wired in both cases.
                                    LoadingBinding loadingBinding3 = this.binding;
                                    if (loadingBinding3 != null) {
                                        loadingBinding3.ivSpeak.setOnClickListener(this);
                                        LoadingBinding loadingBinding4 = this.binding;
                                        if (loadingBinding4 != null) {
                                            loadingBinding4.exitButton.setOnClickListener(this);
                                            LoadingBinding loadingBinding5 = this.binding;
                                            if (loadingBinding5 != null) {
                                                loadingBinding5.copyToClipboard.setOnClickListener(this);
                                                LoadingBinding loadingBinding6 = this.binding;
                                                if (loadingBinding6 != null) {
                                                    loadingBinding6.lottieAnimationViewInput.setOnClickListener(this);
                                                    // The back callback is registered with this activity
                                                    // as lifecycle owner, so the dispatcher removes it
                                                    // when the activity is destroyed.
                                                    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 15));
                                                    // Logged on every creation, including recreation
                                                    // after a configuration change.
                                                    AbstractEventEncoder.trackCustomEvent("screen_active", (Pair<String, String>[]) new Pair[]{new Pair("action_type", "screen"), new Pair("action_name", "translationFullView")});
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(copiedToClipboard)));
    }

    /**
     * The speaker button starts speech, the Lottie view stops it, the copy button copies and the
     * exit button goes through handleBackPress. isMatch starts true. The speak path clears it when
     * the language is usable, and the last branch clears it for any tap other than exit. So only
     * an exit tap reaches handleBackPress with it still true.
     */
    @Override
    public void onClick(View view) {
        LoadingBinding loadingBinding = this.binding;
        boolean isMatch = true;
        if (loadingBinding != null) {
            boolean isSpeakButton = Intrinsics.areEqual((Object) view, (Object) loadingBinding.ivSpeak);
            String bindingName = "mBinding";
            if (isSpeakButton) {
                TextToSpeech textToSpeech2 = this.mTtsInput;
                if (textToSpeech2 != null) {
                    // The language is set again on every tap because its result decides whether to
                    // speak; either of the two negative results checked below counts as
                    // unavailable and leaves isMatch true.
                    int language = textToSpeech2.setLanguage(new Locale(this.languageCode));
                    if (language != -1 && language != -2) {
                        isMatch = false;
                    }
                    // Afrikaans is spoken even when the engine reports it as unavailable
                    if (!isMatch || Intrinsics.areEqual((Object) this.languageCode, (Object) "af")) {
                        // The UI-thread task runs first; then the progress indicator and the
                        // speaker icon are both made visible before speech is requested.
                        runOnUiThread(new FullScreenTask(this, 0));
                        LoadingBinding loadingBinding2 = this.binding;
                        if (loadingBinding2 != null) {
                            CircularProgressIndicator circularProgressIndicator = loadingBinding2.progressBarSpeakOutPut;

                            ExtraUtilsKt.visible(circularProgressIndicator);
                            LoadingBinding loadingBinding3 = this.binding;
                            if (loadingBinding3 != null) {
                                ImageView imageView = loadingBinding3.ivSpeak;

                                ExtraUtilsKt.visible(imageView);


                                Bundle bundle = new Bundle();
                                // The same utteranceId goes into the params Bundle and the speak
                                // call, so progress callbacks report this request under that id.
                                bundle.putString("utteranceId", "spokenTextOutput");

                                TextToSpeech mTtsInput2 = this.mTtsInput;
                                if (mTtsInput2 != null) {
                                    LoadingBinding loadingBinding4 = this.binding;
                                    if (loadingBinding4 != null) {
                                        // Speaks what the text view currently shows rather than
                                        // rereading the extra.
                                        mTtsInput2.speak(loadingBinding4.messageText.getText().toString(), 0, bundle, "spokenTextOutput");
                                        TextToSpeech textToSpeech3 = this.mTtsInput;
                                        if (textToSpeech3 != null) {
                                            // The progress listener is attached after speak is
                                            // called, and each tap replaces the previous listener
                                            // with a new one.
                                            textToSpeech3.setOnUtteranceProgressListener(new TtsProgressListener(this, 2));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                    } else {
                        // Reached when setLanguage returned either failure code and the language
                        // is not "af"; the user sees a toast and nothing is spoken.
                        String string = getString(R.string.speech_output_is_not_available);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.speech_output_is_not_available)");
                        AppExtensionsKt.showSingleToast(this, string);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
                    throw null;
                }
            } else {
                LoadingBinding loadingBinding5 = this.binding;
                if (loadingBinding5 != null) {
                    if (Intrinsics.areEqual((Object) view, (Object) loadingBinding5.lottieAnimationViewInput)) {
                        // Tapping the animation stops speech and restores the speaker icon through
                        // stopSpeaking.
                        stopSpeaking();
                        return;
                    }
                    LoadingBinding loadingBinding9 = this.binding;
                    if (loadingBinding9 != null) {
                        if (!Intrinsics.areEqual((Object) view, (Object) loadingBinding9.exitButton)) {
                            LoadingBinding loadingBinding10 = this.binding;
                            if (loadingBinding10 != null) {
                                isMatch = false;
                                // The copy button puts the shown text on the clipboard; only the exit button closes.
                                if (Intrinsics.areEqual((Object) view, (Object) loadingBinding10.copyToClipboard)) {
                                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", loadingBinding10.messageText.getText()));
                                    // isMatch was cleared just above, so the screen stays open
                                    // after a copy.
                                    AppExtensionsKt.showSingleToast(this, getString(R.string.text_copied_successfully));
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                        }
                        // True only when the exit button was tapped.
                        if (isMatch) {
                            handleBackPress();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Takes the activity as a parameter instead of using this. It swaps the progress indicator for
     * the Lottie view, using INVISIBLE so the indicator keeps its layout space, unlike the gone
     * calls elsewhere.
     */
    public static final void showSpeakingAnimation(TranslationFullScreenActivity activity) {
        LoadingBinding loadingBinding = activity.binding;
        if (loadingBinding != null) {
            View progressView = loadingBinding.progressBarSpeakOutPut;
            progressView.setVisibility(View.INVISIBLE);
            LoadingBinding loadingBinding2 = activity.binding;
            if (loadingBinding2 != null) {
                View lottieView = loadingBinding2.lottieAnimationViewInput;
                lottieView.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * The true branch only changes visibility and leaves speech running; the false branch also
     * stops the engine, so passing false is how speech is halted.
     */
    public final void setSpeakingState(boolean isSpeaking) {
        if (isSpeaking) {
            // Show Lottie, Hide speaker icon
            LoadingBinding loadingBinding = this.binding;
            if (loadingBinding != null) {
                LottieAnimationView lottieAnimationView = loadingBinding.lottieAnimationViewInput;
                ExtraUtilsKt.visible(lottieAnimationView);
                loadingBinding = this.binding;
                if (loadingBinding != null) {
                    ImageView imageView = loadingBinding.ivSpeak;
                    ExtraUtilsKt.gone(imageView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            // Stop TTS and update UI
            TextToSpeech textToSpeech = this.mTtsInput;
            if (textToSpeech != null) {
                textToSpeech.stop();
                LoadingBinding loadingBinding2 = this.binding;
                if (loadingBinding2 != null) {
                    CircularProgressIndicator circularProgressIndicator = loadingBinding2.progressBarSpeakOutPut;
                    ExtraUtilsKt.gone(circularProgressIndicator);

                    // Hide Lottie, Show speaker icon
                    LoadingBinding loadingBinding3 = this.binding;
                    if (loadingBinding3 != null) {
                        LottieAnimationView lottieAnimationView2 = loadingBinding3.lottieAnimationViewInput;
                        ExtraUtilsKt.gone(lottieAnimationView2);
                        ImageView imageView2 = loadingBinding3.ivSpeak;
                        ExtraUtilsKt.visible(imageView2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
                throw null;
            }
        }
    }

    /**
     * Posts the second UI-thread task and hides the progress indicator. It then calls
     * setSpeakingState(false), which stops the engine, hides the indicator again along with the
     * Lottie view, and shows the speaker icon.
     */
    public final void stopSpeaking() {
        runOnUiThread(new FullScreenTask(this, 1));
        LoadingBinding loadingBinding = this.binding;
        if (loadingBinding != null) {
            CircularProgressIndicator circularProgressIndicator = loadingBinding.progressBarSpeakOutPut;

            ExtraUtilsKt.gone(circularProgressIndicator);
            setSpeakingState(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }


    /** After the back interstitial: speech stops and the screen reports OK to the one that opened it. */
    public final void finishWithResult() {
        stopSpeaking();
        // The result Intent carries no extras, and this method does not call finish itself.
        setResult(-1, new Intent());
    }

    /**
     * Without a connection, or when the "IS_PURCHASED" preference or UtilsAds.a() is true, speech
     * stops and the activity finishes at once. Otherwise an interstitial is requested for the
     * placement "translator_detail_expand_back", and this branch neither stops speech nor finishes
     * the activity.
     */
    public final void handleBackPress() {
        if (AppExtensionsKt.isInternetConnected((Context) this)) {
            // The preference defaults to false, so a missing entry counts as not purchased.
            if (AppExtensionsKt.createRecentStore((Context) this).prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                stopSpeaking();
                finish();
            } else {
                AdsController store = CoreController.repository;
                store.getAdsManager().showInterstitialAds(this, "translator_detail_expand_back", "translator_detail_expand_back", new ActivityAdsCallback(this, 8));
                // After the request, the helper and the ads-manager listener are reset to the same
                // pair that onResume installs.
                this.backPressAd = new AdCallbackHelper(this);
                // listener is a single field on the shared ads manager, so whichever screen
                // assigned it last receives its events.
                store.getAdsManager().listener = new AdDismissCallback(this, 15);
            }
        } else {
            stopSpeaking();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The activity is released from AdDismissCallback before the speech engine is shut down.
        AdDismissCallback.release(this);
        TextToSpeech textToSpeech = this.mTtsInput;
        if (textToSpeech != null) {
            // After shutdown this instance cannot speak again; a new one is built only when
            // onCreate runs.
            textToSpeech.shutdown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilt on every resume so the ads manager's listener points back at this activity, even
        // if another screen replaced it in the meantime.
        this.backPressAd = new AdCallbackHelper(this);
        CoreController.repository.getAdsManager().listener = new AdDismissCallback(this, 15);
    }

    @Override
    public final void onStart() {
        // Passing the same value as flags and mask changes only that bit and leaves the other
        // window flags alone; both window changes are made before super.onStart.
        getWindow().setFlags(1024, 1024);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        decorView.setSystemUiVisibility(6);
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        TextToSpeech textToSpeech = this.mTtsInput;
        if (textToSpeech != null) {
            textToSpeech.stop();
            // stop is called directly and then again through stopSpeaking, which also resets the
            // icons, so speech ends whenever the screen leaves view.
            stopSpeaking();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
            throw null;
        }
    }
}
