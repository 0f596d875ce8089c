/*
 * Despite the name, a lite builder for com.google.type.DateTime, constructed from that type's
 * default instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.DateTime;

public final class DateTimeMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DateTimeMessage() {
        super(DateTime.DEFAULT_INSTANCE);
    }
}
