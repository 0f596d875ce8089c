package listener

/**
 * Result of a price query for the premium screen: the product details, or an error; the same
 * calls as [ProductCallback].
 */
interface PriceCallback : ProductCallback
