/*
 * Shows a timeline screen made of a ViewPager of pages, a scrolling tab strip and a collapsing
 * header. createContentView looks up every required view, builds the binding, and wires
 * coordinator behaviors, theme colors and the tab helper. It then gives the pager an adapter that
 * shares the ad managers and the tab helper. A loading flow from an activity-scoped view model
 * drives the loading indicator and enables or disables the header controls, and canReload and
 * refreshData act on the same flag. onResume picks the header image and the loading view's default
 * drawable from the current user's creature settings.
 */
package app.timeline5

import com.sylelin.android.R
import app.core2.BaseFragment
import app.ui.items.CreatureCatalog
import app.ui.items.CreatureItem
import app.binding.TimelineLayoutBinding
import kotlinx.coroutines.flow.StateFlow as ValueFlow
import icons.IconText
import app.tabbar.PageChangeDispatcher
import app.sync2.SharedStateViewModel
import app.common2.TabStateHelper
import app.browser.UrlHolder as TabItem
import app.editor.input2.ThemeColors2 as ThemeManager
import app.views.ViewFinder
import app.timeline3.TimelineFragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import app.core2.FragmentViewScope as e_2
import com.sylelin.android.data.ad.AdManager
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.view.SylelinLoadingView
import com.sylelin.android.ui.timeline.layoutbehavior.ScrollingViewBehavior
import com.sylelin.android.ui.timeline.layoutbehavior.TitleBarViewBehavior

class TimelineTabFragment : BaseFragment() {

    override fun getScreenName(): String = "MainTab-Timeline"

    /**
     * Assigned only in createContentView, after every required view lookup succeeds; the private
     * setter leaves other classes read access only.
     */
    var viewBinding: TimelineLayoutBinding by e_2.J(this)
        private set

