package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

/**
 * The in-house ad SDK on home, unpaid. The SDK reads each screen's ad config (units, formats) from
 * remote config, and the app gives it no defaults, so every placement is off here: the SDK answers
 * a banner request with a load failure (and an interstitial request with a show failure, after
 * which the tiles go on to their screens, as HomeTest checks).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeBannerAsksTheSdkAfterTheTutorialAndFoldsAwayWithoutAnAd() throws Exception {
        MainActivity home = HomeTest.home(AppStart.launch());
        assertFalse(home.getSharedPreferences("TranslateApp", Context.MODE_PRIVATE).getBoolean("IS_PURCHASED", false));
        Dialog intro = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnSkipTutorial) != null) {
                intro = dialog;
            }
        }
        assertNotNull("the tutorial's intro", intro);
        intro.findViewById(R.id.btnSkipTutorial).performClick();
        Device.settle();
        ViewGroup slot = (ViewGroup) home.binding.mainAdsNative;
        assertTrue(logged("home_bottom_banner", "onAdsLoadFail()"));
        assertEquals(0, slot.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());
    }
}
