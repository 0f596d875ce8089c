/*
 * Makes the sheet container of a Material bottom sheet dialog transparent when the dialog is
 * shown, so only the content's own background is seen. It must be set as the dialog's show
 * listener, so the lookup runs when the dialog's views are in place. Every value of kind runs the
 * same lookup and background change.
 */
package app.callbacks

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout

class BottomSheetBackgroundListener(
    private val dialog: Dialog,
    private val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(p1: DialogInterface?) {
        when (kind) {
            0 -> {
                // The dialog must hold a view with the design_bottom_sheet id; findViewById would
                // return null otherwise and the call on the next line would throw.
                val frameLayout =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                frameLayout.setBackgroundResource(android.R.color.transparent)
            }

            1 -> {
                val layout2 =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                layout2.setBackgroundResource(android.R.color.transparent)
            }

            2 -> {
                val frameLayout3 =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                frameLayout3.setBackgroundResource(android.R.color.transparent)
            }

            else -> {
                val frameLayout5 =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                frameLayout5.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
