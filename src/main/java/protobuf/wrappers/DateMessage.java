package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.Date;

public final class DateMessage extends b6_2 implements k8_2 {
    public DateMessage() {
        // Starts from Date's default instance, so nothing is set until changed.
        super(Date.DEFAULT_INSTANCE);
    }
}
