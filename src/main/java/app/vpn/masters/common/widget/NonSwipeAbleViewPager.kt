/*
 * ViewPager whose paging is switched off while swipeLocked is true, which is the default. It then
 * reports that it cannot scroll and ignores every touch, so the user cannot drag between pages.
 */
package app.vpn.masters.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeAbleViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    var swipeLocked: Boolean = true

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (swipeLocked) return false
        return super.canScrollHorizontally(direction);
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Not intercepting leaves touches to the page's own children.
        if (swipeLocked) return false
        return super.onInterceptTouchEvent(ev);
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (swipeLocked) return false
        return super.onTouchEvent(ev);
    }

}
