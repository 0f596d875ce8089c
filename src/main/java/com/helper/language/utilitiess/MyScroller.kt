package com.helper.language.utilitiess

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/** The scroller SmartViewPagrrr swaps in: page changes glide over a fixed 400 ms. */
class MyScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, DURATION)
    }

    private companion object {
        const val DURATION = 400
    }
}
