package app.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import translate.all.language.translator.cameratranslator.ui.fragments.DeleteFavBottomSheetFragment;

import coroutines.DispatcherProvider;
import helpers.CoroutineUtils;

/**
 * Type 0 deletes and closes the sheet. Type 1 runs the favorite action and leaves it open. Any
 * other type only closes it.
 */
public final class DeleteFavClickListener implements View.OnClickListener {

    public final int type;
    public final DeleteFavBottomSheetFragment fragment;

    public DeleteFavClickListener(DeleteFavBottomSheetFragment deletefavbottomsheetfragment, int i) {
        this.type = i;
        this.fragment = deletefavbottomsheetfragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            // Tied to the fragment's lifecycle scope, so the job is cancelled once the fragment is
            // destroyed.
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), DispatcherProvider.background, 0, new DeleteFavCoroutine(this.fragment, null), 2);
            this.fragment.dismiss();
        } else if (i == 1) {
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), DispatcherProvider.background, 0, new FavActionCoroutine(this.fragment, null), 2);
        } else {
            this.fragment.dismiss();
        }
    }
}
