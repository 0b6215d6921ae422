/*
 * Shows one plurker's profile header and a two-page timeline pager, loading plurks through
 * PlurkerProfileViewModel. onCreate builds the binding, header, icon menu and pager, starts the
 * collectors that observe the view model, and then asks for the first load. Everything that reads
 * viewBinding depends on that order. loadTimeline picks the view model call from the pager's
 * current page and from whether a plurker id or only a nickname is known. isActive reuses it to
 * load more once the current tab reports it is not empty, and onDestroy closes whichever of the
 * three panels was created and is still visible.
 */
package com.sylelin.android.ui.plurkertimeline

import app.analytics.AnalyticsHelper
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import base.BaseActivity
import com.bumptech.glide.GlideTrace as DimensionUtils
import com.bumptech.glide.LifecycleHelpers
import com.sylelin.android.data.plurker.Plurker
import app.ads.PlurkerTimelineBinding
import app.dispatch3.AppDispatcher
import app.drawable.AvatarDrawable
import app.report.ErrorReporter as HelperIcon
import app.image2.ImageLoader
import app.timeline3.TimelineListener
import app.emoticon2.EmoticonPagerAdapter
import app.gift.plurker.PlurkerProfileViewModel
import app.render.DrawUtils
import app.profile.more.StickyHeaderScrollListener
import app.sheet.BonesListPanel as BonesSylelinPanel
import app.sheet.ReportSylelinView
import app.sheet.BonesSylelinPanel as SendGiftPanel
import app.tabbar.PageChangeDispatcher
import app.editor.input2.ImageLoader as CircleImageProcessor
import app.editor.input2.ThemeColors2
import app.timeline4.TimelineAvatarResponseHandler
import app.timeline4.TimelineBackgroundLoader
import app.timeline4.PlurkerStateCollector
import app.timeline4.PlurkerInfoCollector
import app.timeline4.NewerPlurksCollector
import app.timeline4.OlderPlurksCollector
import app.timeline4.LoadingStateCollector
import app.timeline4.EventCollector
import app.timeline4.TimelineItemClickListener
import app.timeline4.TimelineMenuAction
import app.timeline4.TimelinePagerController
import app.timeline2.MultiStepTask as ViewModelProducer
import app.profile.model.UserAccount
import com.sylelin.android.data.user.User

class PlurkerTimelineActivity : BaseActivity(), TimelineListener {
	lateinit var itemsSlideUpWindow: BonesSylelinPanel
	lateinit var reportAbuseMenuWindow: ReportSylelinView
	lateinit var sendGiftWindow: SendGiftPanel
	lateinit var viewBinding: PlurkerTimelineBinding
	lateinit var timelinePresenter: TimelinePagerController
	lateinit var sessionHelper: ImageLoader
	lateinit var circleImageProcessor: CircleImageProcessor
	@JvmField var avatarDrawable: BitmapDrawable? = null
	/**
	 * Set in onCreate to the screen width minus twice the action bar size, and stays 0 if the
	 * theme has no actionBarSize. It is the width limit for both display-name texts.
	 */
	var contentWidth = 0

