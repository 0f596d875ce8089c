package app.billing

import android.content.Context
import app.language.utils.createRecentStore
import listener.BillingCallback

/**
 * Stores the purchase state that billing reports under "IS_PURCHASED". Kind 0 is registered by the
 * application at start, kind 1 by the onboarding screen; both write the same flag.
 */
class PurchaseStateWriter(private val context: Context, private val kind: Int) : BillingCallback {
    override fun onBillingSuccess() {
        context.createRecentStore().putBoolean2("IS_PURCHASED", true)
    }

    override fun onBillingFail() {
        context.createRecentStore().putBoolean2("IS_PURCHASED", false)
    }
}
