package com.meltato.android.sdk.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.sdk_bmik.BackPressCallback
import com.google.sdk_bmik.InterAdCountdownTimer

/**
 * The SDK's own full-screen interstitial screen: a countdown runs in the close mark, after which
 * the mark closes the screen; back closes it unless an ad is showing.
 */
class IkmInterAdActivity : AppCompatActivity() {
    /** While an ad is showing, back presses are swallowed. */
    @JvmField
    var isAdShowing = false

    /** True while the close countdown runs. */
    @JvmField
    var isCountingDown = false

    /** Set once the close mark has appeared. */
    @JvmField
    var isCanClose = true

    private var countdown: InterAdCountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val closeView = TextView(this)
        root.addView(
            closeView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
        setContentView(root)
        closeView.setOnClickListener {
            if (!isCountingDown) {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        isCountingDown = true
        countdown = InterAdCountdownTimer(closeView, this).also { it.start() }
    }

    override fun onDestroy() {
        countdown?.cancel()
        super.onDestroy()
    }
}
