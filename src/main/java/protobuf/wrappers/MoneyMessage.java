package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.Money;

public final class MoneyMessage extends b6_2 implements k8_2 {
    public MoneyMessage() {
        // Starts from Money's default instance, with no field set.
        super(Money.DEFAULT_INSTANCE);
    }
}
