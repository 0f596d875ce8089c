package listener

/**
 * The party that asked for product details, kept by the billing callbacks that answer it.
 */
interface ProductDetailsLoader
