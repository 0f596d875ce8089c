/*
 * Despite the name, a lite builder for com.google.type.Money, started from that type's default
 * instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.Money;

public final class MoneyMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MoneyMessage() {
        super(Money.DEFAULT_INSTANCE);
    }
}
