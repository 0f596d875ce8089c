/*
 * Supplies a few platform objects by integer code through shared instances kept in the companion
 * object. Code 2 gives a main-looper async handler and code 3 an ExoPlayer load control; 13 to 16
 * and 18 give Unit, and every other code creates a new MediaPlayer on each call.
 */
package ads.core

import android.media.MediaPlayer
import android.os.Looper
import androidx.core.os.HandlerCompat
import com.google.android.exoplayer2.DefaultLoadControl

class LazyProvider(val provider: Int) : () -> Any? {

    companion object {
        val provider0 = LazyProvider(0)
        val provider1 = LazyProvider(1)
        val provider2 = LazyProvider(2)
        val provider3 = LazyProvider(3)
        val provider4 = LazyProvider(4)
        val provider5 = LazyProvider(5)
        val provider6 = LazyProvider(6)
        val provider7 = LazyProvider(7)
        val provider8 = LazyProvider(8)
        val provider9 = LazyProvider(9)
        val provider10 = LazyProvider(10)
        val provider11 = LazyProvider(11)
        val provider12 = LazyProvider(12)
        val provider13 = LazyProvider(13)
        val provider14 = LazyProvider(14)
        /**
         * JvmField exposes this provider to Java callers as a static field, without a getter.
         */
        @JvmField
        val provider15 = LazyProvider(15)
        val provider16 = LazyProvider(16)
        val provider17 = LazyProvider(17)

        /** The MediaPlayer provider (17) under the name the phrase screen reads. */
        @JvmField
        val mediaPlayerInitializer = provider17
        val provider18 = LazyProvider(18)
        val provider19 = LazyProvider(19)
    }

    override fun invoke(): Any? {
        return when (provider) {
            2 -> HandlerCompat.createAsync(Looper.getMainLooper())
            // In the builder's parameter order: keep at least 500 ms and at most 50000 ms
            // buffered, and need 500 ms to start playback or to resume after a rebuffer.
            3 -> DefaultLoadControl.Builder()
                .setBufferDurationsMs(500, 50000, 500, 500).build()

            13, 14, 15, 16 -> Unit
            17 -> MediaPlayer()
            18 -> Unit
            else -> MediaPlayer()
        }
    }
}
