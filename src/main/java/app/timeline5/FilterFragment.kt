package app.timeline5

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.sylelin.android.R
import app.editor.input2.ThemeColors2
import app.timeline3.LoadMoreFooter as LoadMoreAutoTrigger
import app.core2.FragmentViewScope
import app.profile.model.SylelinEntity
import app.sync2.SharedStateViewModel
import app.sync2.TimelineViewModel
import app.report.ErrorReporter as IconSpannable
import app.timeline3.LoadMoreFooter
import app.timeline3.TimelineFragment
import app.timeline3.TimelineListener
import app.bookmark.timeline.BookmarkTimelineAction
import app.glide.ClickHandler
import floataction.FloatActionPanel
import app.flow5.CacheStore
import com.sylelin.android.data.user.User
import feed.ForumOverviewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Filter timeline page. Its TimelineViewModel belongs to this fragment, while SharedStateViewModel
 * is shared across the activity, so the filter toggle and counts persist between pages.
 */
class FilterFragment : TimelineFragment() {
    val state: TimelineViewModel by viewModel()
    val settings: SharedStateViewModel by activityViewModel()

    private var countView: TextView? = null
    private var contentGroup: ViewGroup? = null
    private var countBadge: TextView? = null
    var floatActionPanel: FloatActionPanel? = null
    private lateinit var noText: SpannableStringBuilder

    private val clickHandler = ClickHandler(13, this)

    /** The page's pull to refresh (update) and loading of older plurks (isActive). */
    private val backHandler: TimelineListener = BookmarkTimelineAction(1, this)

    override fun createLoadMoreFooter(): LoadMoreFooter = LoadMoreAutoTrigger()

    override fun destroyAds() {}

    /**
     * The panel is kept so submitPlurks and the count flow can update it later; it starts with the
     * current count.
     */
    override fun createAdView(rootLayout: RelativeLayout): FloatActionPanel {
        val panel = FloatActionPanel(rootLayout, clickHandler)
        floatActionPanel = panel
        panel.updateCount(count, isFilterActive)
        return panel
    }

    // Inflates the footer only when no view is passed in; otherwise returns null.
    override fun createContentView(viewGroup: View?): View? {
        val res = resources
        val arr1 = res.getStringArray(R.array.timeline_names)
        val arr2 = res.getStringArray(R.array.filter_text)
        val tc1 = ThemeColors2.theme.getThemeColor("timeline.action.background")
        val tc2 = ThemeColors2.theme.getThemeColor("timeline.action.foreground")
        val theme = ThemeColors2.theme

        // Every lookup and listener below runs only on this inflate branch.
        val root = if (viewGroup == null) {
            LayoutInflater.from(this.context)
                .inflate(R.layout.pair_info_footer, null).also { v ->
                    countView = (v.findViewById<View>(R.id.count_view) as TextView).apply { setOnClickListener(clickHandler) }
                    contentGroup = v.findViewById<View>(R.id.content_group) as ViewGroup

                    (v.findViewById<View>(R.id.timeline_button) as? TextView)?.also { tv ->
                        val o = when (state.timelineType) {
                            1 -> "\uf020"
                            2 -> "\uf022"
                            3 -> "\uf040"
                            4 -> "\uf023"
                            5 -> "\uf01c"
                            6 -> "\uf02f"
                            else -> "\uf024"
                        }
                        val sb = IconSpannable.create(18, 0, o, " ")
                        // timeline_names must have an entry for every timelineType value, or this
                        // throws out of bounds.
                        sb.append(arr1[state.timelineType])
                        tv.setText(sb)
                        tv.setTextColor(theme.getThemeColor("timeline.action.foreground"))
                        tv.setOnClickListener(clickHandler)
                        tv.setBackgroundColor(tc1)
                        tv.setTextColor(tc2)
                    }
                    countBadge = (v.findViewById<View>(R.id.filter_button) as? TextView)?.also { tv ->
                        val sb = IconSpannable.create(16, 0, "\uf00a", " ")
                        sb.append(getString(R.string.filter_button_text))
                        tv.setText(sb)
                        tv.setTextColor(theme.getThemeColor("timeline.action.foreground"))
                        tv.setOnClickListener(clickHandler)
                        tv.setBackgroundColor(tc1)
                        tv.setTextColor(tc2)
                    }
                }
        } else {
            null
        }

        // While the filter is active, the plain count line is hidden and the badge appears only
        // for a positive count.
        val isActive = isFilterActive
        val currentCount = count
        if (isActive) {
            countView?.visibility = View.GONE
            contentGroup?.visibility = View.VISIBLE
            countBadge?.visibility = if (currentCount > 0) View.VISIBLE else View.GONE
        } else {
            contentGroup?.visibility = View.GONE
            // With a zero count, countView is left in whatever state it already had.
            if (currentCount > 0) {
                // Copied so appending does not grow the shared noText builder on every call.
                val headerPrefix = SpannableStringBuilder(noText)
                // filter_text is indexed by timelineType and formatted with the count.
                val formatted = String.format(arr2[state.timelineType], currentCount)
                val sb = headerPrefix.append(formatted)
                val cv = countView
                if (cv != null) {
                    cv.text = sb
                    cv.visibility = View.VISIBLE
                    cv.setBackgroundColor(tc1)
                    cv.setTextColor(tc2)
                }
            }
        }
        return root
    }

