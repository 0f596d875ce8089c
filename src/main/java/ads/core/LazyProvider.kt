package ads.core

import android.media.MediaPlayer
import android.os.Looper
import androidx.core.os.HandlerCompat
import com.google.android.exoplayer2.DefaultLoadControl
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Each instance supplies one dependency, chosen by its provider number when invoked.
 */
class LazyProvider(val provider: Int) : () -> Any? {

    companion object {
        /**
         * Shared instances for numbers 0 to 19; any number outside 0 to 18 falls back to a new
         * MediaPlayer.
         */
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
        val provider15 = LazyProvider(15)
        val provider16 = LazyProvider(16)
        val provider17 = LazyProvider(17)
        val provider18 = LazyProvider(18)
        val provider19 = LazyProvider(19)
    }

    fun getTrailers(): l9.a0_2 {
        return when (provider) {
            // Numbers 11 and 12 also reach this through invoke, so they throw
            // IllegalStateException.
            10 -> ua.a_2.P()
            else -> throw IllegalStateException("trailers not available")
        }
    }

    fun createDataSource(): SerialDescriptor {
        return when (provider) {
            // Number 9, and any other number outside 5 to 8, gets the default source.
            5 -> h9.y_2.b
            6 -> h9.t_2.b
            7 -> h9.p_2.b
            8 -> h9.w_2.b
            else -> h9.e_2.b
        }
    }

    override fun invoke(): Any? {
        return when (provider) {
            0 -> AppIdStore
            1 -> Base64Wrapper()
            2 -> HandlerCompat.createAsync(Looper.getMainLooper())
            // Buffers: 500 ms minimum, 50000 ms maximum, 500 ms before playback starts and 500 ms
            // after a rebuffer.
            3 -> DefaultLoadControl.Builder()
                .setBufferDurationsMs(500, 50000, 500, 500).build()

            4 -> AdIdInitializer.get().factoryHolder.value
            5, 6, 7, 8, 9 -> createDataSource()
            10, 11, 12 -> getTrailers()
            13, 14, 15, 16 -> Unit
            // Every call creates a new MediaPlayer that the caller then owns.
            17 -> MediaPlayer()
            18 -> Unit
            else -> MediaPlayer()
        }
    }
}
