/*
 * Defers a call as a Runnable that stores an owner, a flag and a delay value; run passes the flag
 * and the delay to a static method chosen by the kind index.
 */
package com.applovin.impl.adview.activity.b;

public final class o_2 implements Runnable {
    public final int a;
    public final a_2 d;
    public final boolean b;
    public final long c;

    public o_2(a_2 owner, boolean flag, long delayMillis, int kind) {
        this.a = kind;
        this.d = owner;
        this.b = flag;
        this.c = delayMillis;
    }

    @Override
    public final void run() {
        // The kind index selects which deferred call runs.
        switch (this.a) {
            // Kind 0 casts the owner to e_2, and any other kind casts it to f, so the owner's type
            // must match the kind.
            case 0:
                e_2.r((e_2) this.d, this.b, this.c);
                return;
            default:
                f.t((f) this.d, this.b, this.c);
                return;
        }
    }
}
