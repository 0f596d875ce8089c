/*
 * Despite the name, a lite builder for com.google.type.Date, started from that type's default
 * instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.Date;

public final class DateMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DateMessage() {
        super(Date.DEFAULT_INSTANCE);
    }
}
