package billing

import ads2.CoreController
import callback.CloseCallback

/**
 * The close listener each screen registers with the ad SDK when it resumes, so that the SDK's
 * close events reach the screen in front. [kind] names the screen: 2 app language, 4 cropper,
 * 5 favourites, 6 history, 7 image translation, 8 home, 9 onboarding, 10 phrases, 11 phrase
 * sentences, 15 full-screen translation, 16 saved conversations, 17 saved translations. Every
 * screen moves on from an ad through the show callback it passes with the ad, so a close needs no
 * further step here.
 */
class AdDismissCallback(@JvmField val target: Any, @JvmField val kind: Int) : CloseCallback {
    override fun dismiss() {
    }

    companion object {
        /** Clears the SDK's close listener if [target] still holds it, so a destroyed screen isn't kept. */
        @JvmStatic
        fun release(target: Any) {
            val controller = CoreController.getInstance()
            if ((controller.listener as? AdDismissCallback)?.target === target) {
                controller.listener = null
            }
        }
    }
}
