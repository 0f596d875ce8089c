/*
 * Robolectric tests that walk the onboarding pager. The path under test runs from the language
 * screen's footer tap, through three pager pages, to PremiumActivity started with
 * "isFromOnboarding" set. Whether onboarding appears at all depends on the remote
 * "isCheckOpenOnboard" default and on Device.online. That flag lives in the FirebaseRemoteConfig
 * singleton and in the CoreController repository, both shared by every test in the process, so
 * teardown must clear both. The back and skip test opens onboarding directly through the helper,
 * with no remote flag needed.
 */
package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import ads2.CoreController;

import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity;
import translate.all.language.translator.cameratranslator.ui.activities.OnboardingActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

/** Onboarding: three pages after the first language choice, then the premium screen while unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /** The remote flag is put back: the config and the SDK's copy of it live on across tests. */
    @After
    public void stopKoin() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        // The key must match the one set by the tests. Clearing Firebase's defaults alone would
        // leave the SDK's map reporting onboarding as on to the next test.
        CoreController.repository.getController().getRemoteConfigData().remove("isCheckOpenOnboard");
        // Koin is stopped last so that the next test's AppStart.launch can start a fresh Koin
        // context.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Onboarding opened with the intent that the language screen builds for it. */
    private static OnboardingActivity onboarding(AppStart start) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // start.top() is the newest screen that open started. The cast assumes onboarding is the
        // screen left on top, with nothing started over it.
        start.open(new Intent(context, OnboardingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        return (OnboardingActivity) start.top();
    }

    @Test
    public void remoteFlagLeadsFromLanguageThroughThreePagesToPremium() throws Exception {
        // The remote config's "isCheckOpenOnboard" turns onboarding on; it is read while online.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("isCheckOpenOnboard", true));
        // Without going online first, the flag is never read and the footer tap goes straight
        // home, as offlineLanguageChoiceSkipsOnboarding shows.
        Device.online(true);
        AppStart start = AppStart.launch();
        ((ChooseAppLanguageActivity) start.top()).binding.footer.performClick();
        // follow opens the activity the footer tap started, so top() is onboarding from here.
        start.follow();
        OnboardingActivity onboarding = (OnboardingActivity) start.top();
        assertTrue(AppStart.visibleTexts(onboarding).containsAll(java.util.Arrays.asList("Translate", "Next")));
        assertEquals(View.VISIBLE, onboarding.getBinding().skipView.getVisibility());

        onboarding.getBinding().nextButton.performClick();
        // settle lets the page change finish before the current item is read. Pages are numbered
        // from 0, so one Next from page 0 gives 1.
        Device.settle();
        assertEquals(1, onboarding.getBinding().viewPager.getCurrentItem());
        assertTrue(AppStart.visibleTexts(onboarding).contains("Camera translation"));
        onboarding.getBinding().nextButton.performClick();
        Device.settle();
        // The last page hides Skip and offers to start.
        assertEquals(2, onboarding.getBinding().viewPager.getCurrentItem());
        assertEquals("Let's start", onboarding.getBinding().nextButton.getText().toString());
        assertEquals(View.INVISIBLE, onboarding.getBinding().skipView.getVisibility());

        onboarding.getBinding().nextButton.performClick();
        // The Next tap on the last page starts premium and finishes onboarding. follow brings
        // premium up as the top screen.
        start.follow();
        assertTrue(onboarding.isFinishing());
        PremiumActivity premium = (PremiumActivity) start.top();
        assertTrue(premium.getIntent().getBooleanExtra("isFromOnboarding", false));
    }

    /** Offline the remote flag isn't read: the language choice goes home, as without it. */
    @Test
    public void offlineLanguageChoiceSkipsOnboarding() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("isCheckOpenOnboard", true));
        AppStart start = AppStart.launch();
        ChooseAppLanguageActivity languages = (ChooseAppLanguageActivity) start.top();
        languages.binding.footer.performClick();
        // Offline, the next started intent is checked by class name: it is home, not onboarding.
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals("translate.all.language.translator.cameratranslator.ui.activities.MainActivity", next.getComponent().getClassName());
    }

    /** Back steps back a page, and leaves from the first; Skip leaves from any page: both to premium while unpaid. */
    @Test
    public void backAndSkipLeaveToPremiumWhileUnpaid() throws Exception {
        AppStart start = new AppStart();
        OnboardingActivity onboarding = onboarding(start);
        // Starting on page 2, the first two backs each step back one page, giving 1 and then 0.
        // The third back, from page 0, leaves.
        onboarding.getBinding().viewPager.setCurrentItem(2);
        Device.settle();
        onboarding.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, onboarding.getBinding().viewPager.getCurrentItem());
        onboarding.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, onboarding.getBinding().viewPager.getCurrentItem());
        onboarding.getOnBackPressedDispatcher().onBackPressed();
        Intent premium = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra("isFromOnboarding", false));
        assertTrue(onboarding.isFinishing());

        // The same AppStart opens a second onboarding. Skip is tapped from the middle page 1 to
        // show that it leaves from any page, not only the first.
        OnboardingActivity second = onboarding(start);
        second.getBinding().viewPager.setCurrentItem(1);
        Device.settle();
        second.getBinding().skipView.performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
