/*
 * For variant 0, starts the activity's camera and returns Unit; any other variant only builds and
 * returns a CameraOrientationListener.
 */
package app.callbacks3

import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity

class CameraStartupAction(private val activity: CameraActivity, private val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                this.activity.startCamera()
                Unit
            }
            else -> CameraOrientationListener(this.activity)
        }
    }
}
