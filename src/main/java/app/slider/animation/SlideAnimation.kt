package app.slider.animation

/**
 * How a slider animates from one page to the next.
 */
enum class SlideAnimation {
    /** The leaving page shrinks and fades while the next one comes in. */
    ZOOM_OUT
}
