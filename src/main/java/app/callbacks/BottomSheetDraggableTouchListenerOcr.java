/*
 * Keeps scrolling in the OCR language list from dragging its bottom sheet. When a touch starts on
 * the list, the sheet's dragging is disabled, and it is re-enabled when the touch ends or is
 * cancelled. All events still reach the RecyclerView.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDraggableTouchListenerOcr implements RecyclerView.OnItemTouchListener {

    public final LanguageSelectionSheetForOCR sheet;

    public BottomSheetDraggableTouchListenerOcr(LanguageSelectionSheetForOCR languageselectionsheetforocr) {
        this.sheet = languageselectionsheetforocr;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // ACTION_DOWN (0): lock the sheet so vertical swipes scroll the list instead of collapsing
        // the sheet.
        if (motionEvent.getAction() == 0) {
            Dialog dialog = this.sheet.getDialog();
            // Missing or non-bottom-sheet dialogs are skipped without error.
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
        // Never intercepts, so the list keeps receiving and handling every event itself.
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
