/*
 * Captures three values so that a callback from either of two single-method interfaces can forward
 * them, together with the call's own arguments, to one static method. The first constructor suits
 * create and the second suits then; calling the other method fails a cast with ClassCastException.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class d_2 implements DefaultTrackSelector.TrackInfo.Factory, SuccessContinuation {
    /**
     * Primary instance information holder.
     */
    public final Object b;

    /**
     * Flag passed through to the delegated call.
     */
    public final boolean a;

    /**
     * Secondary instance information holder.
     */
    public final Object c;

    public d_2(DefaultTrackSelector target, DefaultTrackSelector.Parameters source, boolean flag) {
        this.b = target;
        this.c = source;
        this.a = flag;
    }

    public d_2(ConfigCacheClient target, boolean flag, ConfigContainer source) {
        this.b = target;
        this.a = flag;
        this.c = source;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List create(int rendererIndex, TrackGroup group, int[] tracks) {
        // Prepends the captured selector, parameters and flag to the three track arguments.
        return DefaultTrackSelector.e((DefaultTrackSelector) b, (DefaultTrackSelector.Parameters) c, a, rendererIndex, group, tracks);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Task then(Object ref) {
        // The continuation's input is cast to Void, so only a null result passes through to
        // ConfigCacheClient.b.
        return ConfigCacheClient.b((ConfigCacheClient) b, a, (ConfigContainer) c, (Void) ref);
    }
}
