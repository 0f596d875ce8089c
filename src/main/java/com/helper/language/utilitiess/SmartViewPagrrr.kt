/*
 * A ViewPager that pages through the child views declared inside it in layout, rather than an
 * adapter supplied from outside. When inflation finishes, it builds an adapter over those children
 * and asks the optional pageTitleCallBack for titles. Both touch handlers read one swipeEnabled
 * flag, which isUserIntercept switches. The constructor also swaps the pager's internal scroller
 * for MyScroller.
 */
package com.helper.language.utilitiess

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

@Keep
open class SmartViewPagrrr @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var swipeEnabled = false
    var pageTitleCallBack: ((Int) -> Any?)? = null

    init {
        setMyScroller()
        swipeEnabled = true
    }

    /**
     * Reflection overwrites ViewPager's private mScroller field. If the field cannot be found or
     * set, the exception is only printed and the default scroller stays in place.
     */
    private fun setMyScroller() {
        try {
            val viewpager = ViewPager::class.java
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller[this] = MyScroller(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isUserIntercept(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val children = childCount
        // Keeps every page alive at once so the pager never tries to rebuild a child. For example,
        // with three children the limit is two.
        offscreenPageLimit = children - 1
        adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return children
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }

            // Hands back the child that is already attached instead of creating a view, so the
            // page count is the child count captured at inflation.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return container.getChildAt(position)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return if (pageTitleCallBack != null) {
                    // Whatever the callback returns is cast to CharSequence?, so it must return
                    // text or null.
                    pageTitleCallBack!!.invoke(position) as CharSequence?
                } else super.getPageTitle(position)
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // While swiping is disabled, both handlers return false, so touch events are neither
        // intercepted nor consumed.
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else swipeEnabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else swipeEnabled
    }
}
