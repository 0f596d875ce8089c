/*
 * Builds an AdUnitController from the same nine collaborator types that AdUnitHandlerFactory and
 * ViewControllerFactory take, forwarding every argument unchanged and in order through an operator
 * invoke.
 */
package ads.core

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

object ControllerFactory {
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
    ): AdUnitController =
        AdUnitController(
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
