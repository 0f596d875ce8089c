package handlers

/** A dialog button's action that does nothing beyond the dialog closing (the close button). */
object DefaultDialogCallback : () -> Unit {
    override fun invoke() {
    }
}
