package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The numeric resource ids written in the code resolve to the resources they were pinned to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
    @Test
    public void codeIdsResolveToPinnedResources() {
        Context context = ApplicationProvider.getApplicationContext();
        // SplashActivity inflates 2131558445 and names 2131361879 in its missing-view message.
        assertEquals("layout/activity_splash", context.getResources().getResourceTypeName(2131558445) + "/" + context.getResources().getResourceEntryName(2131558445));
        assertEquals(context.getPackageName() + ":id/adViewSplash", context.getResources().getResourceName(2131361879));
        assertEquals(R.id.adViewSplash, 2131361879);
        assertEquals("Translator", context.getString(R.string.app_name));
    }
}
