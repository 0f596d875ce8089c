/*
 * Handles the buttons of the delete-favourites bottom sheet by type. 0 launches DeleteFavCoroutine
 * and closes the sheet, 1 launches FavActionCoroutine and leaves the sheet open, and any other
 * value only closes it.
 */
package app.callbacks;

import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import translate.all.language.translator.cameratranslator.ui.fragments.DeleteFavBottomSheetFragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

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
            // The job runs on the IO dispatcher but belongs to the fragment's lifecycle scope, so
            // it is cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteFavCoroutine(this.fragment, null));
            this.fragment.dismiss();
        } else if (i == 1) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavActionCoroutine(this.fragment, null));
        } else {
            this.fragment.dismiss();
        }
    }
}
