/*
 * Supplies fresh instances, shared objects and configuration values for dependency wiring,
 * choosing each one by an integer kind when invoked. The companion object keeps one preset
 * instance for every kind from 0 to 29, so callers pick a named constant instead of a raw number.
 * Kinds 13 to 15 hand back a factory object through factoryFunction, and kinds 19 and 20 create
 * thread pools whose core threads start at once.
 */
package ads.core

import android.content.Intent
import android.os.Build
import com.chartboost.sdk.impl.a_2
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class ServiceFactory(@JvmField val kind: Int) : Function0<Any?> {
    /**
     * Kind 13 maps to AdUnitHandlerFactory and 14 to ControllerFactory; every other kind,
     * including 15, gets ViewControllerFactory, so an unrelated kind never fails here.
     */
    fun factoryFunction() =
        when (kind) {
            13 -> AdUnitHandlerFactory
            14 -> ControllerFactory
            else -> ViewControllerFactory
        }

    /**
     * Constructor-based kinds create a new instance on every call, so invoking the same preset
     * twice yields two separate maps, queues, references or executors.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> AdUnitStore()
            1 -> TimeProvider()
            2 -> CacheManager()
            3 -> DeviceInfoCollector()
            4 -> NetworkStatusProvider()
            5 -> DefaultErrorHandler
            6 -> DefaultLogger
            7 -> AssetDownloader()
            8 -> ImpressionCounter()
            9 -> a_2()
            10 -> ConcurrentHashMap<Any, Any>()
            11 -> ConcurrentHashMap<Any, Any>()
            // Returns the platform API level as a boxed Int, read when the call is made.
            12 -> Build.VERSION.SDK_INT
            13 -> factoryFunction()
            14 -> factoryFunction()
            15 -> factoryFunction()
            16 -> Unit
            17 -> TaskQueue()
            18 -> JSONObject()
            // Two core threads are made by AdThreadFactory and started immediately, so the first
            // scheduled task does not wait for a thread to be created.
            19 -> ScheduledThreadPoolExecutor(2, AdThreadFactory()).apply { prestartAllCoreThreads() }
            // Core and maximum sizes are both 4, so the 10-second keep-alive never applies. The
            // unbounded PriorityBlockingQueue has no comparator and orders tasks by their natural
            // ordering, so every queued Runnable must be Comparable.
            20 -> ThreadPoolExecutor(4, 4, 10L, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>()).apply { prestartAllCoreThreads() }
            21 -> {
                // all values of the event enums in one list
                val sources: Array<Array<out Any>> = arrayOf(
                    CacheEventType.values(),
                    ShowEventType.values(),
                    ClickEventType.values(),
                    LoadEventType.values(),
                    VideoEventType.values(),
                    NavigationEventType.values(),
                    ErrorEventType.values(),
                    MiscEventType.values()
                )
                // The capacity is summed up front so the list never regrows; for example, enums of
                // 3 and 5 values give a capacity of 8. Entries follow the order of sources, with
                // each enum in declaration order.
                var size = 0
                for (source in sources) {
                    size += source.size
                }
                val list = ArrayList<Any>(size)
                for (source in sources) {
                    list.addAll(source)
                }
                list
            }
            22 -> AtomicReference<Any?>()
            23 -> AtomicReference<Any?>()
            24 -> AtomicInteger()
            // TreeSet treats elements its comparator finds equal as duplicates, so of two entries
            // comparing as 0 only the first is kept.
            25 -> TreeSet<Any>(androidx.compose.foundation.text.selection.b_2(RequestPrioritySelector, 1))
            // Each call returns a new ACTION_VIEW intent that does not yet carry any data or
            // flags.
            26 -> Intent(Intent.ACTION_VIEW)
            27 -> ApplicationComponent()
            28 -> SdkConfiguration()
            else -> UiPoster()
        }

    /**
     * Kind 29 is reached only through the else branch, so any kind above 28 also yields a
     * UiPoster.
     */
    companion object {
        @JvmField val AD_UNIT_STORE: ServiceFactory = ServiceFactory(0)
        @JvmField val TIME_PROVIDER: ServiceFactory = ServiceFactory(1)
        @JvmField val CACHE_MANAGER: ServiceFactory = ServiceFactory(2)
        @JvmField val DEVICE_INFO_COLLECTOR: ServiceFactory = ServiceFactory(3)
        @JvmField val NETWORK_STATUS_PROVIDER: ServiceFactory = ServiceFactory(4)
        @JvmField val ERROR_HANDLER: ServiceFactory = ServiceFactory(5)
        @JvmField val LOGGER: ServiceFactory = ServiceFactory(6)
        @JvmField val ASSET_DOWNLOADER: ServiceFactory = ServiceFactory(7)
        @JvmField val IMPRESSION_COUNTER: ServiceFactory = ServiceFactory(8)
        @JvmField val IMPL_SERVICE: ServiceFactory = ServiceFactory(9)
        @JvmField val PRIMARY_MAP: ServiceFactory = ServiceFactory(10)
        @JvmField val SECONDARY_MAP: ServiceFactory = ServiceFactory(11)
        @JvmField val SDK_VERSION: ServiceFactory = ServiceFactory(12)
        @JvmField val AD_UNIT_HANDLER_FACTORY: ServiceFactory = ServiceFactory(13)
        @JvmField val CONTROLLER_FACTORY: ServiceFactory = ServiceFactory(14)
        @JvmField val VIEW_CONTROLLER_FACTORY: ServiceFactory = ServiceFactory(15)
        @JvmField val UNIT_VALUE: ServiceFactory = ServiceFactory(16)
        @JvmField val TASK_QUEUE: ServiceFactory = ServiceFactory(17)
        @JvmField val EMPTY_JSON: ServiceFactory = ServiceFactory(18)
        @JvmField val SCHEDULED_EXECUTOR: ServiceFactory = ServiceFactory(19)
        @JvmField val PRIORITY_EXECUTOR: ServiceFactory = ServiceFactory(20)
        @JvmField val EVENT_TYPES: ServiceFactory = ServiceFactory(21)
        @JvmField val PRIMARY_REFERENCE: ServiceFactory = ServiceFactory(22)
        @JvmField val SECONDARY_REFERENCE: ServiceFactory = ServiceFactory(23)
        @JvmField val COUNTER: ServiceFactory = ServiceFactory(24)
        @JvmField val PRIORITY_SET: ServiceFactory = ServiceFactory(25)
        @JvmField val VIEW_INTENT: ServiceFactory = ServiceFactory(26)
        @JvmField val APPLICATION_COMPONENT: ServiceFactory = ServiceFactory(27)
        @JvmField val SDK_CONFIGURATION: ServiceFactory = ServiceFactory(28)
        @JvmField val UI_POSTER: ServiceFactory = ServiceFactory(29)
    }
}
