/*
 * A String consumer that discards its input, shared through one instance.
 */
package com.google.sdk_bmik

class IgnoreStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}

    companion object {
        @JvmField
        val instance = IgnoreStringConsumer()
    }
}
