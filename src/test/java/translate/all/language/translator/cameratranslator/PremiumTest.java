package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.language.utils.AppExtensionsKt;
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

/** Premium / remove ads: the plans on the unpaid billing stand-in, and where closing leads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The premium screen opened with the intent its caller builds (class and extras). */
    private PremiumActivity premium(Intent extras) {
        Intent intent = new Intent(context, PremiumActivity.class).putExtras(extras);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        Device.settle();
        return premium;
    }

    private static boolean purchased(Context context) {
        return AppExtensionsKt.createRecentStore(context).prefs.getBoolean("IS_PURCHASED", false);
    }

    @Test
    public void plansStayUnpaidAndCloseFromTheSplashLeadsHome() throws Exception {
        AppStart start = new AppStart();
        start.open(new Intent(context, PremiumActivity.class).putExtra("IS_FROM_SPLASH", true));
        PremiumActivity premium = (PremiumActivity) start.top();
        assertTrue(AppStart.visibleTexts(premium).contains("Remove Ads"));
        // No store answers with prices: they stay hidden.
        assertEquals(View.INVISIBLE, premium.mBinding.txtWeeklyPrice.getVisibility());

        for (View plan : new View[] {premium.mBinding.weeklyLayout, premium.mBinding.monthlyLayout, premium.mBinding.lifetimeLayout}) {
            plan.performClick();
            Device.settle();
            assertFalse(premium.isFinishing());
            assertNull(shadowOf(premium).getNextStartedActivity());
        }
        assertFalse(purchased(premium));

        premium.mBinding.imgClose.performClick();
        Intent home = shadowOf(premium).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(premium.isFinishing());
    }

    /** Close (and Back, which does the same) leads on as the opening screen's extras ask. */
    @Test
    public void closeFollowsTheOpeningScreensExtras() {
        // From onboarding: home, even with other extras.
        Intent onboarding = new Intent().putExtra("isFromOnboarding", true).putExtra("isFromCropper", true);
        PremiumActivity fromOnboarding = premium(onboarding);
        fromOnboarding.mBinding.imgClose.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(fromOnboarding).getNextStartedActivity().getComponent().getClassName());

        // Home's camera tile once the free days are over: the camera opens after the offer.
        PremiumActivity cameraAfterOffer = premium(new Intent().putExtra("isUnlockCamera", false).putExtra("isOpenCamera", true));
        cameraAfterOffer.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(CameraActivity.class.getName(), shadowOf(cameraAfterOffer).getNextStartedActivity().getComponent().getClassName());

        // Home's camera tile within the free days: the camera opens only for a purchase.
        PremiumActivity unlockCamera = premium(new Intent().putExtra("isUnlockCamera", true).putExtra("isOpenCamera", true));
        unlockCamera.mBinding.imgClose.performClick();
        assertNull(shadowOf(unlockCamera).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(unlockCamera).getResultCode());
        assertTrue(unlockCamera.isFinishing());

        // From the cropper: on to the image translation.
        PremiumActivity cropper = premium(new Intent().putExtra("isFromCropper", true).putExtra("rotation", 0f));
        cropper.mBinding.imgClose.performClick();
        Intent image = shadowOf(cropper).getNextStartedActivity();
        assertEquals(ImageTranslationActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getBooleanExtra("isFromCropper", false));
        assertFalse(purchased(context));
    }
}
