/*
 * Builds one of two camera objects picked by kind: 0 gives a CameraRenderer using the EGL and flag
 * holders of the shared ScopeHolder, and any other value gives a CameraProcessor with its flag and
 * error callbacks. p1 is only used by the renderer and p5 only by the processor.
 */
package ads.core

import android.content.Context
import android.view.SurfaceView

class ViewFactory(
    val scope: ScopeHolder,
    val kind: Int
) : Function5<Context, SurfaceView, AdDebugHolder2?, AdPositionProvider, AdPositionState, Any> {
    override fun invoke(p1: Context, p2: SurfaceView, p3: AdDebugHolder2?, p4: AdPositionProvider, p5: AdPositionState): Any {
        when (kind) {
            0 -> {
                // Each holder value is cast, so a holder storing the wrong type throws
                // ClassCastException.
                val a1 = this.scope.eglHolder.value
                val egld1 = a1 as EglHolder
                val a2 = this.scope.flagCallback.value
                val fl = a2 as FlagCallback
                return CameraRenderer(p1, egld1, p2, p3, p4, fl)
            }
            else -> {
                val a1 = this.scope.flagCallback.value
                val flag = a1 as FlagCallback
                val a2 = this.scope.errorCallback.value
                val erro = a2 as ErrorCallback
                return CameraProcessor(p2, p3, p4, flag, erro, p5)
            }
        }
    }
}
