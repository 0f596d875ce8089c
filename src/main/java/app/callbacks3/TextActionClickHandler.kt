/*
 * Routes text actions on the image translation screen by action code: 0 copies, 1 shares, and any
 * other code shows an error message. Copy and share use the same gate. While isLoading is true and
 * retryCount is below maxRetries, users without IS_PURCHASED go to PremiumActivity instead.
 */
package app.callbacks3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import app.language.utils.createRecentStore
import app.language.utils.isLoading
import app.language.utils.maxRetries
import app.language.utils.showSingleToast
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity

class TextActionClickHandler(private val activity: ImageTranslationActivity, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.action) {
            0 -> this.onCopyClick(p1 as View)
            1 -> this.onShareClick(p1 as View)
            else -> {
                // The loader is hidden and noInternet is cleared even when no message arrives; a
                // null message shows no toast.
                var result = p1 as String?
                this.activity.binding.viewLoading.visibility = View.GONE
                this.activity.noInternet = false
                if (result != null) {
                    // A message containing this text, in any case, is replaced by the localized
                    // no-internet string.
                    if (result.contains("No address associated", true)) {
                        result = this.activity.getString(R.string.no_internet)
                    }
                    this.activity.showSingleToast(result)
                }
            }
        }
    }

    private fun onCopyClick(view: View) {
        // Example: if maxRetries were 2, an unpurchased user tapping during loading is sent to the
        // premium screen twice. The third tap copies the text and resets retryCount to 0.
        if (isLoading && this.activity.retryCount < maxRetries) {
            val store = this.activity.createRecentStore()
            if (!store.prefs.getBoolean("IS_PURCHASED", false)) {
                this.activity.retryCount++
                val intent = Intent(this.activity, PremiumActivity::class.java)
                intent.putExtra("copyText", true)
                this.activity.startActivity(intent)
                return
            }
        }
        this.activity.retryCount = 0
        val text = this.activity.currentText()
        // Empty text copies nothing and shows no toast, though retryCount has already been reset.
        if (text.length > 0) {
            val clipboard = this.activity.getSystemService("clipboard") as ClipboardManager
            val clip = ClipData.newPlainText("your_text_to_be_copied", text)
            clipboard.setPrimaryClip(clip)
            val message = this.activity.getString(R.string.copied)
            this.activity.showSingleToast(message)
        }
    }

    private fun onShareClick(view: View) {
        // Uses the same gate and copyText extra as copying, so copy and share taps advance one
        // shared retryCount.
        if (isLoading && this.activity.retryCount < maxRetries) {
            val store = this.activity.createRecentStore()
            if (!store.prefs.getBoolean("IS_PURCHASED", false)) {
                this.activity.retryCount++
                val intent = Intent(this.activity, PremiumActivity::class.java)
                intent.putExtra("copyText", true)
                this.activity.startActivity(intent)
                return
            }
        }
        this.activity.retryCount = 0
        val text = this.activity.currentText()
        if (text.length > 0) {
            // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
            // accepts text.
            val intent = Intent("android.intent.action.SEND")
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.TEXT", text as CharSequence)
            this.activity.startActivity(Intent.createChooser(intent, "Share via"))
        }
    }
}
