/*
 * Decides where MainActivity goes once an interstitial ad is over, whether it was dismissed or
 * failed to show. Both callbacks map the same action codes to the same screens, so a failed ad
 * never blocks navigation. They differ only for code 4. After a dismiss, the camera opens and any
 * pending StackTraces.callback runs at once, while after a failure a StartupRunnable is posted 100
 * ms later. When AppExtensionsKt.isLoading is set, both open PremiumActivity, with isUnlockCamera
 * false after a dismiss and true after a failure.
 */
package app.callbacks3;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

import app.language.utils.AppExtensionsKt;
import common.StackTraces;
import listener.AdsCallback;
import kotlin.jvm.internal.Intrinsics;

public final class MainAdCallback extends AdsCallback {
    public final int action;
    public final MainActivity activity;

    public MainAdCallback(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdsDismiss() {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        // 0 is phrases, 1 conversation, 2 history, 3 text translation and 4 camera; any other code
        // opens favourites.
        switch (action) {
            case 0:
                mainActivity.openPhrases();
                return;
            case 1:
                int translateMode = MainActivity.DEFAULT_MODE;
                mainActivity.openConversation();
                return;
            case 2:
                int conversationMode = MainActivity.DEFAULT_MODE;
                mainActivity.openHistory();
                return;
            case 3:
                int phraseMode = MainActivity.DEFAULT_MODE;
                mainActivity.openTextTranslation();
                return;
            case 4:
                // isLoading is a shared static flag; while it is set, the camera is not opened and
                // the premium screen is launched instead.
                if (!AppExtensionsKt.isLoading) {
                    int cameraMode = MainActivity.DEFAULT_MODE;
                    mainActivity.openCamera();
                    // StackTraces.callback is read at this moment and invoked only if it is set.
                    Function0 pendingAction = StackTraces.callback;
                    if (pendingAction != null) {
                        pendingAction.invoke();
                        return;
                    }
                    return;
                }
                // PremiumActivity is started through the activity's result launcher, so its result
                // returns to the activity's registered callback. The launcher must already be
                // registered, or an uninitialized-property exception is thrown.
                Intent intent = new Intent(mainActivity, PremiumActivity.class);
                intent.putExtra("isUnlockCamera", false);
                ActivityResultLauncher<Intent> activityResultLauncher = mainActivity.activityResultLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
            default:
                int historyMode = MainActivity.DEFAULT_MODE;
                mainActivity.openFavorites();
                return;
        }
    }

    @Override
    public final void onAdsShowFail(int errorCode) {
        // Mirrors onAdsDismiss; errorCode is not read, so every failure takes the same route as a
        // dismiss for the same action.
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                mainActivity.openPhrases();
                return;
            case 1:
                int translateMode = MainActivity.DEFAULT_MODE;
                mainActivity.openConversation();
                return;
            case 2:
                int conversationMode = MainActivity.DEFAULT_MODE;
                mainActivity.openHistory();
                return;
            case 3:
                int phraseMode = MainActivity.DEFAULT_MODE;
                mainActivity.openTextTranslation();
                return;
            case 4:
                if (!AppExtensionsKt.isLoading) {
                    int cameraMode = MainActivity.DEFAULT_MODE;
                    mainActivity.openCamera();
                    // Instead of reading StackTraces.callback, this path posts a StartupRunnable
                    // with code 26 on the main looper, to run 100 ms after the camera is opened.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.camera.core.processing.StartupRunnable(26), 100L);
                    return;
                }
                Intent intent = new Intent(mainActivity, PremiumActivity.class);
                // Here isUnlockCamera is true, unlike the dismiss path, which passes false.
                intent.putExtra("isUnlockCamera", true);
                ActivityResultLauncher<Intent> activityResultLauncher = mainActivity.activityResultLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
            // Any code outside 0 to 4 opens favourites, as in onAdsDismiss.
            default:
                int historyMode = MainActivity.DEFAULT_MODE;
                mainActivity.openFavorites();
                return;
        }
    }
}
