/*
 * Keeps a language list's scrolling from dragging its bottom sheet. When a finger lands on the
 * list, the sheet's dragging is switched off, and it is switched back on when the gesture ends.
 * The listener only watches events, so the RecyclerView still scrolls normally.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDraggableTouchListener implements RecyclerView.OnItemTouchListener {

    public final LanguageSelectionSheetDialogue sheet;

    public BottomSheetDraggableTouchListener(LanguageSelectionSheetDialogue languageselectionsheetdialogue) {
        this.sheet = languageselectionsheetdialogue;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // ACTION_DOWN (0) starts a gesture. Locking the sheet here means a vertical swipe scrolls
        // the list rather than collapsing the sheet.
        if (motionEvent.getAction() == 0) {
            Dialog dialog = this.sheet.getDialog();
            // Any other dialog type, or no dialog yet, leaves the sheet alone.
            BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
            if (bottomSheetDialog != null) {
                BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                if (behavior != null) {
                    behavior.setDraggable(false);
                }
            }
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            Dialog dialog2 = this.sheet.getDialog();
            BottomSheetDialog bottomSheetDialog2 = dialog2 instanceof BottomSheetDialog ? (BottomSheetDialog) dialog2 : null;
            if (bottomSheetDialog2 != null) {
                BottomSheetBehavior behavior2 = bottomSheetDialog2.getBehavior();
                if (behavior2 != null) {
                    behavior2.setDraggable(true);
                }
            }
        }
        // Returning false never claims the gesture, so onTouchEvent is never reached with these
        // events.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
}
