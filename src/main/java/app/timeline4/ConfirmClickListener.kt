package app.timeline4

import app.scroll.ScrollCallbacks

/**
 * Follows the scrolling of one page of the plurker timeline (page 0 or 1): keeps the page's offset
 * and moves the profile header and the other page with it.
 */
class ConfirmClickListener(
    private val controller: TimelinePagerController,
    private val page: Int,
) : ScrollCallbacks {
    override fun onScrollStateChanged(scrollState: Int) {}

    override fun onDownMotionEvent() {}

    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        controller.scrollOffsets[page] = scrollY
        TimelinePagerController.syncHeaderScroll(controller, scrollY, page)
    }
}