	@JvmField var pendingReload: Boolean = false
	/**
	 * When false, isActive never starts a load.
	 */
	var autoLoadEnabled: Boolean = true
	/**
	 * Built on first access by ViewModelProducer(10, this) and cast. LazyThreadSafetyMode.NONE
	 * skips locking, so the first read must come from a single thread.
	 */
	val viewModel: PlurkerProfileViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProducer(10, this).invoke() as PlurkerProfileViewModel }

	// Event Listeners
	val pageScrollListener = TimelineAvatarResponseHandler(this)
	val replyClickListener = TimelineItemClickListener(this, 0)
	val shareClickListener = TimelineItemClickListener(this, 1)
	val deleteClickListener = TimelineItemClickListener(this, 2)
	val pageChangeListener = PageChangeDispatcher(5, this)
	val timelineDataSource = StickyHeaderScrollListener(this)

	/**
	 * Each lazy here uses a TimelineMenuAction as its initializer. That action runs once, on the
	 * first read of value, and the result is cached; the default lazy mode synchronizes that first
	 * read.
	 */
	@JvmField val headerLazy = lazy(TimelineMenuAction(this, 7))
	val refreshListener = AppDispatcher(16, this)
	@JvmField val tabsLazy = lazy(TimelineMenuAction(this, 8))
	@JvmField val responsesLazy = lazy(TimelineMenuAction(this, 9))
	@JvmField val profileLazy = lazy(TimelineMenuAction(this, 10))
	@JvmField val notificationsLazy = lazy(TimelineMenuAction(this, 1))

	val topPlurker: Plurker?
		get() {
			// Reads the flow's value at call time, so this is null until the view model has
			// published plurker info. In that case onCreate skips filling the header.
			val value = this.viewModel.plurkerInfoFlow.value as UserAccount?
			return if (value != null) Plurker.from(value) else null
		}

	val currentUserId: Long
		get() {
			val currentUser = User.INSTANCE.user
			// -1 stands for no signed-in user.
			return currentUser?.id ?: -1L
		}

	override fun update() {}

	// Loads more plurks for the current tab while that tab still has more to load.
	override fun isActive(): Boolean {
		var activated = false
		if (this.autoLoadEnabled) {
			var hasMore: Boolean
			// Page 1 is checked against newerEmpty and any other page against olderEmpty. This
			// matches the true/false flag that loadTimeline passes for the same page.
			with(viewModel) { hasMore = if (viewBinding.mainViewPager.currentItem == 1) !newerEmpty else !olderEmpty }

			if (hasMore) {
				// The result is whatever the view model returns, so false means no load was
				// started even though the tab had more.
				activated = this.loadTimeline(false)
			}
		}


		return activated
	}

	/*
		Loads the plurks of the current tab by plurker id, or by nickname when no id is set.
		@return Whether a load was started
	 */
	fun loadTimeline(bulk: Boolean): Boolean {
		var didLoad = false
		// Page 1 passes true as the second argument and every other page passes false. bulk is
		// passed through unchanged.
		if (this.viewBinding.mainViewPager.currentItem == 1) {
			val profile = viewModel
			val id = profile.plurkerId
			// -1 marks an unknown id, and only then is the nickname tried. With neither an id nor
			// a nickname, nothing loads and false is returned.
			if (id != -1L) {
				didLoad = profile.loadPlurksFromId(id, true, bulk)
			} else {
				val name = profile.plurkerNickname
				if (name != null) {
					didLoad = profile.loadPlurksFromName(name, true, bulk)
				}
			}
		} else {
			val profile = viewModel
			val id = profile.plurkerId
			if (id != -1L) {
				didLoad = profile.loadPlurksFromId(id, false, bulk)
			} else {
				val name = profile.plurkerNickname
				if (name != null) {
					didLoad = profile.loadPlurksFromName(name, false, bulk)
				}
			}
		}
		return didLoad
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// viewBinding must be assigned before any other member touches it, because isActive and
		// loadTimeline read mainViewPager.
		this.viewBinding = PlurkerTimelineBinding.inflate(layoutInflater)
		setContentView(this.viewBinding.root)

		val plurkerNickname = this.viewModel.plurkerNickname
		// The open event is logged only for a non-null, non-empty nickname; an empty nickname logs
		// nothing.
		plurkerNickname?.let { name ->
			val safeName = if (name.isNotEmpty()) name else null
			safeName?.let {
				val bundle = Bundle()
				bundle.putString("nickname", it)
				AnalyticsHelper.logEvent(
					"open_user_timeline",
					bundle
				)
			}
		}

		// Resolve contentWidth
		val resources = resources
		val displayMetrics = resources.displayMetrics
		val typedValue = TypedValue()
		if (theme.resolveAttribute(
				android.R.attr.actionBarSize,
				typedValue,
				true
			)
		) {
			val resolvedDimension =
				TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
			// Example: a 1080 px wide screen with a 56dp action bar at density 2.75 gives 154 px
			// per side, so 1080 - 154 - 154 = 772. complexToDimensionPixelSize rounds the result
			// to whole pixels.
			this.contentWidth = displayMetrics.widthPixels - resolvedDimension - resolvedDimension
		}

		this.itemsSlideUpWindow = BonesSylelinPanel(this)
		this.reportAbuseMenuWindow = ReportSylelinView(this)
		this.sendGiftWindow = SendGiftPanel(this, this.refreshListener)

		val replyIcon = HelperIcon.buildIcon(18, 0, "\uf04e", "")
		val replyTextView = this.viewBinding.replyMenuText
		replyTextView.setText(replyIcon)
		replyTextView.setOnClickListener(this.replyClickListener)

		val shareIcon = HelperIcon.buildIcon(18, 0, "\uf043", "")
		val shareTextView = this.viewBinding.shareMenuText
		shareTextView.setText(shareIcon)
		// Share and delete start hidden, so only the reply item is visible after onCreate.
		shareTextView.visibility = View.GONE
		shareTextView.setOnClickListener(this.shareClickListener)

		val deleteIcon = HelperIcon.buildIcon(18, 0, "\uf022", "")
		val deleteTextView = this.viewBinding.deleteMenuText
		deleteTextView.setText(deleteIcon)
		deleteTextView.visibility = View.GONE
		deleteTextView.setOnClickListener(this.deleteClickListener)

		val avatarDrawable = AvatarDrawable(this)
		this.viewBinding.appbarProfileImageview.background = avatarDrawable

		val profileBackgroundColor = ThemeColors2.theme.getColor("profile.background")
		this.viewBinding.headerLayout.setBackgroundColor(profileBackgroundColor)
		val profileDisplayNameForeground =
			ThemeColors2.theme.getColor("profile.displayName.foreground")
		this.viewBinding.displayNameText.setTextColor(profileDisplayNameForeground)

		val layoutParams = this.viewBinding.titleBarLayout.layoutParams as ViewGroup.MarginLayoutParams
		val statusBarHeight =
			DrawUtils.getDimensionPixelSizeByName(
				"status_bar_height",
				"dimen",
				"android",
				Resources.getSystem()
			)

		// Fall back to 24dp when the system status bar height is unknown
		layoutParams.topMargin = if (statusBarHeight == 0) {
			DimensionUtils.dpToPx(24)
		} else {
			statusBarHeight
		}
		// Reassigning layoutParams makes the view apply the changed top margin; editing the object
		// alone does not request a new layout.
		this.viewBinding.titleBarLayout.layoutParams = layoutParams
		val pagerAdapter =
			EmoticonPagerAdapter(this, supportFragmentManager, 2)
		this.viewBinding.mainViewPager.adapter = pagerAdapter
		this.viewBinding.mainViewPager.addOnPageChangeListener(this.pageChangeListener)
		this.viewBinding.mainViewPager.visibility = View.GONE

		this.sessionHelper = ImageLoader.getInstance(this)

		val avatarImageView = this.viewBinding.profileAvatarImageView
		// loadListener is set inside apply, before the first load call below.
		this.circleImageProcessor = CircleImageProcessor(avatarImageView).apply {
			loadListener = TimelineBackgroundLoader(this@PlurkerTimelineActivity)
		}
		val timelinePagerAdapter =
			TimelinePagerController(
				this,
				this.timelineDataSource
			)
		this.timelinePresenter = timelinePagerAdapter

		val titleBar = this.timelinePresenter.titleBar
		titleBar.viewPager = this.viewBinding.mainViewPager
		// The pager now has two page-change listeners: pageChangeListener and the title bar's. The
		// title bar's listener is added only after the title bar has been given the pager.
		this.viewBinding.mainViewPager.addOnPageChangeListener(titleBar.pageChangeListener)

		// The header is filled only when plurker info is already available. Both name texts are
		// limited to contentWidth.
		this.topPlurker?.let { user ->
			this.circleImageProcessor.load(user.bigImageUrl, true)
			val maxWidth = this.contentWidth
			this.viewBinding.displayNameText.setScaledText(user.displayName, maxWidth)

			val maxWidth2 = this.contentWidth
			this.viewBinding.appbarDisplayNameText.setScaledText(user.displayName, maxWidth2)
		}

		// Registers a TimelineMenuAction as a lifecycle callback, then launches six collectors,
		// each built with the activity and null.
		LifecycleHelpers.addCallback(this, TimelineMenuAction(this, 0))
		LifecycleHelpers.launch(this, PlurkerStateCollector(this, null))
		LifecycleHelpers.launch(this, PlurkerInfoCollector(this, null))
		LifecycleHelpers.launch(this, NewerPlurksCollector(this, null))
		LifecycleHelpers.launch(this, OlderPlurksCollector(this, null))
		LifecycleHelpers.launch(this, LoadingStateCollector(this, null))
		LifecycleHelpers.launch(this, EventCollector(this, null))

		// The first load runs after the adapter and listeners are in place, because it reads
		// mainViewPager.currentItem. A ViewPager starts at item 0, so unless a listener has moved
		// it, this call takes the false branch with bulk true.
		this.loadTimeline(true)
	}


	override fun onResume() {
		super.onResume()

		// Runs on every resume, so each return to the screen is logged again.
		AnalyticsHelper.logScreenView("plurker_timeline", null)
	}


	// Dismiss any panel still showing
	override fun onDestroy() {
		super.onDestroy()
		// Each panel is guarded with isInitialized because reading an unassigned lateinit throws.
		// That can happen if onCreate stopped before the panels were created.
		if (this::sendGiftWindow.isInitialized) {
			this.sendGiftWindow.let {
				if (it.isVisible()) it.dismiss()
			}
		}
		if (this::itemsSlideUpWindow.isInitialized) {
			this.itemsSlideUpWindow.let {
				if (it.isVisible()) it.dismiss()
			}

		}
		if (this::reportAbuseMenuWindow.isInitialized) {
			this.reportAbuseMenuWindow.let {
				if (it.isVisible()) it.dismiss()
			}
		}
	}

	companion object {
		/** The request code the screens open a plurker's timeline under. */
		const val REQUEST_CODE = 2001
	}
}
