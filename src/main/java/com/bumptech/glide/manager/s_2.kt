package com.bumptech.glide.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import callbacks.DataUpdateListener

/**
 * A screen's connectivity receiver: each network change tells the screen to refresh. [kind] 2 is
 * the only kind the screens register.
 */
class s_2(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (target as DataUpdateListener).onDataUpdated()
    }
}
