/*
 * Drives the scroll animation of three dot-indicator styles from page-scroll events and reports
 * the indices crossed while scrolling. onPageScrolled treats this object as an
 * IndicatorScrollHandler and picks the indicator class from its type: 0 is DotsIndicator, 1 is
 * SpringDotsIndicator and any other value is WormDotsIndicator. It turns position plus offset into
 * a left dot, a right dot and a fraction. It then resizes and recolors the dots, moves one spring,
 * or moves and stretches two springs. lastPosition and lastNextPosition carry state between calls,
 * so each event can call the subclass's onPositionChanged for indices passed since the previous
 * one.
 */
package app.dots

import android.view.ViewGroup

import com.tbuonomo.viewpagerdotsindicator.DotsGradientDrawable
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Abstract class for the indicator animator.
 */
abstract class DotsIndicatorAnimator {

    /**
     * -1 means no in-range scroll event has been seen yet, which turns off the notifications
     * below.
     */
    var lastPosition = -1
    var lastNextPosition = -1

    /**
     * A subclass that does not implement IndicatorScrollHandler fails with ClassCastException on
     * the first cast.
     */
    fun onPageScrolled(positionOffset: Float, position: Int) {
        val scrollHandler = this as IndicatorScrollHandler
        val indicator = scrollHandler.indicator
        val type = scrollHandler.type
        val dotsCount = when (type) {
            0 -> (indicator as DotsIndicator).dots.size
            1 -> (indicator as SpringDotsIndicator).dots.size
            else -> (indicator as WormDotsIndicator).dots.size
        }
        // An exact landing on the last dot is nudged just below it so the last dot becomes the
        // right dot. With 5 dots, position 4 and offset 0, the value 4.0 becomes 3.9999, giving
        // left 3, right 4 and a fraction near 1 instead of an early return.
        val newPositionOffset = if (position + positionOffset == (dotsCount - 1).toFloat()) {
            (position + positionOffset) - 0.0001F
        } else {
            position + positionOffset
        }
        val selectedPosition = newPositionOffset.toInt()
        val nextPosition = selectedPosition + 1
        // Out-of-range events return before any animation, so the stored positions stay unchanged.
        if (nextPosition > dotsCount - 1 || selectedPosition < 0) return
        // This is the fractional part that drives every style, for example 2.3 gives about 0.3.
        val selectedPositionOffset = newPositionOffset % 1

        when (type) {
            0 -> {
                val animation = indicator as DotsIndicator
                // With dotsSize 16, j equal to 2 and fraction 0.25, the extra size is 16, so the
                // left dot gets 16 + 16 * 0.75 = 28 and the right dot gets 16 + 16 * 0.25 = 20.
                val biggestDotOffset = (animation.j - 1) * animation.dotsSize
                val leftDot = animation.dots[selectedPosition]
                ViewSizeHelper.applySize(
                    leftDot,
                    (animation.dotsSize + biggestDotOffset * (1 - selectedPositionOffset)).toInt()
                )
                if (nextPosition in 0..animation.dots.lastIndex) {
                    val rightDot = animation.dots[nextPosition]
                    ViewSizeHelper.applySize(
                        rightDot,
                        (animation.dotsSize + biggestDotOffset * selectedPositionOffset).toInt()
                    )
                    (leftDot.background as DotsGradientDrawable).let { leftDot ->
                        (rightDot.background as DotsGradientDrawable).let { rightDot ->
                            if (animation.selectedDotColor != animation.dotsColor) {
                                // middleColor runs from selectedDotColor to dotsColor as the
                                // fraction grows, and colorOffset below takes the same endpoints
                                // in reverse. Both results are cast to Int.
                                val middleColor = animation.n.evaluate(
                                    selectedPositionOffset,
                                    animation.selectedDotColor,
                                    animation.dotsColor
                                ) as Int
                                val colorOffset = animation.n.evaluate(
                                    selectedPositionOffset,
                                    animation.dotsColor,
                                    animation.selectedDotColor
                                ) as Int
                                rightDot.setColor(colorOffset)

                                // The !! throws when k is true and pager is null.
                                if (animation.k &&
                                    selectedPosition <= animation.pager!!.currentItem
                                ) {
                                    leftDot.setColor(animation.selectedDotColor)
                                } else {
                                    leftDot.setColor(middleColor)
                                }
                            }
                        }
                    }
                }
                animation.invalidate()
            }
            1 -> {
                val animation = indicator as SpringDotsIndicator
                val dotsSize = animation.dotsSize
                // Each step spans one dot plus spacing on both sides, for example dotsSize 16 and
                // spacing 8 at fraction 0.5 give 16 plus the left of the selected dot's parent.
                val finalX = (dotsSize + 2 * animation.dotsSpacing) * selectedPositionOffset +
                        (animation.dots[selectedPosition].parent as ViewGroup).left
                animation.p?.animateToFinalPosition(finalX)
            }
            else -> {
                val animation = indicator as WormDotsIndicator
                var finalXValues = (animation.dots[selectedPosition].parent as ViewGroup).left.toFloat()
                var finalWidthValues = (animation.dots[if (nextPosition != -1) nextPosition else selectedPosition].parent as ViewGroup).left.toFloat()
                // The 0.1 boundary falls in this first branch. With the left parent at 0, the
                // right parent at 40 and dotsSize 16, the middle phase gives width 56.
                if (0.0f <= selectedPositionOffset && selectedPositionOffset <= 0.1f) { // Left dot is still prioritary.
                    // Keep the left dot's position and its width.
                    finalWidthValues =
                        animation.dotsSize

                } else if (0.1f <= selectedPositionOffset && selectedPositionOffset <= 0.9f) { // It's time to move the right dot.
                    // We have to increase its width to the right. So we have to compensate by the left dot position and its width.
                    finalWidthValues =
                        animation.dotsSize + (finalWidthValues - finalXValues)

                } else { // Right dot is now prioritary.
                    // Move to the right dot's position with a single dot's width.
                    finalXValues =
                        finalWidthValues
                    finalWidthValues =
                        animation.dotsSize
                }
                // The animations run only when n and o are non-null.
                animation.n?.animateToFinalPosition(finalXValues)
                animation.o?.animateToFinalPosition(finalWidthValues)
            }
        }
        // Notify the positions passed since the last scroll event
        if (lastPosition != -1) {
            // Moving forward reports each index from lastPosition up to selectedPosition - 1, for
            // example 1 then 3 reports 1 and 2.
            if (selectedPosition > lastPosition) {
                for (i in lastPosition until selectedPosition) {
                    onPositionChanged(i)
                }
            }
            // Moving back reports lastNextPosition first and then every index from nextPosition +
            // 1 through lastNextPosition, for example 4 then 2 gives 4, then 3 and 4.
            if (nextPosition < lastNextPosition) {
                onPositionChanged(lastNextPosition)
                for (i in nextPosition + 1..lastNextPosition) {
                    onPositionChanged(i)
                }
            }
        }
        // This is stored only after the animation, so the next event compares against the dot pair
        // just drawn.
        lastPosition = selectedPosition
        lastNextPosition = nextPosition
    }

    abstract fun onPositionChanged(newPosition: Int)
}
