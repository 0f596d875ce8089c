/*
 * Hosts a ViewPager that fills the frame and builds each page on demand from the current image
 * list: an image taking the free height, plus a centred caption when the item has a title.
 * setImages swaps the list, installs a fresh adapter and restarts the timer. The timer's
 * background thread posts a SliderTask to the main looper every PERIOD_MS. Page selections, clicks
 * and raw touch actions go to whichever listener is set at that moment, so listeners may be set
 * before or after the images.
 */
package translate.all.language.translator.cameratranslator.slider.imageslider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.slider.animation.SlideAnimation
import app.slider.model.ImageItem
import sliderlisteners.PageListener
import sliderlisteners.SliderCallback
import sliderlisteners.SliderListener
import slidertasks.SliderTask
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * A carousel of images with captions that moves to the next page every few seconds, as on the
 * premium screen. A touch on a page is reported to the touch listener, which pauses and restarts
 * the timer.
 */
class ImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val pager = ViewPager(context)
    /**
     * The Timer runs on its own thread and views may only be changed on the main thread, so each
     * tick is posted through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var images: List<ImageItem> = emptyList()
    private var itemClickListener: SliderListener? = null
    private var itemChangeListener: SliderCallback? = null
    private var touchListener: PageListener? = null

    /** Moves the pages on; cancelled while a finger is on the slider. */
    @JvmField
    var timer = Timer()

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                itemChangeListener?.onItemChanged(position)
            }
        })
    }

    fun setImages(items: List<ImageItem>) {
        images = items
        // A new adapter is installed instead of notifying the old one, so the pager builds its
        // pages again from the new list.
        pager.adapter = Pages()
        startTimer(PERIOD_MS)
    }

    fun setSlideAnimation(animation: SlideAnimation) {
        when (animation) {
            SlideAnimation.ZOOM_OUT -> pager.setPageTransformer(true) { page, position ->
                val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = 1f - 0.5f * abs(position).coerceAtMost(1f)
            }
        }
    }

    fun setItemClickListener(listener: SliderListener) {
        itemClickListener = listener
    }

    fun setItemChangeListener(listener: SliderCallback) {
        itemChangeListener = listener
    }

    fun setTouchListener(listener: PageListener) {
        touchListener = listener
    }

    /** Restarts the timer: the first move after [delay] ms, then one every few seconds. */
    fun startTimer(delay: Long) {
        // A cancelled Timer cannot schedule again, so it is replaced; cancelling first keeps a
        // single schedule running.
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                mainHandler.post(SliderTask(this@ImageSlider, 0))
            }
        }, delay, PERIOD_MS)
    }

    /** Shows the next page, going back to the first after the last. */
    fun showNextPage() {
        val count = pager.adapter?.count ?: 0
        if (count > 0) {
            // With 4 pages and page 3 shown, (3 + 1) % 4 = 0 goes back to the first; the count
            // check keeps an empty pager from dividing by zero.
            pager.setCurrentItem((pager.currentItem + 1) % count, true)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the timer thread so that no more moves are posted to a detached view.
        timer.cancel()
        super.onDetachedFromWindow()
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount(): Int = images.size

        /**
         * Each page is keyed by its own view, which instantiateItem returns.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        @SuppressLint("ClickableViewAccessibility")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = images[position]
            val page = LinearLayout(container.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
            }
            val image = ImageView(container.context).apply {
                setImageResource(item.imageRes)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // Height 0 with weight 1 lets the image take whatever height the caption leaves.
            page.addView(image, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            if (item.title != null) {
                page.addView(TextView(container.context).apply {
                    text = item.title
                    gravity = Gravity.CENTER
                })
            }
            page.setOnClickListener { itemClickListener?.onItemSelected(position) }
            page.setOnTouchListener { _, event ->
                when (event.action) {
                    // The listener receives 1 for down, 2 for up and 3 for move; other actions,
                    // such as cancel, are not reported.
                    MotionEvent.ACTION_DOWN -> touchListener?.onTouchStateChanged(1)
                    MotionEvent.ACTION_UP -> touchListener?.onTouchStateChanged(2)
                    MotionEvent.ACTION_MOVE -> touchListener?.onTouchStateChanged(3)
                }
                // Returning false leaves the event unconsumed, so the page's click listener still
                // receives taps.
                false
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Undoes the addView made in instantiateItem for the same page.
            container.removeView(obj as View)
        }
    }

    companion object {
        /** Time between two automatic page moves. */
        const val PERIOD_MS = 3000L
    }
}
