/*
 * Despite the name, a lite builder for com.google.type.Color, seeded with that type's default
 * instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.Color;

public final class ColorMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ColorMessage() {
        super(Color.DEFAULT_INSTANCE);
    }
}
