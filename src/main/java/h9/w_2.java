/*
 * Serializes and deserializes JsonObject values by treating them as maps from string keys to JSON
 * elements. Both directions first require a JSON decoder or encoder, and the descriptor reported
 * is v_2's shared instance.
 */
package h9;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;

import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class w_2 implements KSerializer {
    public static final w_2 a = new w_2();
    public static final v_2 b = v_2.b;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // asJsonDecoder is called only for its check: a decoder from a non-JSON format fails here
        // before any map is read.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        StringSerializer marker = StringSerializer.INSTANCE;
        Map map = (Map) BuiltinSerializersKt.MapSerializer(marker, JsonElementSerializer.INSTANCE).deserialize(decoder);
        return new JsonObject(map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        JsonObject value = (JsonObject) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        JsonElementSerializersKt.asJsonEncoder(encoder);
        StringSerializer marker = StringSerializer.INSTANCE;
        // A JsonObject is itself a map from String to JsonElement, so it is passed straight to the
        // map serializer.
        BuiltinSerializersKt.MapSerializer(marker, JsonElementSerializer.INSTANCE).serialize(encoder, value);
    }
}
