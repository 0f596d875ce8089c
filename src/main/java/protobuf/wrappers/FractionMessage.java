/*
 * Despite the name, a lite builder for com.google.type.Fraction, constructed from that type's
 * default instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.Fraction;

public final class FractionMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FractionMessage() {
        super(Fraction.DEFAULT_INSTANCE);
    }
}
