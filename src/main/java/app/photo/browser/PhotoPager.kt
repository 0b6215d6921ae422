/*
 * Keeps a horizontal strip of info panels, one per content entry, in step with a ViewPager whose
 * pages are single photos. pageStarts maps pager positions to content entries. onPageSelected
 * picks the content index, and updateHolders then keeps panels bound for that index and its two
 * neighbours, recycling the rest and remembering their scroll offsets. During a drag,
 * onPageScrolled either slides the strip sideways when the drag crosses into another entry, or
 * scrolls the current panel vertically toward the next photo's drawn position. pageStarts must be
 * set before any page is selected.
 */
package app.photo.browser

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.ads.ClickDispatcher
import app.dispatch4.Dispatcher
import app.profile.model.SylelinEntity
import app.sheet.ReplurkSheet
import app.task.TaskRunnable
import com.sylelin.android.R
import com.sylelin.android.data.sylelin.SylelinContent
import com.sylelin.android.ui.photo.SylelinContentObject
import java.util.LinkedList
import kotlin.math.abs

class PhotoPager(@JvmField val activity: Activity, @JvmField val callback: Dispatcher) :
    ViewPager.OnPageChangeListener {

    @JvmField val contents = ArrayList<SylelinContentObject>()
    /**
     * Panels now in the container, keyed by content index; after updateHolders it holds at most
     * three, for currentIndex - 1 through currentIndex + 1.
     */
    @JvmField val activeHolders = SparseArray<PhotoInfoPanel>()
    /**
     * Detached panels, reused before any new panel is created.
     */
    val recycledHolders = LinkedList<PhotoInfoPanel>()
    /**
     * Scroll offset a panel had when it was recycled, keyed by content index and restored when
     * that index is bound again.
     */
    val savedScrollY = SparseArray<Int>()
    // First pager position of each content entry
    @JvmField var pageStarts: IntArray? = null
    /**
     * Index into contents of the entry holding the selected page; while it is -1, onPageScrolled
     * and updateHolders do nothing.
     */
    @JvmField var currentIndex = -1
    @JvmField var activeKey = -1
    /**
     * Pager position last passed to onPageSelected.
     */
    @JvmField var targetPosition = -1

    @JvmField var screenWidth = 0
    /**
     * Content index whose panel the strip slides away from during a boundary drag.
     */
    var pendingPage = -1
    /**
     * Panel scroll offset captured when the current drag segment began; Int.MIN_VALUE means no
     * segment is in progress.
     */
    var holderScrollY = Int.MIN_VALUE
    var scrollTargetY = Int.MIN_VALUE
    // True while the pager moves across a content boundary rather than between photos of one content
    var inPageScroll = false
    var scrollingBackward = false

    @JvmField var mainSylelin: SylelinEntity? = null

    @JvmField val container: FrameLayout

    /**
     * Pager position the segment values were captured for, so they are computed once per segment
     * rather than on every frame.
     */
    var scrollPage = -1
    @JvmField val delayedTask = ClickDispatcher(12, this)
    @JvmField val holderFactory = PhotoUrlClickListener(this)
    @JvmField val imageCache: ReplurkSheet =
        ReplurkSheet(activity, "sylelin_image")

    init {
        val pager = activity.findViewById<ViewPager>(R.id.photo_pager)
        val scrollContainer = activity.findViewById<FrameLayout>(R.id.photo_scroll)
        val loadingView = activity.findViewById<View>(R.id.drawer_loading_icon)
        // Both branches read the display width in pixels, and each panel takes exactly this width
        // in the strip.
        screenWidth = if (activity.resources.configuration.orientation
            == 1
            ) {
            val windowManager =  activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        } else {
            val windowManager =  activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        }
        container = FrameLayout(activity)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        scrollContainer.addView(container)
        // 0 is View.VISIBLE.
        scrollContainer.visibility = 0
        loadingView.visibility = 0
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val starts = pageStarts ?: return
        if (currentIndex == -1) return

        val prev = activeHolders.get(activeKey)
        // A zero pixel offset means the pager rests on a page, so all segment state is cleared.
        if (positionOffsetPixels == 0) {
            scrollPage = -1
            pendingPage = -1
            inPageScroll = false
            holderScrollY = Int.MIN_VALUE
            scrollTargetY = Int.MIN_VALUE
        } else if (scrollPage != position) {
            // When dragging backward, ViewPager reports the page left of the selected one. The
            // drag leaves the entry when that page comes before the entry's first page.
            if (position < targetPosition) {
                inPageScroll = position < starts[currentIndex]
                pendingPage = currentIndex - 1
                scrollingBackward = true
            } else {
                // Forward drags cross only from an entry's last page; with starts [0, 3] and
                // currentIndex 0, position 2 crosses.
                inPageScroll = currentIndex < starts.size - 1 && position == starts[currentIndex + 1] - 1
                pendingPage = currentIndex
                scrollingBackward = false
            }
            scrollPage = position
            holderScrollY = prev.scrollView.scrollY
            val content: SylelinContent = contents[currentIndex].content
            // Photo index within the entry, moved one step in the drag direction.
            var targetIndex = targetPosition - starts[currentIndex]
            targetIndex = if (scrollingBackward) targetIndex - 1 else targetIndex + 1
            try {
                scrollTargetY = content.getPhotoDrawingPositionY(targetIndex) - holderScrollY
                // Offsets under 5 pixels are snapped to 0 so the panel does not jitter.
                if (abs(scrollTargetY) < 5) scrollTargetY = 0
            } catch (_: Exception) {
                // If the target position cannot be resolved, the panel does not move vertically.
                scrollTargetY = 0
            }
        }

        var fraction = positionOffset
        // Backward offsets shrink from 1 toward 0, so flipping them makes fraction rise from 0 to
        // 1 in both directions.
        if (scrollingBackward) fraction = 1f - fraction
        if (inPageScroll) {
            // With screenWidth 1080, pendingPage 2 and 540 pixels, the strip shifts by -2700,
            // halfway between panels 2 and 3.
            val scrollX = screenWidth * pendingPage + positionOffsetPixels
            container.translationX = -scrollX.toFloat()
            return
        }
        if (scrollTargetY != Int.MIN_VALUE) {
            container.translationX = -(screenWidth * currentIndex).toFloat()
            // With holderScrollY 400, scrollTargetY 600 and fraction 0.5, the panel scrolls to
            // 700.
            val newScrollY = holderScrollY + (scrollTargetY * fraction).toInt()
            prev.scrollView.scrollTo(0, newScrollY)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 0 is the idle state; the vertical fields are cleared only in onPageScrolled at a zero
        // offset.
        if (state == 0) {
            scrollPage = -1
            pendingPage = -1
            inPageScroll = false
        }
    }

    override fun onPageSelected(position: Int) {
        targetPosition = position
        val starts = pageStarts!!
        var foundIndex = currentIndex
        // This takes the last entry starting at or before the position; with starts [0, 3, 5],
        // position 4 gives index 1.
        for (i in starts.size - 1 downTo 0) {
            if (targetPosition - starts[i] >= 0) {
                foundIndex = i
                break
            }
        }
        if (foundIndex != currentIndex) {
            currentIndex = foundIndex
            updateHolders()
        }
    }

    fun rebindHolders() {
        var i = 0
        while (i < activeHolders.size()) {
            val key = activeHolders.keyAt(i)
            val holder = activeHolders.get(key)
            // Each panel is rebound to the entry at its own position, so contents must still reach
            // that index.
            holder.bind(contents[holder.position], holder.position)
            i++
        }
    }

    fun updateHolders() {
        val size = contents.size
        if (size == 0 || currentIndex == -1) return

        val containerWidth = screenWidth * size
        if (container.layoutParams.width != containerWidth) {
            container.layoutParams.width = screenWidth * size
            container.invalidate()
        }

        // Reused panels are deleted from this copy, so whatever remains afterwards gets recycled.
        val previous = activeHolders.clone() as SparseArray<PhotoInfoPanel>
        activeHolders.clear()

        var i = Math.max(currentIndex - 1, 0)
        val end = Math.min(currentIndex + 1, contents.size - 1)
        while (i <= end) {
            var holder: PhotoInfoPanel? = previous.get(i)
            if (holder == null) {
                try {
                    // removeAt throws on an empty pool; the exception is swallowed and a new panel
                    // is created instead.
                    holder = recycledHolders.removeAt(0)
                } catch (_: Exception) {
                }
                if (holder == null) {
                    holder = PhotoInfoPanel(this, activity)
                }
                val scrollY = savedScrollY.get(i) ?: 0
                holder.bind(contents[i], i)
                container.addView(holder!!.root)
                // Posted to run later, restoring the saved offset (0 if none) after binding.
                container.post(TaskRunnable(holder!!, scrollY, 3))
            } else {
                previous.delete(i)
            }
            activeHolders.put(i, holder!!)
            i++
        }

        for (idx in 0 until previous.size()) {
            val holder = previous.get(previous.keyAt(idx))
            // The offset is saved before unbinding, because binding null resets the position to
            // -1.
            savedScrollY.put(holder.position, holder.scrollView.scrollY)
            container.removeView(holder.root)
            holder.bind(null, -1)
            recycledHolders.add(holder)
        }

        // activeKey points at the panel for currentIndex, which onPageScrolled reads as the panel
        // being dragged.
        var findIndex = 0
        while (findIndex < activeHolders.size()) {
            val key = activeHolders.keyAt(findIndex)
            if (activeHolders.get(key).position == currentIndex) {
                activeKey = key
                break
            }
            findIndex++
        }
    }
}
