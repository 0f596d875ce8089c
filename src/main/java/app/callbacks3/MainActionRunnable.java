/*
 * Runs one of five actions for MainActivity, chosen by the action code fixed at construction. Code
 * 0 opens a privacy policy page, 1 shows either a thank-you toast or the rating dialog, and 2
 * opens the system share sheet with a store link. Code 3 schedules a new instance with code 4 on
 * the main looper half a second later. Any other code reads the clipboard and enables or disables
 * the paste button. When starting an activity fails, the exception is printed and the screen
 * carries on.
 */
package app.callbacks3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

import app.language.utils.AppExtensionsKt;
import ads.core.RateUsDialog;
import ads.core.LazyProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActionRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActionRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        CharSequence charSequence = null;
        boolean hasText = false;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                int policyMode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // startActivity throws when no app can view the URI, and this catch keeps that
                // from crashing the screen.
                try {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy.html")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                int rateMode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Nothing happens while the activity is finishing, so no toast or dialog is
                // attached to a closing window.
                if (!mainActivity.isFinishing()) {
                    // The rate flag defaults to false, so a user who has never rated always gets
                    // the dialog; 0 is the short toast duration.
                    if (AppExtensionsKt.createRecentStore(mainActivity).preferences.getBoolean("rate", false)) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.thank_you_for_rating), 0).show();
                        return;
                    }
                    // rateUsHandler must already be assigned by the activity; if it is still null,
                    // an uninitialized-property exception is thrown.
                    RateUsDialog rateUsDialog = mainActivity.rateUsHandler;
                    if (rateUsDialog != null) {
                        rateUsDialog.showRateDialogOnDismiss(mainActivity, LazyProvider.provider15);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rateUsHandler");
                        throw null;
                    }
                }
                return;
            case 2:
                int shareMode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    // An implicit SEND intent with plain text lets the user pick any sharing app;
                    // the catch covers the case where none can handle it.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Hey check out my app at: https://play.google.com/store/apps/details?id=translate.all.language.translator.cameratranslator");
                    intent.setType("text/plain");
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                int delayMode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Re-checks the clipboard shortly afterwards
                new Handler(Looper.getMainLooper()).postDelayed(new MainActionRunnable(mainActivity, 4), 500L);
                return;
            default:
                int clipboardMode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only the first clip item is read, and a missing or empty clip turns the paste
                // button off.
                ClipData primaryClip = ((ClipboardManager) mainActivity.getClipboardManager()).getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    ClipData.Item itemAt = primaryClip.getItemAt(0);
                    charSequence = itemAt != null ? itemAt.getText() : null;
                    // Text counts only if something remains after spaces are removed: a clip of
                    // three spaces becomes an empty string and the button is disabled, while a
                    // clip holding only a newline still counts because only spaces are stripped.
                    if (charSequence != null && StringsKt.replace(String.valueOf(charSequence), " ", "", false).length() > 0) {
                        hasText = true;
                    }
                    mainActivity.updatePasteButton(hasText);
                    return;
                }
                mainActivity.updatePasteButton(false);
                return;
        }
    }
}
