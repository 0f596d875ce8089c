package billing

/** The SDK's billing connection, under the name its connection listener uses. */
typealias BillingClientWrapper = PurchaseManager
