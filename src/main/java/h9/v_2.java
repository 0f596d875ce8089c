package h9;

import g9.q1_2;

import java.util.List;

import u8.a0_2;

// Descriptor that delegates every query to the map descriptor, reporting its own serial name.
public final class v_2 implements e9.g_2 {
    /**
     * Shared instance; w_2 hands out this same object as its descriptor.
     */
    public static final v_2 b = new v_2();
    public static final String c;
    public final e9.g_2 a;

    static {
        c = "kotlinx.serialization.json.JsonObject";
    }

    public v_2() {
        q1_2 marker = q1_2.a;
        // Built from the same a0_2.j(k_2.a) serializer that w_2 encodes and decodes with, so
        // element names, indices and kind match the data actually written.
        this.a = a0_2.j(k_2.a).d;
    }

    @Override
    public final boolean b() {
        return a.b();
    }

    @Override
    public final int c(String name) {
        r5.a_2.j(name, "name");
        return a.c(name);
    }

    @Override
    public final int d() {
        return a.d();
    }

    @Override
    public final String e(int i) {
        return a.e(i);
    }

    @Override
    public final List f(int i) {
        return a.f(i);
    }

    @Override
    public final e9.g_2 g(int i) {
        return a.g(i);
    }

    @Override
    public final List getAnnotations() {
        return a.getAnnotations();
    }

    @Override
    public final e9.m_2 getKind() {
        return a.getKind();
    }

    /**
     * Only the serial name differs from the delegate; it is always the constant c.
     */
    @Override
    public final String h() {
        return c;
    }

    @Override
    public final boolean i(int i) {
        return a.i(i);
    }

    @Override
    public final boolean isInline() {
        return a.isInline();
    }
}
