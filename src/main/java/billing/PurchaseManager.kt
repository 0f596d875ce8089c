package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.sdk_bmik.AdEventListener
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.BillingConnectionListener
import com.google.sdk_bmik.BillingErrorSender
import com.google.sdk_bmik.BillingHandlerRemovalTask
import com.google.sdk_bmik.DataCallback
import com.google.sdk_bmik.DelegatingLoadCallback
import com.google.sdk_bmik.DelegatingResultCallback
import com.google.sdk_bmik.PurchaseConsumeListener
import com.google.sdk_bmik.PurchaseSignatureVerifier
import com.google.sdk_bmik.RetryCallback
import com.google.sdk_bmik.RetryDelayCoroutine
import com.google.sdk_bmik.SubsBillingCallback
import com.google.sdk_bmik.initBilling
import com.meltato.android.sdk.billing.SDKBillingHandler
import com.meltato.android.sdk.billing.dto.PurchaseData
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The SDK's Play Billing client: connects (retrying with a growing delay), restores the purchases
 * the user owns, loads product details, runs purchase flows and acknowledges what was bought.
 * Purchases count only when their signature checks out against [licenseKey]. Its events go to
 * [billingHandler] on the main thread; a purchase flow's outcome also goes to the
 * [listener.AdsActionListener] given for that product.
 */
