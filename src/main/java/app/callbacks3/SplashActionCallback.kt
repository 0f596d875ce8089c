/*
 * Both type values call routeFromIntent, so the type changes nothing.
 */
package app.callbacks3

import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity

class SplashActionCallback(
    val activity: SplashActivity,
    val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> activity.routeFromIntent()
            else -> activity.routeFromIntent()
        }
    }
}
