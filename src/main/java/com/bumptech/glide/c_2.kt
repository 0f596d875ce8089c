package com.bumptech.glide

import android.content.Context
import android.widget.Toast

/** Short messages of the app; kind tells a success (1) from a failure (3), both shown as a toast. */
object c_2 {
    @JvmStatic
    fun q(context: Context, message: String, kind: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
