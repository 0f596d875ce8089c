package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.Color;

public final class ColorMessage extends b6_2 implements k8_2 {
    public ColorMessage() {
        // Starts from Color's default instance, so no field has been set yet.
        super(Color.DEFAULT_INSTANCE);
    }
}
