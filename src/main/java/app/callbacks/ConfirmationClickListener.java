package app.callbacks;

import android.view.View;

import translate.all.language.translator.cameratranslator.ui.fragments.ConfirmationDialogueFragment;

import coroutines.DispatcherProvider;
import helpers.CoroutineUtils;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * One listener class serves two buttons. Type 0 confirms, and any other type only closes the
 * dialog.
 */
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
            // The job runs in its own background scope, not the fragment's, so dismissing right
            // after does not cancel it.
            CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(DispatcherProvider.background), null, 0, new ConfirmationCoroutine(this.fragment, null), 3);
            this.fragment.dismiss();
        } else {
            this.fragment.dismiss();
        }
    }
}
