/*
 * Runnable that either forwards a boolean to the main activity's network-state handler or
 * refreshes the paste button from the system clipboard; the variant given at construction picks
 * which. Variant 1 reads the primary clip. It enables the button only when the clip's first item
 * has text with a non-space character and the stored flag is true. Every other variant passes the
 * flag straight to onNetworkStateChanged.
 */
package app.callbacks3;

import android.content.ClipData;
import android.content.ClipboardManager;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import kotlin.text.StringsKt;

public final class ClipboardCheckTask implements Runnable {
    /**
     * Picks the branch in run: 1 for the clipboard check, any other value for the network-state
     * call.
     */
    public final int variant;
    public final MainActivity activity;
    public final boolean enabled;

    public ClipboardCheckTask(MainActivity mainActivity, boolean enabled, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int currentVariant = this.variant;
        boolean isEnabled = this.enabled;
        MainActivity mainActivity = this.activity;
        switch (currentVariant) {
            case 0:
                mainActivity.onNetworkStateChanged(isEnabled);
                return;
            case 1:
                int marker = MainActivity.DEFAULT_MODE;
                ClipboardManager clipboardManager = (ClipboardManager) mainActivity.getClipboardManager();
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                boolean hasText = false;
                // An absent or empty clip disables the button whatever the flag says.
                if (primaryClip == null || primaryClip.getItemCount() <= 0) {
                    mainActivity.updatePasteButton(false);
                    return;
                }
                ClipData.Item item = primaryClip.getItemAt(0);
                CharSequence text = item != null ? item.getText() : null;
                // Only whitespace-free content counts as pasteable text
                if (text != null && StringsKt.replace(String.valueOf(text), " ", "", false).length() > 0) {
                    // Only plain spaces are stripped, so "  " gives length 0 and stays false,
                    // while " a " gives "a" and counts; text made only of tabs or newlines still
                    // counts.
                    hasText = true;
                }
                // Both conditions must hold, e.g. text present but flag false still disables the
                // button.
                mainActivity.updatePasteButton(hasText && isEnabled);
                return;
            default:
                mainActivity.onNetworkStateChanged(isEnabled);
                return;
        }
    }
}
