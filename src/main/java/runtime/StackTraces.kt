package runtime

import app.ads.events.AbstractEventEncoder
import serialization.Serializer

/**
 * Writing a value that may be null through an [AbstractEventEncoder].
 */
object StackTraces {
    /** Writes null as null, and any other value through its serializer. */
    @JvmStatic
    fun encodeNullableValue(encoder: AbstractEventEncoder, serializer: Serializer, value: Any?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeSerializableValue(serializer, value)
        }
    }
}
