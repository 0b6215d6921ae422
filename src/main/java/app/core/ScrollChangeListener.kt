package app.core

import android.content.res.Resources
import androidx.core.widget.NestedScrollView
import app.response2.ForumSylelinFragment

/**
 * The forum response page's scroll listener: the back-to-top button follows the scroll, and the
 * next page of responses loads once less than a screen of them is left below (of the member the
 * list is filtered to, if any).
 */
class ScrollChangeListener(private val fragment: ForumSylelinFragment) : NestedScrollView.OnScrollChangeListener {
    private val preloadDistance = Resources.getSystem().displayMetrics.heightPixels

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.scrollFabHelper.update()
        val leftBelow = v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY
        if (leftBelow < preloadDistance) {
            val viewModel = fragment.sylelinViewModel
            viewModel.search(viewModel.prevTokenSource.value)
        }
    }
}
