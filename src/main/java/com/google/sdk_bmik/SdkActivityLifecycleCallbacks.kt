package com.google.sdk_bmik

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the SDK's list of live activities ([AppStateHolder.trackActivity]), which the ad and
 * dialog code picks its host activity from. autoUpdate and isTest are the SDK start flags.
 */
class SdkActivityLifecycleCallbacks(
    val autoUpdate: Boolean,
    val isTest: Boolean
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppStateHolder.trackActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        AppStateHolder.trackActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
