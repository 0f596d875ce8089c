package h9;

import g9.q1_2;

import java.util.Map;

import u8.a0_2;

public final class w_2 implements d9.b_2 {
    public static final w_2 a = new w_2();
    /**
     * Structure comes from v_2's delegate, but the serial name is v_2's own.
     */
    public static final v_2 b = v_2.b;

    @Override
    public final Object deserialize(f9.c_2 decoder) {
        r5.a_2.j(decoder, "decoder");
        h0.a_2.d(decoder);
        q1_2 marker = q1_2.a;
        // Decoded through the same serializer that serialize writes with, then wrapped in u_2, so
        // both directions stay symmetric.
        Map map = (Map) a0_2.j(k_2.a).deserialize(decoder);
        return new u_2(map);
    }

    @Override
    public final e9.g_2 getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(f9.d_2 encoder, Object o) {
        // Throws ClassCastException when o is not a u_2.
        u_2 value = (u_2) o;
        r5.a_2.j(encoder, "encoder");
        r5.a_2.j(value, "value");
        h0.a_2.e(encoder);
        q1_2 marker = q1_2.a;
        a0_2.j(k_2.a).serialize(encoder, value);
    }
}
