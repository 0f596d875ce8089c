/*
 * Tracks app-wide lifecycle. The constructor registers one instance for per-activity callbacks and
 * with the process lifecycle, so it must be built once, with the application. The activity
 * callbacks only reject null arguments. When the whole process comes back to the foreground,
 * onStart reads the default shared preferences. If the isOutside flag is set, it clears the flag
 * and raises StartupGate.openedFromOutside for the ads2 code to read. The two stop handlers only
 * log.
 */
package translate.all.language.translator.cameratranslator.adsmanager;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads2.StartupGate;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.TranslateApp;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
        /** Set by the OCR screens: false while they send the user outside the app, true once back. */
        public static boolean isShowingAd;
        /**
         * Kept so that onStart can open the default shared preferences without needing an activity
         * context.
         */
        public final TranslateApp translateApp;

        public AppOpenManager(TranslateApp myApplication) {
            Intrinsics.checkNotNullParameter(myApplication, "myApplication");
            this.translateApp = myApplication;
            // Registration happens inside the constructor, so every instance built receives
            // callbacks, and a second instance would get each event again.
            myApplication.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(savedInstanceState, "outState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onMoveToBackground() {
            Log.d("applicationDestroyed", "onDestroy: ");
        }

        /**
         * The process lifecycle sends ON_START when the first activity starts after the app was
         * fully in the background, not on each switch between activities.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            TranslateApp appContext = this.translateApp;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            if (preferences.getBoolean("isOutside", false)) {
                // Reset the flag and remember that the app came back from outside
                SharedPreferences editablePreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
                // apply updates the in-memory value at once and writes to disk later. A second
                // ON_START soon after therefore reads false and leaves openedFromOutside
                // untouched.
                editablePreferences.edit().putBoolean("isOutside", false).apply();
                StartupGate.openedFromOutside = true;
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            Log.d("applicationDestroyed", "onStop: ");
        }
    }