    /**
     * Fetched from the activity scope on first use, so fragments of the same activity that request
     * this type share one instance and its loading flag.
     */
    val timelineViewModel: SharedStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<SharedStateViewModel>()
    }

    /**
     * First touched in createContentView; requireContext and childFragmentManager need an attached
     * fragment, so it must not be read earlier.
     */
    private val adapter by lazy {
        TimelineTabsAdapter(requireContext(), adManagers, tabStateHelper, childFragmentManager)
    }

    /**
     * onDestroy calls onDestroy on each entry of this array, so any manager added here is released
     * there too.
     */
    private val adManagers: Array<AdManager> by lazy {
        arrayOf(AdManager(requireContext(), 0, null))
    }

    /**
     * Holds the tab metrics, tab list, scroll view and pager link; it is shared with the adapter,
     * so both work on the same tab state.
     */
    @JvmField
    val tabStateHelper = TabStateHelper()

    /**
     * Set in onCreate, which runs before createContentView reads it to decide where the
     * empty-state banner starts; it is not refreshed afterwards.
     */
    private var networkConnected: Boolean = false

    private var headerHeight: Int = 0

    override fun refreshData() {
        viewBinding.viewpager.setCurrentItem(0)
        timelineViewModel.setLoading(false)
    }

    /**
     * Returns whether this call used up the reload request. An active loading state is cancelled
     * first, and only if that did not happen does a pager away from page 0 scroll back with
     * animation. For example, not loading on page 2 jumps to page 0 and returns true, while not
     * loading on page 0 returns false.
     */
    override fun canReload(): Boolean {
        var canReload = false

        if ((timelineViewModel.loading as ValueFlow<*>).value as Boolean) {
            timelineViewModel.setLoading(false)
            canReload = true
        }

        if (!canReload && viewBinding.viewpager.currentItem != 0) {
            viewBinding.viewpager.setCurrentItem(0, true)
            canReload = true
        }

        return canReload
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.timeline_layout, container, false)

        // Id of the view whose lookup failed, reported when binding aborts
        var missingId = R.id.tab_container_overlap

        // Each lookup stores its id in missingId before it runs, so an early return@bind leaves
        // missingId naming the view that was absent, and control falls through to the throw below.
        // tab_scroll_view is only checked here and is fetched again later with findViewById.
        run bind@{
            val tabContainerOverlap =
                ViewFinder.findChildViewById(view, R.id.tab_container_overlap) as FrameLayout? ?: return@bind
            missingId = R.id.creature_header
            val creatureHeader =
                ViewFinder.findChildViewById(view, R.id.creature_header) as TextView? ?: return@bind
            missingId = R.id.scrollable_container
            val scrollableContainer =
                ViewFinder.findChildViewById(view, R.id.scrollable_container) as LinearLayout? ?: return@bind
            missingId = R.id.image_title
            val imageTitle =
                ViewFinder.findChildViewById(view, R.id.image_title) as ImageView? ?: return@bind
            missingId = R.id.viewpager_tab_selector
            val viewpagerTabSelector =
                ViewFinder.findChildViewById(view, R.id.viewpager_tab_selector) ?: return@bind
            missingId = R.id.loading_view
            val loadingView =
                ViewFinder.findChildViewById(view, R.id.loading_view) as SylelinLoadingView? ?: return@bind
            missingId = R.id.empty_text
            val emptyText =
                ViewFinder.findChildViewById(view, R.id.empty_text) as TextView? ?: return@bind
            missingId = R.id.viewpager
            val viewpager =
                ViewFinder.findChildViewById(view, R.id.viewpager) as ViewPager? ?: return@bind
            missingId = R.id.tag_host
            val tagHost =
                ViewFinder.findChildViewById(view, R.id.tag_host) as FrameLayout? ?: return@bind
            missingId = R.id.tab_scroll_view
            if (ViewFinder.findChildViewById(view, R.id.tab_scroll_view) as HorizontalScrollView? == null) {
                return@bind
            }

            // The cast requires the inflated root to be a CoordinatorLayout; the found views are
            // passed in the binding constructor's order.
            viewBinding = TimelineLayoutBinding(
                view as CoordinatorLayout,
                tabContainerOverlap,
                creatureHeader,
                scrollableContainer,
                imageTitle,
                viewpagerTabSelector,
                loadingView,
                emptyText,
                viewpager,
                tagHost
            )

            // The header behavior gets this fragment as its header holder, and the header text and
            // image are added to its alphaViews list.
            val setting = run {
                val behavior = TitleBarViewBehavior(requireContext())

                behavior.headerHolder = this

                behavior.alphaViews.apply {
                    add(viewBinding.creatureHeader)
                    add(viewBinding.imageTitle)
                }
                behavior
            }

            (viewBinding.scrollableContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = setting

            (viewBinding.tagHost.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                ScrollingViewBehavior(context)

            // The image and the header text both send clicks to onReady, which scrolls the current
            // page to the top.
            viewBinding.imageTitle.setOnClickListener(tabClickListener)

            viewBinding.viewpagerTabSelector.setBackgroundColor(
                ThemeManager.current.getColor("toolbar.foreground")
            )

            viewBinding.creatureHeader.apply {

                setTextColor(ThemeManager.current.getColor("header.foreground"))

                text = IconText.build(36, 0, "\uf062", "")

                setOnClickListener(tabClickListener)
            }

            headerHeight = resources.getDimension(R.dimen.tab_layout_height_v2).toInt()

            // The overlap container gains the status bar height in both height and top padding, so
            // a 48px tab bar with a 24px status bar gives a 72px container with 24px more top
            // padding.
            val statusBarOverlapHeight = statusBarHeight

            viewBinding.tabContainerOverlap.apply {
                layoutParams.height = headerHeight + statusBarOverlapHeight
                requestLayout()
                setPadding(
                    paddingStart,
                    paddingTop + statusBarOverlapHeight,
                    paddingEnd,
                    paddingBottom
                )

                setBackgroundColor(
                    ThemeManager.current.getColor("header.background")
                )
            }

            // The banner slides up by its own height when tapped; a negative translationY equal to
            // its height places it just above its slot.
            viewBinding.emptyText.apply {
                text = IconText.build(15, 0, "\uf03e", "  " + getString(R.string.no_reachable_title))

                setOnClickListener {
                    animate().translationY(-layoutParams.height.toFloat())
                }

                // With a network available the banner starts out of sight
                if (networkConnected) {
                    translationY = -layoutParams.height.toFloat()
                }
            }

            viewBinding.viewpager.adapter = adapter

            val root = viewBinding.root
            // Metrics are computed only once per helper instance, so a recreated view reuses them.
            // At density 3.0 this gives a 6px indicator, 36px horizontal and 30px vertical
            // padding, 42px text and a 12px margin; centerOffset is half the screen width, e.g.
            // 540 on a 1080px display.
            if (tabStateHelper.context == null) {
                val rootContext = root.context
                tabStateHelper.context = rootContext
                val displayMetrics = rootContext.resources.displayMetrics
                val density = displayMetrics.density
                tabStateHelper.centerOffset = displayMetrics.widthPixels / 2
                val indicatorHeight = (2.0f * density).toInt()
                tabStateHelper.indicatorHeight = indicatorHeight
                tabStateHelper.tabPaddingHorizontal = (12.0f * density).toInt()
                tabStateHelper.tabHeight =
                    (tabStateHelper.context as Context).resources.getDimension(2131168380).toInt()
                tabStateHelper.tabPaddingVertical = (10.0f * density).toInt()
                tabStateHelper.textSize = (14.0f * density).toInt()
                tabStateHelper.indicatorCornerRadius = indicatorHeight
                tabStateHelper.textColor = ThemeManager.current.getColor("toolbar.foreground")
                tabStateHelper.selectedTextColor =
                    ThemeManager.current.getColor("toolbar.item.selected.foreground")
                tabStateHelper.indicatorMargin = (density * 4.0f).toInt()
            }

            val scrollView = root.findViewById<HorizontalScrollView>(R.id.tab_scroll_view)
            tabStateHelper.scrollView = scrollView
            scrollView.setBackgroundColor(ThemeManager.current.getColor("toolbar.background"))
            // The tabs are built from the current list, and layout and selection run only when
            // that list already has entries.
            tabStateHelper.populateTabs()

            val tabs = tabStateHelper.tabs
            if (tabs.isNotEmpty()) {
                tabStateHelper.layoutTabs()
                tabStateHelper.updateSelection()
            }

            val pager = viewBinding.viewpager
            tabStateHelper.viewPager = pager
            // Registered after the pager is linked, so page changes update the tab strip
            // selection.
            pager.addOnPageChangeListener(tabStateHelper.pageChangeListener as PageChangeDispatcher)

            // On a first run with no tabs, one tab is created for each entry of a string-array
            // resource, the strip is rebuilt and the pager adapter is notified; that notify relies
            // on the adapter set above.
            if (tabs.isEmpty()) {
                val stringArray = resources.getStringArray(2130903046)
                val list = stringArray.map { TabItem(it) }
                tabs.clear()
                tabs.addAll(list)
                tabStateHelper.populateTabs()
                (tabStateHelper.viewPager as ViewPager?)?.adapter!!.notifyDataSetChanged()
            }

            // With the limit equal to the tab count, every page stays alive once created, e.g.
            // four tabs keep up to four pages on either side.
            viewBinding.viewpager.offscreenPageLimit = tabs.size

            return viewBinding.root
        }

        // Reached only when a lookup returned null; the message gives the resource name of the id
        // that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Takes the current page's fragment from the adapter cache and scrolls it to the top; a
     * missing entry gives null and nothing happens.
     */
    override fun onReady() {
        val fragment = adapter.fragmentCache.get(viewBinding.viewpager.currentItem) as TimelineFragment?
        fragment?.scrollToTop(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Counts as connected if either Wi-Fi or mobile reports connected; absent network info for
        // a type counts as not connected.
        @Suppress("DEPRECATION")
        networkConnected = (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                ?.isConnected ?: false)
                || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            ?.isConnected ?: false)
    }

    override fun onDestroy() {
        super.onDestroy()

        for (manager in adManagers) {
            manager.onDestroy()
        }
    }

    /**
     * With setting 1 and a non-empty URL the image loads from that URL. Otherwise a nonzero
     * creature id found in the catalog loads its drawable, and id 0 or no user clears the image. A
     * nonzero id missing from the catalog leaves the previous image in place.
     */
    override fun onResume() {
        super.onResume()

        val creatureImage = viewBinding.imageTitle

        val userObject = User.getUserObject()
        val specialCreatureUrl = userObject?.specialCreatureUrl

        if (userObject != null
            && 1 == userObject.specialCreatureSetting
            && !specialCreatureUrl.isNullOrEmpty()
        ) {
            Glide.with(requireContext())
                .load(
                    Uri.parse(userObject.specialCreatureUrl)
                )
                .into(creatureImage)
        } else if (userObject != null) {
            val creatureId = userObject.creatureId

            if (creatureId != 0) {
                @Suppress("UNCHECKED_CAST")
                val creatureItem = (CreatureCatalog.creatureMap as Map<Int, CreatureItem>)[creatureId]

                if (creatureItem != null) {
                    Glide.with(requireContext())
                        .load(
                            creatureItem.imageResId
                        )
                        .into(creatureImage)
                }

            } else {
                creatureImage.setImageDrawable(null)
            }

        } else {
            creatureImage.setImageDrawable(null)
        }

        val userID = userObject?.creatureId ?: 0

        // Sets a static default shared by every loading view. Ids 50 to 59 each map to one ball
        // drawable, so id 53 gives the pink one; every other id, including 0 when there is no
        // user, falls back to the else resource.
        SylelinLoadingView.DEFAULT_RES_ID = when (userID) {
            50 -> R.drawable.ic_creature_ball_sky
            51 -> R.drawable.ic_creature_ball_dark
            52 -> R.drawable.ic_creature_ball_purple
            53 -> R.drawable.ic_creature_ball_pink
            54 -> R.drawable.ic_creature_ball_green
            55 -> R.drawable.ic_creature_ball_metal
            56 -> R.drawable.ic_creature_ball_glass
            57 -> R.drawable.ic_creature_ball_gold
            58 -> R.drawable.ic_creature_ball_marble
            59 -> R.drawable.ic_creature_ball_fire
            else -> 2131230992
        }

        // Returns the pager, without animation, to the page the tab helper last recorded.
        viewBinding.viewpager.setCurrentItem(
            tabStateHelper.currentPosition,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three blocks collect the same loading flow. Only a value equal to true shows the
        // loading view and disables the image and header, so null counts as not loading.
        e_2.v(this) {
            (timelineViewModel.loading as ValueFlow<*>).collect { loading ->
                viewBinding.loadingView.visibility = if (loading == true) View.VISIBLE else View.GONE
            }
        }

        e_2.v(this) {
            (timelineViewModel.loading as ValueFlow<*>).collect { loading ->
                viewBinding.imageTitle.isEnabled = loading != true
            }
        }

        e_2.v(this) {
            (timelineViewModel.loading as ValueFlow<*>).collect { loading ->
                viewBinding.creatureHeader.isEnabled = loading != true
            }
        }
    }

    /**
     * Property initializers run during construction, so this listener exists before
     * createContentView attaches it to the image and the header.
     */
    private val tabClickListener = View.OnClickListener {
        onReady()
    }
}
