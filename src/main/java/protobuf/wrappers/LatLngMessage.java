package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.LatLng;

public final class LatLngMessage extends b6_2 implements k8_2 {
    public LatLngMessage() {
        // Starts from LatLng's default instance, so no field is set yet.
        super(LatLng.DEFAULT_INSTANCE);
    }
}
