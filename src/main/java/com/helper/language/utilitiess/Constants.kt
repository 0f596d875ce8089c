package com.helper.language.utilitiess

/** App-wide values of the dictionary screens. */
object Constants {
    /** Time (elapsedRealtime) of the last click that isDoubleClick let through. */
    @JvmField
    var mLastClickTime: Long = 0L
}
