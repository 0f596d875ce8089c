/*
 * Click handler for a confirmation dialog's buttons. Type 0 confirms: it starts
 * ConfirmationActionCoroutine in the background and closes the dialog. Any other type just closes
 * the dialog.
 */
package app.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import translate.all.language.translator.cameratranslator.ui.fragments.ConfirmationDialogueFragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ConfirmationClickListener implements View.OnClickListener {

    public final int type;
    public final ConfirmationDialogueFragment fragment;

    public ConfirmationClickListener(ConfirmationDialogueFragment confirmedialoguefragment, int i) {
        this.type = i;
        this.fragment = confirmedialoguefragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            // A fresh IO scope, not the fragment's lifecycle scope, owns this job, so closing the
            // dialog next does not cancel it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmationActionCoroutine(this.fragment));
            this.fragment.dismiss();
        } else {
            this.fragment.dismiss();
        }
    }
}
