/*
 * Adapts an optional AdsLoadFailListener to a no-argument function. Invoking it calls
 * onAdsLoadFail and yields Unit, or yields null when no listener was given.
 */
package ads.widget

import listener.AdsLoadFailListener

public class AdsFailCallback(
    private val listener: AdsLoadFailListener?,
    private val id: Int
) : Function0<Unit?> {

    public fun callListener(): Unit? {
        val result: Unit?
        if (this@AdsFailCallback.listener != null) {
            this@AdsFailCallback.listener.onAdsLoadFail()
            result = Unit
        } else {
            result = null
        }

        return result
    }

    public override operator fun invoke(): Unit? {
        return this.callListener()
    }
}
