package app.timeline4

import android.view.View
import android.widget.FrameLayout
import header.HeaderProvider

/**
 * The slot over a plurker timeline page's list where a banner ad would show. The ads stand-in
 * fills none, so the slot wraps nothing and takes no room. The blank space under the profile
 * header is the list's first row (ExtendedViewItem, the page's paging helper), which scrolls with
 * the posts; a second blank here would push the list below the screen.
 */
class AdView(private val controller: TimelinePagerController) : HeaderProvider() {
    override fun createView(parent: FrameLayout): View {
        val slot = FrameLayout(controller.activity)
        slot.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return slot
    }
}
