/*
 * A singleton callback that takes a non-null String and ignores it.
 */
package app.callbacks4

object StringNotNullAction : (String) -> Unit {
    override fun invoke(notNull: String) {
        // no-op
    }
}