class PurchaseManager(
    context: Context,
    private val licenseKey: String,
    @JvmField var billingHandler: SDKBillingHandler?
) : PurchasesUpdatedListener {
    private val appContext: Context = context.applicationContext ?: context

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    var client: BillingClient? = null

    /** Owned in-app products and subscriptions, by product id. */
    @JvmField
    val inAppPurchases = HashMap<String, PurchaseInfo>()

    @JvmField
    val subscriptionPurchases = HashMap<String, PurchaseInfo>()

    /** The product ids whose details are loaded before a purchase, per product type. */
    private val inAppSkus = ArrayList<String>()

    @JvmField
    val subscriptionSkus = ArrayList<String>()

    private val productDetails = HashMap<String, ProductDetails>()

    /** The listener of each purchase flow still running, by product id (one map, two names). */
    @JvmField
    val billingListeners = HashMap<String, listener.AdsActionListener>()

    @JvmField
    val pendingActions = billingListeners

    private var activityRef: WeakReference<Activity>? = null

    /** Set once the owned purchases were first restored; later connections skip the restore. */
    var isInitialized = false

    val connecting: Boolean
        get() = isInitialized

    /** Wait before the next connection attempt; doubles after each (see [RetryDelayCoroutine]). */
    var backoff = 1000L

    var retryDelay: Long
        get() = backoff
        set(value) {
            backoff = value
        }

    /** Failed setups in a row that were retried at once; shared by every connection listener. */
    private val retryCount = Ref.IntRef()

    val preferencesBaseKey: String = appContext.packageName

    fun isClientReady(): Boolean = client?.isReady == true

    /** (Re)starts the connection to the store. */
    fun retry() {
        client?.startConnection(BillingConnectionListener(this, retryCount))
    }

    /** Connects again after [backoff]. */
    fun reconnect() {
        scope.launch { RetryDelayCoroutine(this@PurchaseManager).run() }
    }

    /** The store is connected: the first time, the owned purchases are restored. */
    suspend fun onConnected() {
        initBilling()
    }

    fun notifyError(errorCode: Int, error: Throwable?) {
        scope.launch(block = BillingErrorSender(this, errorCode, error, null) as suspend CoroutineScope.() -> Unit)
    }

    fun saveBoolean(key: String, value: Boolean) {
        appContext.getSharedPreferences(preferencesBaseKey + "_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()
    }

    /** Reads the purchases the user owns into the two caches; true when there is any. */
    suspend fun queryPurchases(): Boolean {
        for ((type, cache) in listOf(ProductType.INAPP to inAppPurchases, ProductType.SUBS to subscriptionPurchases)) {
            val owned = queryOwned(type)
            cache.clear()
            for (purchase in owned) {
                val productId = purchase.products.firstOrNull() ?: continue
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(productId, purchase)) {
                    cache[productId] = purchaseInfo(productId, purchase)
                }
            }
        }
        return inAppPurchases.isNotEmpty() || subscriptionPurchases.isNotEmpty()
    }

    private suspend fun queryOwned(type: String): List<Purchase> {
        val billingClient = client ?: return emptyList()
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (continuation.isActive) {
                    continuation.resume(if (result.responseCode == BillingResponseCode.OK) purchases else emptyList())
                }
            }
        }
    }

    /**
     * Buys [productId] of [type] ("inapp" or "subs"): loads the product details when they are not
     * known yet, then starts the store's purchase flow; [listener] hears the outcome.
     */
    fun launchPurchaseFlow(activity: Activity, productId: String, type: String, listener: listener.AdsActionListener?) {
        activityRef = WeakReference(activity)
        val skus = if (type == ProductType.SUBS) subscriptionSkus else inAppSkus
        if (productId !in skus) {
            skus.add(productId)
        }
        if (productDetails.containsKey(productId)) {
            startRequest(productId, listener)
            return
        }
        val retry = RetryCallback(this, productId, listener)
        querySkuDetails(ProductType.INAPP, inAppSkus, SubsBillingCallback(this, retry, DelegatingLoadCallback(this, retry)))
    }

    /** Starts the purchase flow of a product whose details are loaded; fails it otherwise. */
    fun startRequest(productId: String, listener: listener.AdsActionListener?) {
        if (listener != null) {
            billingListeners[productId] = listener
        }
        val details = productDetails[productId]
        val activity = activityRef?.get()
        val billingClient = client
        val result = if (details == null || activity == null || billingClient == null || !billingClient.isReady) {
            null
        } else {
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
            billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
            )
        }
        if (result?.responseCode != BillingResponseCode.OK) {
            AppLogger.log("IAP purchase of ", productId, " not started: ", result?.debugMessage)
            failRequest(productId)
        }
    }

    private fun failRequest(productId: String) {
        scope.launch(block = BillingHandlerRemovalTask(this, productId, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Loads the details of [skus] of [type]; [listener] hears whether that worked. */
    fun querySkuDetails(type: String, skus: List<String>, listener: AdEventListener) {
        val billingClient = client
        if (skus.isEmpty()) {
            listener.onReady()
            return
        }
        if (billingClient == null || !billingClient.isReady) {
            listener.onFailed(BillingResponseCode.SERVICE_DISCONNECTED)
            return
        }
        billingClient.queryProductDetailsAsync(detailsParams(skus, type)) { result, list ->
            if (result.responseCode == BillingResponseCode.OK) {
                list.forEach { productDetails[it.productId] = it }
                listener.onReady()
            } else {
                listener.onFailed(result.responseCode)
            }
        }
    }

    /** The in-app details failed while the subscription details loaded: tries the in-app ones again. */
    fun retryConnection(dataCallback: AdEventListener) {
        querySkuDetails(ProductType.INAPP, inAppSkus, dataCallback)
    }

    /** Neither kind of details loaded: reconnects if the client is down, and reports [code]. */
    fun retryWithCode(code: Int, dataCallback: AdEventListener) {
        if (!isClientReady()) {
            reconnect()
        }
        dataCallback.onFailed(code)
    }

    /** Looks up one product's details; [callback] gets a list of [SdkProductDetails] or an error text. */
    fun queryProductDetails(productId: String, type: String, callback: DataCallback?) {
        val result = DelegatingResultCallback(callback, this)
        val billingClient = client
        if (billingClient == null || !billingClient.isReady) {
            result.onTextReceived("Billing client is not ready")
            return
        }
        billingClient.queryProductDetailsAsync(detailsParams(listOf(productId), type)) { billingResult, list ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                list.forEach { productDetails[it.productId] = it }
                result.onListReceived(list.map { toSdkProductDetails(it) })
            } else {
                result.onTextReceived(billingResult.debugMessage)
            }
        }
    }

    /** Hands an error text to [callback] on the main thread. */
    fun deliverText(text: String?, callback: DataCallback?) {
        if (callback != null) {
            scope.launch { callback.onTextReceived(text ?: "") }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            purchases?.forEach { handlePurchase(it) }
            return
        }
        notifyError(mapResponseCode(billingResult.responseCode), Throwable(billingResult.debugMessage))
        billingListeners.keys.toList().forEach { failRequest(it) }
    }

    private fun handlePurchase(purchase: Purchase) {
        val productId = purchase.products.firstOrNull() ?: return
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        if (!isSignatureValid(productId, purchase)) {
            notifyError(mapResponseCode(BillingResponseCode.ERROR), Throwable("Invalid purchase signature"))
            failRequest(productId)
            return
        }
        val info = purchaseInfo(productId, purchase)
        (if (productId in subscriptionSkus) subscriptionPurchases else inAppPurchases)[productId] = info
        val done = PurchaseConsumeListener(this, productId, info)
        val billingClient = client
        if (purchase.isAcknowledged) {
            done.onReady()
        } else if (billingClient == null) {
            done.onFailed(BillingResponseCode.SERVICE_DISCONNECTED)
        } else {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { result ->
                if (result.responseCode == BillingResponseCode.OK) done.onReady() else done.onFailed(result.responseCode)
            }
        }
    }

    private fun isSignatureValid(productId: String, purchase: Purchase): Boolean = runCatching {
        PurchaseSignatureVerifier.verifyPurchase(productId, licenseKey, purchase.originalJson, purchase.signature)
    }.getOrDefault(false)

    private fun purchaseInfo(productId: String, purchase: Purchase) =
        PurchaseInfo(productId, PurchaseData(purchase.orderId, purchase.purchaseToken, Date(purchase.purchaseTime)))

    private fun detailsParams(productIds: List<String>, type: String): QueryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }).build()

    private fun toSdkProductDetails(details: ProductDetails): SdkProductDetails {
        val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        val phaseList = phases?.let { list -> PricingPhaseList(ArrayList(list.map { PricingPhase(it.formattedPrice) })) }
        val oneTime = details.oneTimePurchaseOfferDetails?.let { PurchasePricingPhase(it.formattedPrice) }
        return SdkProductDetails(details, phaseList, oneTime, oneTime?.formattedPrice ?: phases?.lastOrNull()?.formattedPrice)
    }

    init {
        client = BillingClient.newBuilder(appContext).setListener(this).enablePendingPurchases().build()
        retry()
    }

    companion object {
        /** Read by the retry callbacks before they restart a purchase request; it holds no state. */
        const val stateFlag = 0

        @JvmStatic
        fun getPurchaseInfo(productId: String, purchases: Map<String, PurchaseInfo>): PurchaseInfo? = purchases[productId]

        /**
         * The error code the handler hears for a store response code: the store's own codes, with
         * any code it doesn't define reported as ERROR.
         */
        @JvmStatic
        fun mapResponseCode(responseCode: Int): Int =
            if (responseCode in BillingResponseCode.SERVICE_TIMEOUT..BillingResponseCode.ITEM_NOT_OWNED ||
                responseCode == BillingResponseCode.NETWORK_ERROR
            ) responseCode else BillingResponseCode.ERROR
    }
}
