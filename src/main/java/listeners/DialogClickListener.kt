package listeners

import android.app.Dialog
import android.view.View

/**
 * A button of a dialog: a click closes the dialog and runs the button's action, which may be
 * null. kind tells which button it is (3 update, 4 no thanks in the update dialog); all behave
 * alike.
 */
class DialogClickListener(
    private val action: Function0<*>?,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action?.invoke()
    }
}
