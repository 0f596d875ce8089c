/*
 * Routes the system back press to screen-specific handling. One callback class serves many
 * activities: the integer kind chosen at construction decides which activity type the stored host
 * is cast to, and which of its methods runs. Most kinds hand the press to a single method on that
 * activity. The main screen (kind 9) and onboarding (kind 10) have their own decision logic here,
 * which reads flags from the store returned by AppExtensionsKt.createRecentStore. The host must be
 * an instance of the activity that matches kind, or the cast throws ClassCastException on the
 * first back press.
 */
package app.dictionary.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.language.utils.AppExtensionsKt;
import com.helper.language.utilitiess.ext.ActivityExtKt;

import java.util.Arrays;

import app.ads.events.AbstractEventEncoder;
import databinding.RootBinding;
import app.callbacks3.BaseLocaleActivity;
import ads.core.RateUsDialog;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.OnboardingActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationFullScreenActivity;

import kotlin.Pair;

public final class BackPressCallback extends OnBackPressedCallback {
    // Selects which screen's back handling runs
    public final int kind;

    /**
     * Activity whose back handling runs. It is cast to a concrete screen type per kind, so it must
     * match the kind passed alongside it.
     */
    public final BaseLocaleActivity host;

    public BackPressCallback(BaseLocaleActivity baseLocaleActivity, int i) {
        // Passing true creates the callback enabled, so once it is added to a dispatcher it takes
        // back presses at once and the default back behaviour does not run.
        super(true);
        this.kind = i;
        this.host = baseLocaleActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.kind;
        BaseLocaleActivity baseLocaleActivity = this.host;

        Pair[] pairArr;
        // Each case returns after dispatching. Values 0 to 14 each name a screen, and any other
        // value, negative ones included, falls to the full-screen translation case.
        switch (i) {
            case 0:
                // Kind 0 hands the press to the shared onBackParents helper instead of calling a
                // method on the activity.
                ActivityExtKt.onBackParents((DictionaryBrieflyDetailsActivity) baseLocaleActivity);
                return;
            case 1:
                DicsInputDataActivity dicsInputDataActivity = (DicsInputDataActivity) baseLocaleActivity;
                int noFlag = DicsInputDataActivity.NO_FLAG;
                // Kinds 1 through 8 and 11 through 14, plus the default, each call one method on
                // the cast activity, so that screen's back logic lives in the activity itself.
                dicsInputDataActivity.handleBack();
                return;
            case 2:
                CameraActivity cameraActivity = (CameraActivity) baseLocaleActivity;
                String[] cameraPermissions = CameraActivity.Companion.getCameraPermissions();
                cameraActivity.finishWithInterstitial();
                return;
            case 3:
                ChooseAppLanguageActivity chooseAppLanguageActivity = (ChooseAppLanguageActivity) baseLocaleActivity;
                int defaultFlag = ChooseAppLanguageActivity.DEFAULT_FLAG;
                chooseAppLanguageActivity.navigateAfterSelection();
                return;
            case 4:
                ConversationActivity conversationActivity = (ConversationActivity) baseLocaleActivity;
                int conversationState = ConversationActivity.DEFAULT_STATE;
                conversationActivity.handleBackPress();
                return;
            case 5:
                CropperActivity cropperActivity = (CropperActivity) baseLocaleActivity;
                int cropperState = CropperActivity.DEFAULT_STATE;
                cropperActivity.exitWithAdCheck();
                return;
            case 6:
                FavTranslationActivity favTranslationActivity = (FavTranslationActivity) baseLocaleActivity;
                int defaultCode = FavTranslationActivity.defaultCode;
                favTranslationActivity.handleBack();
                return;
            case 7:
                HistoryActivity historyActivity = (HistoryActivity) baseLocaleActivity;
                int defaultPosition = HistoryActivity.defaultPosition;
                historyActivity.handleBack();
                return;
            case 8:
                ImageTranslationActivity imageTranslationActivity = (ImageTranslationActivity) baseLocaleActivity;
                int imageTranslationState = ImageTranslationActivity.DEFAULT_STATE;
                imageTranslationActivity.handleBack();
                return;
            case 9:
                MainActivity mainActivity = (MainActivity) baseLocaleActivity;
                RootBinding cardBinding = mainActivity.binding;
                // A null binding means the Kotlin property was never set, so Intrinsics raises the
                // uninitialized-property error naming bBinding. The throw null that follows only
                // satisfies Java flow analysis and is never reached.
                if (cardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bBinding");
                    throw null;
                } else if (((DrawerLayout) cardBinding.drawerLayout).isDrawerOpen(8388611)) {
                    mainActivity.closeDrawer2();
                    return;
                } else if (!AppExtensionsKt.createRecentStore(mainActivity).prefs.getBoolean("IS_PURCHASED", false)) {
                    if (AppExtensionsKt.createRecentStore(mainActivity).prefs.getBoolean("rate", false)) {
                        BottomSheetDialog bottomSheetDialog = mainActivity.getExitAdDialog();
                        // Show bottom sheet if not showing.
                        if (!(bottomSheetDialog == null || bottomSheetDialog.isShowing())) {
                            // The sheet's behaviour state is set before show so it opens in that
                            // state. The screen_active event with action_type dialog and
                            // action_name exit is logged only when the sheet was actually shown.
                            bottomSheetDialog.getBehavior().setState(3);
                            bottomSheetDialog.show();

                            // The pairs are copied into a fresh array for the varargs tracking
                            // call; the contents are unchanged.
                            pairArr = new Pair[]{new Pair("action_type", "dialog"), new Pair("action_name", "exit")};
                            AbstractEventEncoder.trackCustomEvent("screen_active", (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
                        }
                    } else {
                        // The field is read again after inflateDialog, so showRateDialog runs on
                        // whatever handler the field holds at that point. A null field at either
                        // read throws the uninitialized-property error instead of skipping the
                        // dialog.
                        RateUsDialog rateUsHandler = mainActivity.rateUsHandler;
                        if (rateUsHandler != null) {
                            rateUsHandler.inflateDialog();
                            RateUsDialog rateUsHandler2 = mainActivity.rateUsHandler;
                            if (rateUsHandler2 != null) {
                                rateUsHandler2.showRateDialog(mainActivity);
                                return;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("rateUsHandler");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("rateUsHandler");
                        throw null;
                    }
                } else if (!AppExtensionsKt.createRecentStore(mainActivity).prefs.getBoolean("rate", false)) {
                    RateUsDialog rateUsHandler3 = mainActivity.rateUsHandler;
                    if (rateUsHandler3 != null) {
                        rateUsHandler3.inflateDialog();
                        RateUsDialog rateUsHandler4 = mainActivity.rateUsHandler;
                        if (rateUsHandler4 != null) {
                            rateUsHandler4.showRateDialog(mainActivity);
                            return;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("rateUsHandler");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("rateUsHandler");
                    throw null;
                } else {
                    // Purchased with the rate flag set: same exit sheet logic as the unpurchased
                    // branch, skipped quietly when the sheet is null or already visible.
                    BottomSheetDialog bottomSheetDialog2 = mainActivity.getExitAdDialog();
                    if (!(bottomSheetDialog2 == null || bottomSheetDialog2.isShowing())) {
                        bottomSheetDialog2.getBehavior().setState(3);
                        bottomSheetDialog2.show();
                        pairArr = new Pair[]{new Pair("action_type", "dialog"), new Pair("action_name", "exit")};
                        AbstractEventEncoder.trackCustomEvent("screen_active", (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                OnboardingActivity onboardingActivity = (OnboardingActivity) baseLocaleActivity;
                int defaultIndex = OnboardingActivity.defaultIndex;

                // Onboarding steps back one page while it is not on the first page. For example,
                // on page 2 a press moves to page 1, and only on page 0 does the press leave the
                // pager.
                if (onboardingActivity.getBinding().viewPager.getCurrentItem() > 0) {
                    ViewPager2 viewPager2 = onboardingActivity.getBinding().viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                    return;
                } else if (AppExtensionsKt.createRecentStore(onboardingActivity).prefs.getBoolean("IS_PURCHASED", false)) {
                    onboardingActivity.openMainActivity();
                } else {
                    onboardingActivity.openPremiumActivity();
                }

                return;
            case 11:
                PhraseActivity phraseActivity = (PhraseActivity) baseLocaleActivity;
                int phraseState = PhraseActivity.DEFAULT_STATE;
                phraseActivity.handleBackPress();
                return;
            case 12:
                PhraseSentencesActivity phraseSentencesActivity = (PhraseSentencesActivity) baseLocaleActivity;
                int sentencesIndex = PhraseSentencesActivity.DEFAULT_INDEX;
                phraseSentencesActivity.handleBackPress();
                return;
            case 13:
                PremiumActivity premiumActivity = (PremiumActivity) baseLocaleActivity;
                int premiumState = PremiumActivity.DEFAULT_STATE;
                premiumActivity.navigateNext();
                return;
            case 14:
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                int detailState = TranslationDetailActivity.DEFAULT_STATE;
                translationDetailActivity.handleBackPress();
                return;
            default:
                // Any kind not matched above lands here, so an unexpected kind paired with a
                // different host fails at this cast.
                TranslationFullScreenActivity translationFullScreenActivity = (TranslationFullScreenActivity) baseLocaleActivity;
                int fullScreenState = TranslationFullScreenActivity.INITIAL_STATE;
                translationFullScreenActivity.handleBackPress();
                return;
        }
    }
}
