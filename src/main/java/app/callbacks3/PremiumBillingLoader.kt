/*
 * Loads the premium screen's plan prices. It first waits briefly on the Default dispatcher for the
 * billing connection. It then queries the weekly product, the monthly product and the lifetime
 * in-app product, each with its own PremiumPriceCallback variant.
 */
package app.callbacks3

import app.billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.sdk_bmik.j7_2
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity

class PremiumBillingLoader(private val activity: PremiumActivity) {
    suspend fun load() {
        withContext(Dispatchers.Default) { ProductReadyWaiter().waitUntilReady() }
        val billing = BillingManager.Companion.getInstance()
        billing.queryProduct(this.activity.weeklyProductId, PremiumPriceCallback(this.activity, 0))
        billing.queryProduct(this.activity.monthlyProductId, PremiumPriceCallback(this.activity, 1))
        val productId = this.activity.lifetimeProductId
        val callback = PremiumPriceCallback(this.activity, 2)
        // The lifetime query goes straight to the connection and is skipped when connection is
        // null.
        billing.connection?.queryProductDetails(productId, "inapp", j7_2(callback))
    }
}
