package listener

/**
 * Result of a billing query: the answer (products, details or a price), or an error message.
 */
interface ProductCallback {
    fun onSuccess(result: Any?)

    fun onError(error: String)
}
