/*
 * Holds an op code, one object and two ints, all set once at construction, and forwards them
 * either to a completer call or to a listener call. attachCompleter ignores the op code, while
 * invoke uses it to pick between two static targets and passes the received listener last.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Forwards a completer or a listener event, chosen by the op code, with the stored object and two ints.
 */
public final class DispatchEvent implements CallbackToFutureAdapter.Resolver, com.applovin.exoplayer2.l.p_2.a_2,
        ListenerSet.Event
{

    public final int mOpCode;
    public final Object mObject;
    public final int mArg1;
    public final int mArg2;

    /**
     * Arguments arrive as (arg1, arg2, opCode, object), so new DispatchEvent(5, 7, 1, x) runs code
     * 1 with 5 and 7.
     */
    public DispatchEvent(int i, int j, int k, Object obj) {
        this.mOpCode = k;
        this.mObject = obj;
        this.mArg1 = i;
        this.mArg2 = j;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) mObject, mArg1, mArg2, completer);
    }

    @Override
    public void invoke(Object invokeListener0) {
        int opcode = this.mOpCode;
        int arg1 = this.mArg1;
        int arg2 = this.mArg2;
        Object obj = this.mObject;
        // Only code 1 takes the first branch; every other value, including 0, falls to the
        // default.
        switch (opcode) {
            case 1:
                com.applovin.exoplayer2.a.a_2.z(
                        (com.applovin.exoplayer2.a.b_2.a_2) obj, arg1, arg2,
                        (com.applovin.exoplayer2.a.b_2) invokeListener0);
                break;
            default:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) obj, arg1, arg2, (AnalyticsListener) invokeListener0);
                break;
        }
    }
}
