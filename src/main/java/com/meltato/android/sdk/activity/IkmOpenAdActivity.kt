package com.meltato.android.sdk.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.sdk_bmik.OpenAdBackPressCloseCallback
import com.google.sdk_bmik.OpenAdLoadingSwitch
import kotlinx.coroutines.launch
import listener.AdRequestListener

/**
 * The SDK's own full-screen app-open screen: it shows a loading spinner, then its content, closes
 * on back unless closing is blocked, and tells [popupListener] that it was shown and dismissed.
 */
class IkmOpenAdActivity : AppCompatActivity() {
    /** While set, back presses do not close the screen. */
    @JvmField
    var isBackPressBlocked = false

    /** True until the content replaces the loading spinner. */
    @JvmField
    var isLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val loadingView = ProgressBar(this)
        val contentView = FrameLayout(this)
        contentView.visibility = View.GONE
        root.addView(contentView)
        root.addView(loadingView)
        setContentView(root)
        onBackPressedDispatcher.addCallback(this, OpenAdBackPressCloseCallback(this))
        lifecycleScope.launch {
            OpenAdLoadingSwitch(this@IkmOpenAdActivity, loadingView, contentView).showContentAfterDelay()
        }
        popupListener?.onAdsShowed(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            popupListener?.onAdsDismiss()
            popupListener = null
        }
    }

    companion object {
        /** The listener of the show that started this screen. */
        @JvmStatic
        var popupListener: AdRequestListener? = null
    }
}
