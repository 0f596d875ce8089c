package com.meltato.android.sdk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.google.sdk_bmik.LoadingAdTimeoutRunnable

/**
 * The SDK's loading screen shown while a full-screen ad is prepared: a spinner, with its timeout
 * runnable posted on the main handler every 2 s while the screen lives.
 */
class IkmLoadingAdActivity : AppCompatActivity() {
    @JvmField
    val handlerDelegate: Lazy<Handler?> = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val timeoutRunnable: LoadingAdTimeoutRunnable = LoadingAdTimeoutRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
        handlerDelegate.value?.postDelayed(timeoutRunnable, 2000L)
    }

    override fun onDestroy() {
        handlerDelegate.value?.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }
}
