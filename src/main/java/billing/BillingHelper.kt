package billing

import android.app.Activity
import ads2.CoreController
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.sdk_bmik.AdsSdkConfig
import com.google.sdk_bmik.BillingAvailability
import com.google.sdk_bmik.BillingErrorNotifier
import com.google.sdk_bmik.BillingResultListener
import com.google.sdk_bmik.BillingSyncCoroutine
import com.google.sdk_bmik.FirstProductDetailsCallback
import com.google.sdk_bmik.PurchaseTrackingCoroutine
import com.google.sdk_bmik.syncIapStatus
import com.meltato.android.sdk.billing.SDKBillingHandler
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ProductCallback

/**
 * The ad SDK's in-app purchase entry point. [subscribe] opens the billing connection
 * ([PurchaseManager]) and this helper hears its events: each purchase is tracked, and after the
 * restore and after each purchase the products the user owns are synced into the SDK's stored
 * package list ([syncIapStatus]). The app's [handler] hears every event, and whether that sync
 * found a purchase (onBillingDataSave).
 */
class BillingHelper : SDKBillingHandler {
    @JvmField
    val scope: CoroutineScope = AdsSdkConfig.scope

    /** The app's handler, told about every billing event. */
    @JvmField
    var handler: SDKBillingHandler? = null

    /** The billing connection, once [subscribe] opened it. */
    @JvmField
    var purchaseManager: PurchaseManager? = null

    private var restored = false
    private var newPurchase = false

    /** Opens the billing connection for the app, once, when the device has a store to bill with. */
    fun subscribe(activity: Activity) {
        if (purchaseManager != null) {
            return
        }
        if (!BillingAvailability.isBillingAvailable(activity)) {
            onBillingError(BillingResponseCode.BILLING_UNAVAILABLE, null)
            return
        }
        purchaseManager = PurchaseManager(activity, LICENSE_KEY, this)
    }

    /** Looks up a subscription's details; callback gets them, or an error message. */
    fun querySubscriptionDetails(productId: String, callback: ProductCallback) {
        val manager = purchaseManager
        if (manager == null) {
            callback.onError("Billing is not started")
        } else {
            manager.queryProductDetails(productId, "subs", FirstProductDetailsCallback(callback))
        }
    }

    override fun onBillingInitialized() {
        handler?.onBillingInitialized()
        sync(restored)
    }

    override fun onPurchaseHistoryRestored() {
        restored = true
        handler?.onPurchaseHistoryRestored()
    }

    override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        newPurchase = true
        scope.launch(block = PurchaseTrackingCoroutine(this, purchaseInfo, productId, null) as suspend CoroutineScope.() -> Unit)
        handler?.onProductPurchased(productId, purchaseInfo)
        sync(false)
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        scope.launch(block = BillingErrorNotifier(this, errorCode, error, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun sync(isRestored: Boolean) {
        scope.launch { syncIapStatus(BillingResultListener(this@BillingHelper), isRestored) }
    }

    /**
     * Collects the products the store says the user owns: in-app ones go to playstorePackages,
     * subscriptions to xplayPackages, both to packages. hasNewPurchase tells that a purchase was
     * made since the last sync, hasRestored that the purchases were restored.
     */
    fun updateGameBillingPackages(
        isRestored: Boolean,
        playstorePackages: ArrayList<SdkIapPackageDto>,
        xplayPackages: ArrayList<SdkIapPackageDto>,
        hasNewPurchase: Ref.BooleanRef,
        packages: ArrayList<SdkIapPackageDto>,
        hasRestored: Ref.BooleanRef
    ) {
        hasRestored.element = isRestored
        hasNewPurchase.element = newPurchase
        newPurchase = false
        val manager = purchaseManager ?: return
        manager.inAppPurchases.keys.forEach { playstorePackages.add(SdkIapPackageDto(it, "inapp")) }
        manager.subscriptionPurchases.keys.forEach { xplayPackages.add(SdkIapPackageDto(it, "subscription")) }
        packages.addAll(playstorePackages)
        packages.addAll(xplayPackages)
    }

    /** The packages of the orders the SDK stored that match these owned products ([continueLoad]). */
    suspend fun queryIapPackages(
        playstorePackages: List<SdkIapPackageDto>,
        xplayPackages: List<SdkIapPackageDto>
    ): List<SdkIapPackageDto> =
        continueLoad(this, ArrayList(playstorePackages.map { it.productId }), ArrayList(xplayPackages.map { it.productId }))

    companion object {
        /** The store's public key that purchase signatures are checked against, as the SDK is given it. */
        private const val LICENSE_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

        /** The app's billing entry point. */
        val client: BillingHelper by lazy { BillingHelper() }

        /**
         * The products among [inAppIds] and [subscriptionIds] whose stored order the SDK's
         * user_billing_ads_dto table holds with its billing period over ([BillingSyncCoroutine]).
         */
        @JvmStatic
        suspend fun continueLoad(
            helper: BillingHelper,
            inAppIds: ArrayList<String>?,
            subscriptionIds: ArrayList<String>?
        ): ArrayList<SdkIapPackageDto> {
            val results = ArrayList<SdkIapPackageDto>()
            val details = CoreController.getInstance().getListUserBilling()
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            withContext(
                Dispatchers.IO,
                BillingSyncCoroutine(
                    details, results, dateFormat, inAppIds ?: ArrayList<String>(), subscriptionIds ?: ArrayList<String>(), helper, null
                ) as suspend CoroutineScope.() -> Any?
            )
            return results
        }
    }
}
