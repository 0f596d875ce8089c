package app.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Runs the function it was given when a dialog is dismissed: kind 0 for the delete dialog's
 * cancel, kind 1 for the rate dialog's follow-up.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 action;

    public DismissListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.action.invoke();
    }
}
