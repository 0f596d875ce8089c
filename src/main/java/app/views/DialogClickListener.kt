package app.views

import android.app.Dialog
import android.view.View

/**
 * A dialog button: the click closes the dialog, then runs the button's action. kind tells the
 * buttons apart (5: go premium, 6: close on the remove-ads dialog); all behave the same.
 */
class DialogClickListener(
    private val action: () -> Any?,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        action()
    }
}