    override fun getTitle(): String {
        return "filter"
    }

    override fun getSubtitle(): String {
        // Unknown types give an empty subtitle.
        return when (state.timelineType) {
            0 -> "all"
            1 -> "my"
            2 -> "private"
            3 -> "mentioned"
            4 -> "responded"
            6 -> "replurked"
            5 -> "favorite"
            else -> ""
        }
    }

    override fun isHeaderViewVisible(): Boolean {
        // An active filter counts as having items even at zero, so its controls stay reachable.
        return count > 0 || isFilterActive
    }

    override fun submitPlurks(plurks: List<*>, b: Boolean, entity: SylelinEntity?) {
        super.submitPlurks(plurks, b, entity)
        floatActionPanel?.updateCount(count, isFilterActive)
    }

    // Unread plurks of the current timeline type in the cache, 0 when there are none.
    val count: Int
        get() = unreadCount(state.currentItems(), getTimelineViewModel().repository.plurksFlow.value as Map<*, *>)

    /**
     * A one-time read; changes arrive through the settings.loading collector in onViewCreated.
     */
    val isFilterActive: Boolean
        get() = settings.loadingState.value as Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment as? TimelineListener
        listener = backHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument is always the inverse of the first.
        state.refresh(
            isFilterActive,
            false,
            !isFilterActive,
            true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val icon = "\uf021"
        val sb = IconSpannable.create(40, 10, icon, "\n")

        // Set before super.onCreateView, because reading noText before assignment throws
        // UninitializedPropertyAccessException.
        noText = sb
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View?>(R.id.filter_view)?.also { fv ->
            val lp = fv.layoutParams as? RelativeLayout.LayoutParams
            if (lp != null) {
                // Adds twice the dimension, e.g. 8px becomes 16px more margin.
                lp.bottomMargin += resources.getDimensionPixelOffset(R.dimen.filter_view_margin_h) * 2
                fv.layoutParams = lp
            }
        }
        // Each flow goes to its kind of TimelineCollector while the view exists.
        val cache = state.repository as CacheStore
        FragmentViewScope.v(this) {
            cache.timelineItemsFlow.map { state.currentItems() }.distinctUntilChanged()
                .collect(TimelineCollector(this@FilterFragment, 0))
        }
        FragmentViewScope.v(this) {
            val shared = settings
            val type = state.timelineType
            // One shared count flow per timeline type, cached in the view model
            @Suppress("UNCHECKED_CAST")
            val countFlow = shared.cache.getOrPut(type) {
                combine(cache.timelineItemsFlow, getTimelineViewModel().repository.plurksFlow) { items, latest ->
                    unreadCount((items as Map<*, *>)[type] as List<*>?, latest as Map<*, *>)
                }.stateIn(shared.viewModelScope, SharingStarted.WhileSubscribed(5000L), count)
            } as Flow<Int>
            // The count goes to the page's floating panel and to its tab in the tab strip.
            val page = TimelineCollector(this@FilterFragment, 1)
            val tab = (parentFragment as? TimelineTabFragment)?.let { TimelineUiCollector(it, 0) }
            countFlow.collect {
                page.emit(it)
                tab?.emit(mapOf(type to it))
            }
        }
        FragmentViewScope.v(this) {
            // The current value was already applied in onCreate, so only later toggles refresh.
            settings.loading.drop(1).collect(TimelineCollector(this@FilterFragment, 2))
        }
        FragmentViewScope.v(this) {
            state.feed.collect(TimelineCollector(this@FilterFragment, 3))
        }
        FragmentViewScope.v(this) {
            state.eventsFlow.collect(TimelineCollector(this@FilterFragment, 4))
        }
        FragmentViewScope.v(this) {
            getTimelineViewModel().selectedId.collect(TimelineCollector(this@FilterFragment, 5))
        }
        FragmentViewScope.v(this) {
            getTimelineViewModel().events.filterIsInstance<ForumOverviewEvent>()
                .collect(TimelineCollector(this@FilterFragment, 6))
        }
    }

    /**
     * Unread plurks among a timeline's items: unread and not the user's own, each as the sylelin
     * cache (latest) holds it now, so one read or muted since the page loaded no longer counts.
     */
    private fun unreadCount(items: List<*>?, latest: Map<*, *>): Int {
        val userId = User.getUser()?.id ?: -1L
        return items?.count { CacheStore.isUnread(userId, (latest[(it as SylelinEntity).id] ?: it) as SylelinEntity) } ?: 0
    }

    companion object {
        /** Read by the Java callers (TimelineCollector, ClickHandler) before they use the page. */
        const val CLASS_INIT = 0
        const val defaultIndex = CLASS_INIT
    }
}
