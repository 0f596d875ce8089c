/*
 * Base activity that builds its context in the language stored under default_app_language, using
 * en when that key is unset, and keeps that locale when an override configuration is applied.
 */
package app.callbacks3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppPreferences;

import translate.all.language.translator.cameratranslator.TranslateApp;

public abstract class BaseLocaleActivity extends AppCompatActivity {
    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // A null configuration skips the copy and goes straight to the superclass.
        if (configuration != null) {
            // take the base context's configuration but keep the override's ui mode
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        AppPreferences appPreferences = TranslateApp.appPreferences;
        // If TranslateApp.appPreferences is still null, null is passed as the base context;
        // otherwise the stored language code, such as en, localizes the incoming context.
        super.attachBaseContext(appPreferences != null ? AppPreferences.createLocalizedContext(context, String.valueOf(appPreferences.prefs.getString("default_app_language", "en"))) : null);
    }

    @Override
    public final void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
    }
}
