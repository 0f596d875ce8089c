/*
 * Despite the name, a lite builder for com.google.type.LatLng, seeded with that type's default
 * instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.LatLng;

public final class LatLngMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LatLngMessage() {
        super(LatLng.DEFAULT_INSTANCE);
    }
}
