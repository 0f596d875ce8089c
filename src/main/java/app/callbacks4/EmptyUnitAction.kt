/*
 * A singleton callback that accepts any value, including null, and does nothing.
 */
package app.callbacks4

object EmptyUnitAction : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        // no-op
    }
}
