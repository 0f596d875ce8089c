package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.DateTime;

public final class DateTimeMessage extends b6_2 implements k8_2 {
    public DateTimeMessage() {
        // Starts from DateTime's default instance, with no field set.
        super(DateTime.DEFAULT_INSTANCE);
    }
}
