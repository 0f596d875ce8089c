/*
 * Holds shared constants and static helpers. A one-time init wires lifecycle, UI-mode, display and
 * HDMI-audio observers into singleton holders. There are also hex-digit parsing, serial-descriptor
 * conversions, a lock-free walk along a linked chain of segments, and KType-to-KClass resolution.
 * Subclasses supply the two abstract request methods. Only init touches mutable shared state: it
 * reads ACTIVATION_STATE before wiring anything. The other helpers only read CLOSED and
 * EMPTY_DESCRIPTORS.
 */
package billing

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.view.WindowManager
import ads.core.d2
import ads.core.gd
import ads.core.ia_2
import ads.core.l3_2
import ads.core.m7_2
import ads.core.pc
import ads.core.q1_2
import ads.core.zb_2
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KType

abstract class AppInitHelper {
    abstract fun requestWithId(context: Context, id: String, config: c7.d_2, group: g0.j_2, callback: j3.a_2)

    abstract fun request(context: Context, config: c7.d_2, group: g0.j_2, callback: j3.a_2)

    companion object {
        // Lowercase digits indexed by nibble value from 0 to 15; for example, index 10 is 'a'.
        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        // A shared empty array that toTypedArray returns for null or empty lists, so no new array
        // is allocated in that case.
        @JvmField
        val EMPTY_DESCRIPTORS: Array<SerialDescriptor> = arrayOf()

        @JvmField
        val DEFAULT_POOL = gd(10)

        @JvmField
        val ACTIVATION_STATE = g0.h0_2(1)

        // A sentinel that can sit in a segment's next link. findOrCreateSegment returns it as soon
        // as it meets it.
        @JvmField
        val CLOSED = g0.a_2("CLOSED", 4)

        /** Registers the lifecycle, display and HDMI observers once per process. */
        @JvmStatic
        fun init(context: Context) {
            val state = ACTIVATION_STATE
            val applicationContext = context.applicationContext
            u8.a0_2.E(applicationContext, "Application Context cannot be null")

            // The flag b is set first, before any observer or receiver is registered.
            if (!state.a()) {
                state.b = true
                val manager = l3_2.b()
                val handlerFactory = t9.d_2(24)
                val handler = Handler()
                manager.d = zb_2(handler, applicationContext, handlerFactory, manager)

                val lifecycleCallbacks = d2.d
                // Activity lifecycle callbacks can only be registered on an Application. For any
                // other context type both registrations are skipped, but the rest of the wiring
                // still runs.
                val isApplication = applicationContext is Application
                if (isApplication) {
                    (applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
                }

                // The cast is nullable because getSystemService may return null for an unavailable
                // service.
                h0.a_2.i = applicationContext.getSystemService("uimode") as UiModeManager?

                m7_2.c = applicationContext.resources.displayMetrics.density
                m7_2.a = applicationContext.getSystemService("window") as WindowManager?

                val filter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
                // The receiver is registered on the application context, so it is not tied to any
                // single activity.
                applicationContext.registerReceiver(pc(), filter)

                q1_2.b.a = applicationContext.applicationContext

                val tracker = ia_2.f
                // This has its own guard, tracker.c, which is set only after the observer's state
                // has been copied into the tracker.
                if (!tracker.c) {
                    val observer = tracker.d
                    if (isApplication) {
                        (applicationContext as Application).registerActivityLifecycleCallbacks(observer)
                    }
                    observer.c = tracker
                    observer.a = true
                    // The observer's current value is read once. It is stored in b, passed to b(),
                    // and mirrored into tracker.e, so observer and tracker start from the same
                    // value.
                    val current = observer.a()
                    observer.b = current
                    observer.b(current)
                    tracker.e = observer.b
                    tracker.c = true
                }
            }
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // Both letter cases are accepted: 'C' gives 'C' - 'A' + 10 = 12, and '7' gives 7. Any
            // other character throws.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f', in 'A'..'F' -> c - (if (c in 'a'..'f') 'a' else 'A') + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        // g9.l_2 descriptors supply their own name set. Any other descriptor has its element names
        // copied into a HashSet sized to the element count, so duplicate names collapse into one
        // entry.
        @JvmStatic
        fun toSet(descriptor: SerialDescriptor): Set<String> = when (descriptor) {
            is g9.l_2 -> descriptor.a()
            else -> HashSet<String>(descriptor.elementsCount).let { set ->
                for (i in 0 until descriptor.elementsCount) {
                    set.add(descriptor.getElementName(i))
                }
                set
            }
        }

        @JvmStatic
        fun toTypedArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> =
            list.let {
                // Null and empty lists both map to the shared EMPTY_DESCRIPTORS.
                if (it.isNullOrEmpty()) null else it.toTypedArray()
            } ?: EMPTY_DESCRIPTORS

        @JvmStatic
        fun findOrCreateSegment(start: z8.x_2, id: Long, createSegment: (Long, z8.x_2) -> z8.x_2): Any {
            var current = start
            while (current.c < id || current.c()) {
                val next = z8.d_2.a.get(current)
                val closed = CLOSED
                if (next === closed) {
                    return closed
                }
                var nextSegment = next as z8.x_2?
                if (nextSegment == null) {
                    nextSegment = createSegment(current.c + 1L, current)
                    // install the new segment unless another thread linked one first
                    var installed = false
                    while (true) {
                        val updater = z8.d_2.a
                        // The CAS succeeds only while the link is still null. If it fails and the
                        // link is now set, the locally created segment is dropped and the outer
                        // loop rereads the link, so concurrent callers follow one shared
                        // successor.
                        if (updater.compareAndSet(current, null, nextSegment)) {
                            installed = true
                            break
                        }
                        if (updater.get(current) != null) {
                            installed = false
                            break
                        }
                    }
                    if (!installed) {
                        continue
                    }
                    // This check runs only when this thread installed the successor.
                    if (current.c()) {
                        current.d()
                    }
                }
                current = nextSegment
            }
            return current
        }

        @JvmStatic
        fun asKClass(type: KType): KClass<*> = when (val classifier = type.classifier) {
            is KClass<*> -> classifier
            else -> throw IllegalStateException("Only KClass supported as classifier, got $classifier")
        }
    }
}
