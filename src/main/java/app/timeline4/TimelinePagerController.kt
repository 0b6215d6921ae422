/*
 * Sets up a two-page profile timeline: two timeline fragments share one ad manager, and each gets
 * its own paging item, ad header and scroll listener, under a profile header that holds a two-tab
 * bar. The container starts invisible, and updateHeader binds currentPlurker and shows it.
 * syncHeaderScroll is driven by the current page's scroll position y. While the header is not
 * fully moved, it scrolls the other pager to keep the two lists in step. It then applies the
 * page's stored offset through applyScrollOffset and moves the avatar, header, title and sticky
 * container by y.
 */
package app.timeline4

import app.api.FriendActionTask
import app.delegate.TaggedDelegate
import app.dispatch3.AppDispatcher
import app.editor.input2.ThemeColors2
import app.profile.more.ProfileHeader
import app.profile.more.StickyHeaderScrollListener
import app.tabbar.TabBar
import app.timeline3.TimelineFragment
import timeline.TimelineOperation as TimelineOption
import com.sylelin.android.R
import com.sylelin.android.data.ad.AdManager
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineRootLayout
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import java.util.EnumSet

class TimelinePagerController(
    val activity: PlurkerTimelineActivity,
    val stickyDelegate: StickyHeaderScrollListener,
) {
    /**
     * Indexes 0 and 1 are both filled in init, and syncHeaderScroll dereferences them with !!.
     */
    val pagers: Array<TimelineFragment?>
    val rootLayout: PlurkerTimelineRootLayout
    val container: FrameLayout
    val titleBar: TabBar
    val headerView: ProfileHeader
    var currentPlurker: Plurker? = null
    /**
     * syncHeaderScroll ignores calls whose page is not this one.
     */
    var currentPage: Int = 0
    /**
     * Holds one offset per page; applyScrollOffset reads the given page's entry, and
     * syncHeaderScroll uses the other page's entry as the base for its delta.
     */
    val scrollOffsets: IntArray = intArrayOf(0, 0)
    var pendingJob: FriendActionTask? = null

    init {
        val delegate = TaggedDelegate(19, this)
        // There is one listener per pager, each built with that pager's index.
        val confirmClickListener0 = ConfirmClickListener(this, 0)
        val confirmClickListener1 = ConfirmClickListener(this, 1)
        val appDispatcher2 = AppDispatcher(17, this)

        val resources = activity.resources
        val backgroundColor = ThemeColors2.theme.getColor("profile.background")
        rootLayout = activity.findViewById(R.id.plurker_pager_root)
        rootLayout.setBackgroundColor(backgroundColor)
        container = activity.findViewById(R.id.container) as FrameLayout

        // Both paging items wrap the same delegate.
        val infos = arrayOf(ExtendedViewItem(delegate), ExtendedViewItem(delegate))
        pagers = arrayOfNulls(2)
        val adManager = AdManager(activity, 0, null)

        var fragment = TimelineFragment.newInstance(
            EnumSet.of(TimelineOption.SHOW_BLANK_HEADER, TimelineOption.SHOW_DATE_ON_TIMELINE, TimelineOption.SHOW_DATE_ON_SYLELIN, TimelineOption.APPEND_LOADING_MORE_CELL),
            adManager
        )
        fragment.setPagingHelper(infos[0])
        val adView = AdView(this)
        fragment.setHeaderProvider(adView)
        val listenersList = fragment.getScrollListener().listeners
        // The listener is added only if an equal one is not already in the list, so it is not
        // registered twice.
        if (!listenersList.contains(confirmClickListener0)) {
            listenersList.add(confirmClickListener0)
        }
        pagers[0] = fragment

        fragment = TimelineFragment.newInstance(
            EnumSet.of(TimelineOption.SHOW_BLANK_HEADER, TimelineOption.SHOW_DATE_ON_TIMELINE, TimelineOption.SHOW_DATE_ON_SYLELIN, TimelineOption.APPEND_LOADING_MORE_CELL),
            adManager
        )
        fragment.setPagingHelper(infos[1])
        val adViewNested = AdView(this)
        fragment.setHeaderProvider(adViewNested)
        val listenersList2 = fragment.getScrollListener().listeners
        if (!listenersList2.contains(confirmClickListener1)) {
            listenersList2.add(confirmClickListener1)
        }
        pagers[1] = fragment

        headerView = ProfileHeader(container, appDispatcher2)

        val labels = arrayOf(
            resources.getString(R.string.sylelin),
            "@"
        )
        // The tab bar sits inside the header's trendFrame; label 1 starts as "@" and updateHeader
        // fills in the nickname.
        val headerRoot = headerView.trendFrame
        val timelineTabBar = TabBar(headerRoot, labels)
        titleBar = timelineTabBar

        // Stays hidden until updateHeader runs.
        container.visibility = View.INVISIBLE
        container.setBackgroundColor(ThemeColors2.theme.getColor("profile.background"))
    }

    companion object {
        fun syncHeaderScroll(controller: TimelinePagerController, y: Int, page: Int) {
            if (controller.currentPage != page) return
            // A progress below 1 means the header is not fully translated, so the other list still
            // needs syncing.
            if (controller.rootLayout.headerTranslationProgress < 1.0f) {
                val idx = if (page == 0) 1 else 0
                // For example, with y=500 and a stored offset of 200 on the other page, the other
                // list scrolls by 300.
                var delta = y - controller.scrollOffsets[idx]
                val absDelta = Math.abs(delta)
                val windowManager = controller.activity.getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val screenWidth = metrics.widthPixels
                // If the gap is wider than the screen width, the other list jumps to the top and
                // scrolls by the full y. For example, with a width of 1080, y=2000 and an offset
                // of 100, delta is 1900, so it scrolls to the top and then by 2000.
                if (absDelta > screenWidth) {
                    val pagerFragment = controller.pagers[idx]!!
                    pagerFragment.scrollToTop(false)
                    delta = y
                }
                val otherPager = controller.pagers[idx]!!
                // The binding is only touched while the fragment is attached.
                if (otherPager.isAdded) {
                    otherPager.binding.timelineList.scrollBy(0, delta)
                }
            }
            controller.applyScrollOffset(page)

            val ds = controller.stickyDelegate
            val activity = ds.owner as PlurkerTimelineActivity
            val binding = activity.viewBinding
            val header = binding.header
            val titleContainer = binding.titleContainer
            val stickyHeaderContainer = binding.stickyHeaderContainer
            val title = binding.title
            val avatar = binding.avatar

            // Measures once. If anchorTop is still 0 before layout, initialized stays false and
            // the next call measures again.
            if (!ds.initialized) {
                ds.anchorTop = header.y.toInt()
                ds.anchorBottom = titleContainer.y.toInt()
                ds.headerHeight = titleContainer.height
                // For example, with anchorTop 600, anchorBottom 400 and headerHeight 100:
                // offsetDelta is 200, collapseLimit is 100 and stickyBottom is 500.
                ds.offsetDelta = ds.anchorTop - ds.anchorBottom
                ds.collapseLimit = ds.offsetDelta - ds.headerHeight
                ds.minHeight = stickyHeaderContainer.height
                ds.stickyBottom = ds.headerHeight + ds.anchorBottom
                ds.initialized = ds.anchorTop > 0
            }

            if (ds.initialized) {
                val translation = -y
                avatar.translationY = translation.toFloat()
                // The avatar follows the scroll fully, but the header stops at -offsetDelta; with
                // y=300 and offsetDelta 200, the header stays at -200.
                header.translationY = Math.max(-ds.offsetDelta, translation).toFloat()
                // With collapseLimit 100 and headerHeight 100: y=50 gives 100, y=150 gives 50, and
                // y of 200 or more gives 0.
                title.translationY = Math.max(
                    0,
                    Math.min(0, ds.collapseLimit - y) + ds.headerHeight
                ).toFloat()
                // The container shrinks with the scroll but never below stickyBottom; with
                // minHeight 800, y=200 gives 600, and y=400 gives max(500, 400), which is 500.
                val newHeight = Math.max(ds.stickyBottom, ds.minHeight - y)
                stickyHeaderContainer.layoutParams.height = newHeight
                stickyHeaderContainer.requestLayout()
            }
        }
    }

    fun applyScrollOffset(page: Int) {
        val offset = scrollOffsets[page]
        val rl = rootLayout
        // The content view is looked up once and cached on the root layout.
        if (rl.contentView == null) {
            rl.contentView = rl.findViewById<ViewGroup>(R.id.container)
        }
        val v = rl.contentView
        if (v != null) {
            // For example, with measuredHeight 2000, headerTopOffset 100 and headerHeight 300, the
            // limit is -1600. An offset of 400 gives a translation of -400 and a progress of 0.25,
            // while an offset of 2000 clamps to -1600 and a progress of 1.
            val maxTranslation = -v.measuredHeight + rl.headerTopOffset + rl.headerHeight
            val tx = Math.max(maxTranslation, -offset)
            v.translationY = tx.toFloat()
            // syncHeaderScroll reads this progress and stops syncing the other pager once it
            // reaches 1.
            rl.headerTranslationProgress = Math.abs(tx.toFloat() / maxTranslation)
        }
    }

    fun updateHeader() {
        val p = currentPlurker
        if (p != null) {
            val nickTab = "@" + p.nickName
            val tb = titleBar
            // Updates both the stored label and the tab text view at child 1, and only if a second
            // tab exists.
            if (1 < tb.labels.size) {
                tb.labels[1] = nickTab
                val tabText = tb.tabStrip.getChildAt(1) as TextView
                tabText.text = nickTab
            }
            headerView.bind(p)
        }
        // The container is shown even when no plurker has been set.
        container.visibility = View.VISIBLE
        container.requestLayout()
    }
}
