package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.Fraction;

public final class FractionMessage extends b6_2 implements k8_2 {
    public FractionMessage() {
        // Starts from Fraction's default instance, with every field unset.
        super(Fraction.DEFAULT_INSTANCE);
    }
}
