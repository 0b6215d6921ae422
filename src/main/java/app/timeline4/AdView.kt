package app.timeline4

import android.view.View
import android.widget.FrameLayout
import header.HeaderProvider

/**
 * The blank header of a plurker timeline page (SHOW_BLANK_HEADER): as tall as the profile header
 * and card over the pager, so the page's first plurk starts below them.
 */
class AdView(private val controller: TimelinePagerController) : HeaderProvider() {
    override fun createView(parent: FrameLayout): View {
        val blank = View(parent.context)
        // The header and the profile card end at the card's bottom; before layout, the header's
        // own height is used.
        val height = controller.container.bottom.takeIf { it > 0 }
            ?: (controller.rootLayout.headerTopOffset + controller.rootLayout.headerHeight)
        blank.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        return blank
    }
}
