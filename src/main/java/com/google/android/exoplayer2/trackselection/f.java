/*
 * Holds four static methods that take an ExoTrackSelection and ignore every argument: three have
 * empty bodies and d always returns false.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.chunk.Chunk;

import java.util.List;

public abstract class f {
    public static void a(ExoTrackSelection exoTrackSelection) {
    }

    public static void b(ExoTrackSelection queue, boolean playWhenReady) {
    }

    public static void c(ExoTrackSelection exoTrackSelection) {
    }

    public static boolean d(ExoTrackSelection queue, long loadPositionUs, Chunk loadingChunk, List mediaChunks) {
        return false;
    }
}
