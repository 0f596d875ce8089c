/*
 * Builds an AdUnitHandler from nine collaborators, passing each argument through unchanged and in
 * the same order; the operator invoke lets callers write AdUnitHandlerFactory(...) as if calling a
 * constructor.
 */
package ads.core

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

object AdUnitHandlerFactory {
    operator fun invoke(
        p0: AdUnitLoader,
        p1: AdController,
        p2: Handler,
        p3: AtomicReference<*>,
        p4: ScheduledExecutorService,
        p5: AdApiCallbackSender,
        p6: TrackerLoader,
        p7: Base64Wrapper,
        p8: EventTrackerExtensions
    ): AdUnitHandler =
        AdUnitHandler(
            p0,
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8
        )
}
