/*
 * Drives a forum's home screen: it shows the forum header, a category-filtered article list, and
 * the join, notification, new-post and overflow-menu controls. State is split between a
 * fragment-scoped ForumHomeViewModel, which owns the article list, the paging and per-article
 * actions, and an activity-scoped ActivityViewModel, which owns forum info, membership,
 * notification level and the cross-screen forum and global events. onCreateView must run
 * setAdapter before setView and setObserver, because both of those touch articleAdapter. Observers
 * translate view-model state and events into view changes. User actions either call view-model
 * methods or post events back through the activity view model, which the same observers then
 * handle, and screen changes go through the ForumNavigator taken from the host in onAttach.
 */
package com.sylelin.android.kotlin.ui.forum.home

import response.ArticleActions
import app.analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import app.forum.articles.ArticleAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.data.user.User
import com.sylelin.android.data.user.UserToken
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isBannedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isJoinedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementFragment
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ArticleCategory
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment
import com.sylelin.android.preferences.AccountTokenStore
import com.sylelin.android.ui.bone.BoneManagerActivity
import androidx.core.content.ContextCompat
import crash.CrashReporter
import app.binding.ForumHomeBinding
import app.adapter.DialogUtils
import app.forum.article.AnchoredPopup
import app.forum.article.SylelinBottomSheetOptions
import app.forum.article.IgnoreUserModel
import app.forum.article.JoinButtonListener
import app.forum.article.ForumTableView
import app.forum.article.MemberAvatarView
import app.forum.article.OnBoardingCallback
import app.forum.article.OnBoardingDialogFragment
import app.forum.article.OptionsListView
import forum.ActivityViewModel
import forum.ArticleCoinChangedEvent
import forum.ArticleRemovedEvent
import forum.ArticleUpdatedEvent
import forum.CloseJoinDialogEvent
import forum.EnableNotificationDialogEvent
import forum.ErrorToastEvent
import forum.ForumNavigator
import forum.IgnoreUserGlobalEvent
import forum.InfoToastEvent
import forum.JoinForumEvent
import forum.NewArticleEditorEvent
import forum.NewArticleGlobalEvent
import forum.ReloadArticlesEvent
import forum.SetupViewEvent
import forum.ShowErrorToastEvent
import forum.VerifyEmailEvent
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.list3.SpacingItemDecoration
import app.render.DrawUtils
import app.response2.ForumSylelinFragment
import app.glide.FabScrollController
import app.util.HttpUtils
import app.span.CenteredImageSpan as ImageSpanCentered
import app.editor.input2.TextIconDrawable
import app.editor.input2.ThemeColors2
import app.blocklist.SlideTransitionActivity

class ForumHomeFragment : Fragment(), OnBoardingCallback {

    companion object {

        private const val TAG = "ForumHomeFragment"
        private const val ANALYTICS_EVENT_FORUM_SYLELIN_LIST_LOADED = "forum_sylelin_list"
        private const val ANALYTICS_EVENT_PARAM_CATEGORY_KEY = "forum_sylelin_list_category"

        fun newInstance() = ForumHomeFragment().apply {
            arguments = Bundle().apply { }
        }

        /** The delete confirmation's OK as a listener class (DialogConfirmListener kind 4) calls it. */
        @JvmStatic
        fun onDeleteArticleConfirmed(fragment: ForumHomeFragment, article: ArticleEntity, dialog: android.content.DialogInterface?, which: Int) {
            // Performs the same removal as the positive button of the dialog built in
            // showDeleteConfirmationDialogView.
            fragment.viewModel.removeArticle(article)
        }
    }

    /**
     * Assigned in onCreateView; every view access below depends on it, so touching it before the
     * view is created throws.
     */
    lateinit var binding: ForumHomeBinding
    private val viewModel: ForumHomeViewModel by viewModel()
    private val activityViewModel: ActivityViewModel by activityViewModel()
    /**
     * Created in setAdapter; setView and the list observers use it, so setAdapter must run first.
     */
    private lateinit var articleAdapter: ArticleAdapter
    /**
     * Set only while attached, from onAttach to onDetach; the `navigator?.let` calls below
     * silently do nothing when it is null.
     */
    private var navigator: ForumNavigator? = null
    /**
     * Holds the leave-forum sheet opened from the joined button so that a CloseJoinDialogEvent can
     * dismiss it later.
     */
    private var joinForumBottomSheetDialog: OptionsListView? = null
    /**
     * Rebuilt on every setView call and poked on each scroll change to update the scroll-to-top
     * FAB.
     */
    var nestedScrollViewLayoutHelper: FabScrollController? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists; view recreation does not call
        // it again.
        activityViewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ForumHomeBinding.inflate(inflater, container, false)

        // The order matters: the adapter must exist before setView attaches it to the RecyclerView
        // and before the observers submit lists to it.
        setAdapter()
        setView()
        setObserver()
        setToolbar()
        return binding.root
    }

    override fun onBoardingDialogForumJoin() {
        // The onboarding dialog calls this back; joining goes through the activity view model,
        // which then updates isJoined and memberInfo for the observers.
        activityViewModel.joinForum() // 一鍵加入討論版
    }

    internal fun refreshNotificationButtonView() {

        // Reads the current snapshot of both flows, so calling it from either collector below
        // always renders the latest combined state.
        val notificationLevel = activityViewModel.notificationLevel.value
        val isJoined = activityViewModel.isJoined.value

        binding.ivNotification.let {
            // The bell shows only for a joined member whose level is exactly OFF or ON; a null
            // level or any other level hides it.
            if (isJoined && (notificationLevel == NotificationLevel.OFF || notificationLevel == NotificationLevel.ON)) {

                it.visibility = View.VISIBLE

            } else {

                // A joined member with a level other than OFF or ON is reported as a non-fatal
                // exception before the bell is hidden.
                if (isJoined) {
                    CrashReporter.get().recordException(Throwable("Notification level is ${notificationLevel?.level} not 'OFF' or 'ON'"))
                }
                it.visibility = View.GONE
            }

            // 設定不同圖標代表提醒數開關
            val drawable = when(notificationLevel) {
                // ON gets its own icon; OFF and every other value, including null, share the
                // second icon.
                NotificationLevel.ON -> 2131231258
                else -> 2131231202
            }

            it.setImageResource(drawable)
        }
    }

    private fun setObserver() {

        // 切換文章類別後重新載入
        viewModel.currentLoadCategory.observe(viewLifecycleOwner) { category ->
            reload(category!!)
        }

        // 顯示目前選擇的文章類別
        viewModel.userSelectCategoryPosition.observe(viewLifecycleOwner) { position ->
            position?.let {
                val categoryMenuBtn = binding.tvCategory

                // The stored position indexes ArticleCategory.values(), which is the same order
                // the category sheet is built in within setView, so a sheet position equals an
                // enum ordinal.
                ArticleCategory.values()[it].also { category ->
                    val spannables = setCategoryText(category.textResId,
                        category.iconFontString)
                    categoryMenuBtn.text = spannables
                }
            }
        }

        // 觀察事件
        viewModel.viewEvent.observe(viewLifecycleOwner) { event ->

            when(event) {

                is ForumHomeViewModel.ForumHomeViewModelEvent.ShowToastMsg -> {
                    // When arg1 is present the string resource is treated as a format. For
                    // example, a format "Sent %s" with arg1 5 would show "Sent 5". Both branches
                    // also hide the loading view.
                    if (event.arg1 != null) {
                        val format = resources.getString(event.stringId)
                        DialogUtils.showToast(context, String.format(format, event.arg1.toString()), 1)
                    } else {
                        DialogUtils.showToast(context, resources.getString(event.stringId), 1)
                    }
                    binding.loadingView.visibility = View.GONE
                }

                is ForumHomeViewModel.ForumHomeViewModelEvent.OnApiLoading ->
                    binding.loadingView.visibility = View.VISIBLE

                is ForumHomeViewModel.ForumHomeViewModelEvent.LoadNextPageSuccess ->
                    binding.loadingView.visibility = View.GONE

                is ForumHomeViewModel.ForumHomeViewModelEvent.OnApiSuccess ->
                    binding.loadingView.visibility = View.GONE

                is ForumHomeViewModel.ForumHomeViewModelEvent.IgnoreUserSuccess -> {
                    // The binding's class name serves as a sender tag so that this screen can
                    // recognise and skip its own broadcast in the globalEvent observer.
                    val senderName = ForumHomeBinding::class.java.name
                    activityViewModel.mutableGlobalEvent.j(IgnoreUserGlobalEvent(event.userId, senderName))
                }

                else -> binding.loadingView.visibility = View.GONE
            }

        }

        // 觀察文章
        viewModel.articles.observe(viewLifecycleOwner) { articles ->
            if (articles != null) {
                // Every non-null list emission, including later page loads and in-place updates,
                // logs an analytics event that carries the current category string.
                val bundle = Bundle()
                bundle.putString("screen_name", "forum")
                bundle.putString(ANALYTICS_EVENT_PARAM_CATEGORY_KEY, viewModel.currentLoadCategory.value)
                AnalyticsHelper.logEvent(ANALYTICS_EVENT_FORUM_SYLELIN_LIST_LOADED, bundle)
                articleAdapter.submitList(articles)
            }
        }

        // 討論版事件
        activityViewModel.forumEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SetupViewEvent -> setView()
                is ReloadArticlesEvent -> {
                    val category = viewModel.currentLoadCategory.value
                    // If no category has been chosen yet, the reload falls back to the NEW_POST
                    // category's API string.
                    reload(category ?: ArticleCategory.NEW_POST.apiString)
                }
                is NewArticleEditorEvent -> navigator?.let {
                    val fragment = NewArticleEditorFragment.newInstance(null)
                    it.navigateTo(fragment)
                }
                is JoinForumEvent -> showJoinForumDialog()
                is VerifyEmailEvent -> showVerifyEmailDialog()
                is ErrorToastEvent ->
                    DialogUtils.showToast(context, getString(2131887326), 1)
                is ShowErrorToastEvent ->
                    DialogUtils.showToast(context, getString(2131886524), 0)
                is InfoToastEvent ->
                    DialogUtils.showToast(context, getString(2131886523), 0)
                is CloseJoinDialogEvent -> joinForumBottomSheetDialog?.dismiss()
                is EnableNotificationDialogEvent -> {
                    // Only the positive button acts, switching notifications ON; the other button
                    // just closes the dialog.
                    DialogUtils.showDialogOnMainThread(context,
                        getString(2131887494),
                        getString(2131887349),
                        true, getString(2131887348),
                        { _, _ ->
                            activityViewModel.updateNotificationLevel(NotificationLevel.ON)
                        },
                        getString(2131886711),
                        null, null, null, null, 1792)
                }
            }
        }

        // global 事件綁定
        activityViewModel.globalEvent.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // These events come from other screens; each one patches the current list in the
                // view model rather than triggering a full reload.
                when (event) {
                    is ArticleUpdatedEvent ->
                        viewModel.updateEditArticleFromGlobalEvent(event.article)
                    is NewArticleGlobalEvent ->
                        viewModel.updateNewArticleFromGlobalEvent(event.article)
                    is ArticleCoinChangedEvent ->
                        viewModel.updateArticleCoinFromGlobalEvent(event.articleId, event.coinCount)
                    is ArticleRemovedEvent ->
                        viewModel.updateRemoveArticleFromGlobalEvent(event.articleId)
                    is IgnoreUserGlobalEvent -> {
                        // 忽略自己送出的事件
                        val senderName = ForumHomeBinding::class.java.name
                        // Without this check, the ignore this screen has just applied would be
                        // processed a second time.
                        if (event.senderName != senderName) {
                            viewModel.updateIgnoreUserFromGlobalEvent(event.userId)
                        }
                    }
                }
            }
        }

        // Any membership change refreshes both the adapter's role-dependent actions and the join
        // button, which may in turn show onboarding.
        activityViewModel.memberInfo.observe(viewLifecycleOwner) { entity ->
            articleAdapter.updateForumRole(entity)
            refreshJoinButtonView(entity)
        }

        // repeatOnLifecycle cancels the collection when the view stops and restarts it on start,
        // so the bell is refreshed with the current values after returning to the screen.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activityViewModel.isJoined.collect { refreshNotificationButtonView() }
        } }

        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Both flows feed the same refresh, because visibility depends on isJoined and the
            // icon depends on notificationLevel.
            activityViewModel.notificationLevel.collect { refreshNotificationButtonView() }
        } }
    }

    // 加入討論版的按鈕
    private fun refreshJoinButtonView(entity: MemberEntity?) {
        // A null entity or a null role is treated as not joined, which also gives onboarding a
        // chance to appear.
        if (entity?.role?.let { r -> r.isJoinedMember() } == true) {
            setAlreadyJoinForumButtonView()
        } else {
            setNotJoinForumButtonView()
            showOnBoardingDialog()
        }
    }

    private fun showOnBoardingDialog() {
        // The isJoined flow is checked again here because memberInfo and isJoined are separate
        // sources that can be briefly out of step.
        if (activityViewModel.isJoined.value)
            return

        val dataStore = AccountTokenStore.getInstance()
        val token: UserToken? = AccountTokenStore.currentToken
        // With no current token, `shown` stays false and saveDialogDisplayRecord stores nothing,
        // so in that case the dialog can appear again on every call.
        var shown = false
        if (token != null) {
            val obj = dataStore.tokenData[AccountTokenStore.currentToken.key] as JSONObject
            shown = obj.optBoolean("forum_on_boarding_view_show", false)
        }
        if (!shown) {
            // The flag is written before the dialog is shown, so a second trigger in the same
            // session finds it already set.
            saveDialogDisplayRecord()
            val onBoardingDialogFragment = OnBoardingDialogFragment()
            onBoardingDialogFragment.show(
                childFragmentManager, onBoardingDialogFragment.tag)
        }
    }

    private fun saveDialogDisplayRecord() {
        val dataStore = AccountTokenStore.getInstance()
        val shown = true
        // Returns early when there is no current token; the flag is stored inside that token's
        // JSON entry and persisted by save().
        val token: UserToken = AccountTokenStore.currentToken ?: return
        val obj = dataStore.tokenData[token.key] as JSONObject
        try {
            obj.put("forum_on_boarding_view_show", shown)
            dataStore.save()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun reload(category: String) {
        // Resetting the page token and the list before loading makes the result start from page
        // one instead of appending to the previous category.
        viewModel.resetPageToken()
        viewModel.resetArticles()
        val lastForumId = activityViewModel.forumInfo.value?.forum?.forumId
        // When forum info is not loaded yet, the list is cleared and nothing is fetched until a
        // later reload.
        lastForumId?.let { forumId ->
            viewModel.loadInitArticles(forumId, category)
        }
    }

    private fun setAdapter() {
        // All per-article UI callbacks from the adapter land here and are routed to the view
        // models, to dialogs or to navigation.
        val articleActions = object : ArticleActions {
            override fun copyLink(article: ArticleEntity) {
                // A missing article id is passed as -1L.
                HttpUtils.copyForumLink(article.articleId ?: -1L, requireContext(), activityViewModel.forumName)
            }

            override fun copyContent(article: ArticleEntity) {
                HttpUtils.copyTextToClipboard(requireContext(), article.contentRaw ?: "")
            }

            override fun deleteArticle(article: ArticleEntity) {
                // Deletion always goes through the confirmation dialog; nothing is removed
                // directly from here.
                showDeleteConfirmationDialogView(article)
            }

            override fun editArticle(article: ArticleEntity) {
                navigator?.let {
                    it.navigateTo(NewArticleEditorFragment.newInstance(article))
                }
            }

            override fun ignoreUser(userId: Long, displayName: String) {
                viewModel.addIgnoreUser(userId, displayName)
            }

            override fun shareArticle(article: ArticleEntity) {
                HttpUtils.shareForumLink(article.articleId ?: -1L, requireContext(), activityViewModel.forumName)
            }

            override fun openIgnoreDialog(userId: Long, avatar: String, displayName: String) {
                // The ignore-confirmation view receives these actions, so its choice returns
                // through ignoreUser.
                MemberAvatarView(
                    requireContext(),
                    this,
                    IgnoreUserModel(userId, avatar, displayName))
                    .show()
            }

            override fun reportAbuse(forumId: Long?, sylelinId: Long?,
                                     commentId: Long?, ruleId: Long) {
                // The argument order differs from this method's own: sylelinId, commentId, ruleId,
                // then forumId (-1L when null).
                viewModel.report(sylelinId, commentId, ruleId, forumId ?: -1L)
            }

            override fun openAbuseDialog(forumId: Long, sylelinId: Long?, commentId: Long?) {
                // The dialog is built only when the forum entity is known; it uses that entity's
                // id and rules rather than the forumId argument.
                val forumEntity = activityViewModel.forumInfo.value?.forum
                val abuseDialog = forumEntity?.let {
                    ForumTableView(
                        requireContext(),
                        this,
                        it.forumId ?: -1L,
                        it.rules.orEmpty(),
                        sylelinId,
                        commentId)
                }
                abuseDialog?.show()
            }

            override fun onPornMaskClick(article: ArticleEntity) {
                viewModel.onPornMaskClick(article)
            }

            override fun onSylelinHashTagClick(hashTag: String) {
                navigator?.let {
                    it.navigateTo(SearchFragment.newInstance(hashTag))
                }
            }

            override fun joinForum(forumId: Long) {
                activityViewModel.joinForum()
            }

            override fun onAvatarClick(article: ArticleEntity) {
                // The article's user id is passed to d_2.z, with -1L when it is missing.
                d_2.z(requireContext(), article.userId ?: -1L)
            }

            override fun onForumTitleClick(article: ArticleEntity) {}
            override fun onResponseClick(article: ArticleEntity) {
                openResponse(article)
            }

            override fun onCoinSendClick(article: ArticleEntity) {
                val user: Plurker? = User.INSTANCE.user
                // If both the current user and article.userId are null they compare equal, and
                // that case takes the own-article branch as well.
                if (article.userId == user?.id) {
                    SlideTransitionActivity.launchActivity(requireContext(),
                        BoneManagerActivity::class.java, true)
                } else {
                    // A coin sheet opens only for an article that has an id.
                    article.articleId?.let { articleId ->
                        SendSylelinCoinBottomSheetDialogFragment
                            .show(childFragmentManager, articleId)
                    }
                }
            }

            override fun blockUser(article: ArticleEntity) {

                val user = article.displayName
                val id = article.userId
                val sylelinId = article.ownerId
                // The author's current role decides the action, so a banned author is offered
                // unban and anyone else is offered ban.
                val isBanned = article.plurkerRole.isBannedMember()

                // show ban / unban member dialog
                if (isBanned) {
                    this@ForumHomeFragment
                        .showUnbanMemberConfirmationDialog(user, id, sylelinId)
                } else
                    this@ForumHomeFragment
                        .showBanMemberConfirmationDialog(user, id, sylelinId)

            }

            override fun onWholeCellClick(article: ArticleEntity) {
                openResponse(article)
            }

            // The article is marked read before navigating; the response screen receives the
            // article id (-1L if missing) and -1L as response_id. Any exception is shown as a
            // toast instead of crashing.
            private fun openResponse(article: ArticleEntity) {
                try {
                    viewModel.setArticleReadStatus(article)
                    val fragmentNavigator = navigator
                    if (fragmentNavigator != null) {
                        val articleId = article.articleId ?: -1L
                        val args = Bundle()
                        args.putLong("article_id", articleId)
                        args.putLong("response_id", -1L)
                        val responseFragment = ForumSylelinFragment()
                        responseFragment.arguments = args
                        fragmentNavigator.navigateTo(responseFragment)
                    }
                } catch (ex: Exception) {
                    DialogUtils.showToast(context, ex.message, 1)
                }
            }

            override fun onNotificationClick(article: ArticleEntity) {
                // Only an explicit true counts as muted, so a null isMute results in a mute
                // request.
                if (article.isMute == true)
                    viewModel.unmuteArticle(article)
                else
                    viewModel.muteArticle(article)
            }

            override fun onLikeClick(article: ArticleEntity, like: Boolean) {
                viewModel.clickLikeButton(article, like)
            }

        }

        // Both the RecyclerView setup in setView and the list observers use this instance.
        this.articleAdapter = ArticleAdapter(true, articleActions)
    }

    private fun showBanMemberConfirmationDialog(
        userDisplayName: String?,
        userId: Long?,
        creatorId: Long?,
    ) {
        // Holds the fragment so the dialog's confirm lambda can reach both view models; the ban
        // applies to the forum id that is current when the user confirms.
        val outerThis = this
        DialogUtils.showFormattedDialog(context, userDisplayName) {
            outerThis.viewModel.banUser(
                outerThis.activityViewModel.currentForumId(), userId, creatorId)
        }
    }

    private fun showUnbanMemberConfirmationDialog(
        userDisplayName: String?,
        userId: Long?,
        creatorId: Long?,
    ) {
        // On confirm, the unban uses the forum id read at that moment, together with the author's
        // user and owner ids.
        DialogUtils.showConfirmFormattedDialog(context, userDisplayName) {
            viewModel.unbanUser(
                activityViewModel.currentForumId(), userId, creatorId)
        }
    }

    private fun showDeleteConfirmationDialogView(article: ArticleEntity) {
        // The positive button removes the article through the view model; the negative button only
        // dismisses the dialog.
        DialogUtils.showDialogOnMainThread(requireActivity(),
            resources.getString(2131886368),
            resources.getString(2131887354),
            true, resources.getString(2131887351),
            { _, _ -> viewModel.removeArticle(article) },
            getString(2131886262),
            { dialog, _ -> dialog.dismiss() }, null, null, null, 1792)
    }

    private fun setToolbar() {

        binding.toolbar.let { toolBar ->

            toolBar.doOnLayout {

                // Custom toolbar height
                val layoutParams = toolBar.layoutParams

                val toolbarHeight = toolBar.height

                // The system status-bar dimension is looked up by name; a result of 0 falls back
                // to the value of f_2.p(24).
                val statusBarHeight = DrawUtils.getDimensionPixelSizeByName(
                    "status_bar_height", "dimen", "android", Resources.getSystem())

                // Example: a 56 px toolbar with a 63 px status bar becomes 119 px tall.
                layoutParams.height = toolbarHeight +
                        if (statusBarHeight == 0) f_2.p(24) else statusBarHeight
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT; reassigning layoutParams afterwards
                // makes the view request a new layout.
                toolBar.layoutParams.width = -1
                toolBar.layoutParams = layoutParams
            }
        }
    }

    /**
     * This can run more than once, from onCreateView and from each SetupViewEvent, so the steps
     * here must tolerate repetition, as the item-decoration guard below does.
     */
    private fun setView() {

        binding.root.setBackgroundColor(
            ThemeColors2.current.getColor("timeline.background")
        )

        binding.layoutForumInfo.setBackgroundColor(
            ThemeColors2.current.getColor("sylelinContent.background"))

        binding.nestedScrollView
            .let { nestedScrollView ->

                nestedScrollViewLayoutHelper = FabScrollController(
                    nestedScrollView, binding.fabScrollTop,
                )


                // 綁定 ScrollView 與 FAB 的互動
                nestedScrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        nestedScrollViewLayoutHelper?.update()
                    }
                )

            }

        binding.tvForumTitle.text = activityViewModel.forumInfo.value?.forum?.title

        binding.tvForumTitle.let {
            val themeColor = ThemeColors2.current.getColor("sylelinContent.foreground")
            it.setTextColor(themeColor)

            // Index 2 of compoundDrawables is the right-hand drawable, which is tinted to match
            // the title text.
            val forumDetailButtonDrawable = it.compoundDrawables[2]
            forumDetailButtonDrawable?.setTint(ThemeColors2.current.getColor("sylelinContent.foreground"))

            // Opens the rules screen with the forum as it is at click time, which may be null if
            // forum info has not loaded.
            it.setOnClickListener {
                navigator?.let { forumNavigator ->
                    val forum = activityViewModel.forumInfo.value?.forum
                    forumNavigator.navigateTo(RulesFragment.newInstance(forum))
                }
            }
        }

        binding.fabForumNewPost.let {

            val tint = ColorStateList.valueOf(ThemeColors2.current.getColor("tint"))
            it.backgroundTintList = tint
            it.setColorFilter(ThemeColors2.current.getColor("header.foreground"))

            it.setOnClickListener listener@{
                // A member with a known role who has not joined is asked to join first. Missing
                // member info or a missing role skips that check and goes straight to the email
                // check.
                val memberEntity = activityViewModel.memberInfo.value
                val forumEvent = activityViewModel.mutableForumEvent
                // 未加入的成員先請他加入討論版
                if (memberEntity != null) {
                    val role = memberEntity.role
                    if (role != null && !role.isJoinedMember()) {
                        forumEvent.j(JoinForumEvent)
                        return@listener
                    }
                }
                // Verified users open the editor; the others get the verify-email prompt. Both go
                // through forumEvent and are handled by the observer in setObserver.
                if (!User.INSTANCE.isEmailVerified()) {
                    forumEvent.j(VerifyEmailEvent)
                } else {
                    forumEvent.j(NewArticleEditorEvent)
                }
            }

        }

        // 論壇categories設定
        binding.tvCategory.also { categoryMenuBtn ->
            val position = viewModel.userSelectCategoryPosition.value
            if (position != null) {
                val currentCategory = ArticleCategory.values()[position]
                categoryMenuBtn.text = setCategoryText(currentCategory.textResId,
                    currentCategory.iconFontString)
            }

            // Starts out null and is set on each button click, so an option callback closes
            // whichever sheet is currently open.
            var bottomSheetDialog: OptionsListView? = null
            val categoryOptions = ArrayList<SylelinBottomSheetOptions>()
            // Options are added in enum order, so the position the sheet passes back can be used
            // directly as an ArticleCategory index.
            for (category in ArticleCategory.values()) {
                categoryOptions.add(SylelinBottomSheetOptions(
                    categoryMenuBtn.context.getString(category.textResId),
                    getSylelinIconFontDrawable(category.iconFontString),
                    { selectedPosition ->
                        viewModel.setUserSelectCategoryPosition(selectedPosition as Int)
                        bottomSheetDialog?.let { dialog ->
                            dialog.adapter.selectedPosition = selectedPosition as Int
                            dialog.adapter.notifyDataSetChanged()
                            dialog.dismiss()
                        }
                    })
                )
            }

            categoryMenuBtn.setOnClickListener {
                val dialog = OptionsListView(requireContext(),
                    viewModel.userSelectCategoryPosition.value, categoryOptions)
                bottomSheetDialog = dialog
                dialog.show()
            }
        }

        // 返回按鈕
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // 更多選單 (menu) 設定
        binding.ivMore.setOnClickListener { buildBottomSheetDialogForMoreMenu().show() }

        // 搜尋按鈕 (search) 設定
        binding.ivSearch.setOnClickListener {
            navigator?.let {
                it.navigateTo(SearchFragment.newInstance())
            }
        }

        // 提醒數 (notification) 設定
        refreshNotificationButtonView()
        // Tapping the bell opens the OFF/ON sheet; the bell's own look is refreshed just above and
        // by the collectors.
        binding.ivNotification.setOnClickListener { showNotificationMenu() }

        // set articles recyclerview (rv)
        binding.rvArticles.run {
            // Scrolling is handled by the surrounding NestedScrollView, which is also what drives
            // the FAB controller.
            isNestedScrollingEnabled = false
            adapter = articleAdapter
            // The guard stops repeated setView calls from stacking extra spacing decorations.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(0, f_2.p(4), 0, 0))
            }
        }

        // 論壇背景圖
        Glide.with(requireContext())
            .load(activityViewModel.forumInfo.value?.forum?.backgroundImage)
            .centerCrop()
            .placeholder(binding.ivForumBackground.context.getDrawable(2131230997))
            .into(binding.ivForumBackground)

        // 顯示論壇資訊
        binding.tvForumMemberCount.apply {
            // Builds the line as "<visibility> <member count>". For example, a visibility label
            // "Public" and a format "%s members" with a count of 12 would give "Public 12
            // members".
            val forumVisibility =
                activityViewModel.forumInfo.value?.forum?.visibility
            val visibility = forumVisibility?.let { resources.getString(it.stringId) ?: "" } ?: ""
            val memberCount = activityViewModel.forumInfo.value?.forum?.memberCount
            val formatString = String.format(getString(2131886898), memberCount.toString())
            text = "$visibility $formatString"
            setTextColor(ThemeColors2.current.getColor("body.foreground"))
            setOnClickListener listener@{
                val forumId = activityViewModel.forumInfo.value?.forum?.forumId
                    ?: return@listener
                val memberEntity = activityViewModel.memberInfo.value
                val role = memberEntity?.role
                // Guests and banned users cannot open the member list. Missing member info passes
                // this role check, but it then yields a member id of -1, which the next check
                // blocks.
                if (role != ForumRole.GUEST && role != ForumRole.BANNED) {
                    val myMemberId = memberEntity?.memberId ?: -1L
                    val amIOwner = memberEntity?.role == ForumRole.OWNER
                    val amIAdmin = memberEntity?.role == ForumRole.ADMIN
                    if (forumId != -1L && myMemberId != -1L) {
                        val fragment = MemberListFragment()
                        val args = Bundle()
                        args.putLong("forum_id", forumId)
                        args.putLong("my_member_id", myMemberId)
                        args.putBoolean("am_i_owner", amIOwner)
                        args.putBoolean("am_i_admin", amIAdmin)
                        fragment.arguments = args
                        navigator?.navigateTo(fragment)
                    }
                }
            }
        }

        // checkout Join button state.
        refreshJoinButtonView(activityViewModel.memberInfo.value)
    }

    private fun setNotJoinForumButtonView() {
        binding.tvJoinForum.apply button@{

            this@button.text = getString(2131886642)
            setTextColor(ThemeColors2.current.getColor("header.foreground"))
            setBackgroundColor(ThemeColors2.current.getColor("tint"))

            // Admins see the join label but cannot tap it; everyone else joins through the
            // activity view model.
            if (isForumAdmin()) {
                isClickable = false
            } else {
                isClickable = true

                setOnClickListener {
                    activityViewModel.joinForum()
                }
            }
        }
    }

    private fun setAlreadyJoinForumButtonView() {
        binding.tvJoinForum.apply button@ {
            // The two trailing spaces leave the last character free to be replaced by the icon
            // span set below.
            val spanText = SpannableString("${getString(2131886645)}  ")
            this@button.text = spanText

            val mDrawable = this@button.context
                .getDrawable(2131231215)

            mDrawable?.also {
                val preferredIconTint =
                    ContextCompat.getColor(this@button.context, 2131099692)
                it.setTint(preferredIconTint)
                it.setBounds(0, 0, f_2.p(16), f_2.p(16))

                // Covers only the final character, so for a label of length n the icon occupies
                // [n+1, n+2) of the n+2 character string.
                spanText.setSpan(
                    ImageSpanCentered(it),
                    spanText.length - 1,
                    spanText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            setTextColor(ThemeColors2.current.getColor("body.foreground"))
            setBackgroundColor(ThemeColors2.current.getColor("body.background"))

            when (isForumAdmin()) {
                true -> {
                    isClickable = false
                }
                false -> {
                    isClickable = true
                    // A joined non-admin gets a one-item sheet that leads to the leave
                    // confirmation.
                    setOnClickListener {
                        // 已加入時提供離開討論版的選項
                        val options = f_2.C(SylelinBottomSheetOptions(
                            getString(2131886651),
                            getSylelinIconFontDrawable("\uF075"),
                            { leaveForumDialogView() }))
                        val dialog = OptionsListView(requireContext(), null, options)
                        dialog.show()
                        // Kept so that a CloseJoinDialogEvent can dismiss this sheet.
                        joinForumBottomSheetDialog = dialog
                    }
                }
            }

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: FragmentActivity = requireActivity()
        // The host activity is checked first and then the context; if neither implements
        // ForumNavigator, navigation requests are ignored.
        navigator = if (activity is ForumNavigator) {
            activity
        } else if (context is ForumNavigator) {
            context
        } else {
            null
        }
    }

    override fun onDetach() {
        // Cleared before detaching, so callbacks that arrive later cannot navigate through a host
        // that is no longer attached.
        navigator = null
        super.onDetach()
    }

    private fun buildBottomSheetDialogForMoreMenu(): OptionsListView {
        // The lambdas below capture this variable, and it is assigned only after the dialog is
        // built at the end.
        var bottomSheetDialog: OptionsListView? = null
        val options = arrayListOf(
            SylelinBottomSheetOptions(
                resources.getString(2131887242),
                getSylelinIconFontDrawable("\uF04D"),
                {
                    // 分享討論版連結
                    val context = requireContext()
                    // An empty forum name skips the share without any message, but the sheet is
                    // still dismissed.
                    val forumName = activityViewModel.forumName
                    if (forumName != "") {
                        // The format receives the site URL first and the forum name second.
                        val text = String.format(
                            context.getString(2131886554), "https://www.sylelin.com", forumName)
                        val shareIntent = Intent()
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.type = "text/plain"
                        context.startActivity(Intent.createChooser(shareIntent, null))
                    }
                    bottomSheetDialog?.dismiss()
                }),
            SylelinBottomSheetOptions(
                resources.getString(2131886365),
                getSylelinIconFontDrawable("\uF00E"),
                {
                    val bundle = Bundle()
                    bundle.putString("screen_name", "forum")
                    bundle.putString("view_id", "forum_delete_posted_content")
                    AnalyticsHelper.logEvent("menu_item_click", bundle)
                    // The analytics click is logged before the confirmation is shown, so a
                    // cancelled deletion is still counted.
                    deleteAllForumContent()
                    bottomSheetDialog?.dismiss()
                })
        )

        // 不是Admin才顯示，即使isForumMember是true
        if (activityViewModel.memberInfo.value?.role.isJoinedMember() && !isForumAdmin()) {
            options += SylelinBottomSheetOptions(
                resources.getString(2131886651),
                getSylelinIconFontDrawable("\uF075"),
                {
                    leaveForumDialogView()
                    bottomSheetDialog?.dismiss()
                })

        }

        val forumId = activityViewModel.forumInfo.value?.forum?.forumId ?: -1L
        // The abuse-report screen is offered only to admins, and only when the forum id is known.
        if (isForumAdmin() && forumId != -1L) {
            options += SylelinBottomSheetOptions(
                getString(2131886134),
                getSylelinIconFontDrawable("\uF03E"),
                {
                    val fragment = AbuseReportManagementFragment().also {
                        Bundle().apply {
                            putLong("forum_id", forumId)
                        }.let(it::setArguments)
                    }

                    navigator?.navigateTo(fragment)
                    bottomSheetDialog?.dismiss()
                })

        }

        // Options appear in the order share, delete content, then leave and abuse reports when
        // they apply.
        return OptionsListView(
            requireContext(),
            null,
            options).also {
            bottomSheetDialog = it
        }
    }

    private fun deleteAllForumContent() {
        val context = requireActivity()
        val title = getString(2131886365)
        val summary = getString(2131886091)

        // get forum title.
        val forumEntity =
            activityViewModel.forumInfo.value?.forum
        // A missing forum title formats into the message as an empty string.
        val forumTitle = forumEntity?.title ?: ""
        val message = String.format(summary, forumTitle)
        DialogUtils.showDialogOnMainThread(context,
            title,
            message,
            true, getString(2131886351),
            { _, _ ->
                activityViewModel.deleteAllContent()
                // This follow-up dialog opens right after deleteAllContent() returns, without
                // waiting for any result.
                DialogUtils.showSimpleDialog(requireActivity(),
                    getString(2131886092),
                    null,
                    getString(2131887351))
            },
            getString(2131886818),
            null, null, null, null, 1792)
    }

    private fun leaveForumDialogView() {
        DialogUtils.showDialogOnMainThread(requireActivity(),
            getString(2131886101),
            getString(2131886093),
            true, getString(2131886084),
            { _, _ -> activityViewModel.leaveForum() },
            getString(2131886262),
            { dialog, _ -> dialog.dismiss() }, null, null, null, 1792)
    }

    private fun showJoinForumDialog() {
        val context = requireContext()
        val listener = object : JoinButtonListener {
            override fun onJoinButtonClick() {
                activityViewModel.joinForum()
            }
        }
        val fabForumNewPost = binding.fabForumNewPost
        // The popup is anchored to the new-post FAB, which is where the join request was triggered
        // from.
        AnchoredPopup(context, listener, fabForumNewPost).showPopup()
    }

    private fun showNotificationMenu() {
        var bottomSheetDialog: OptionsListView? = null
        // The order is fixed: OFF is at position 0 and ON at position 1, which the selection
        // mapping below depends on.
        val options = arrayListOf(
            SylelinBottomSheetOptions(
                getString(2131886381),
                getSylelinIconFontDrawable("\uf073"),
                { position ->
                    activityViewModel.updateNotificationLevel(NotificationLevel.OFF)
                    bottomSheetDialog?.let { dialog ->
                        dialog.adapter.selectedPosition = position as Int
                        dialog.adapter.notifyDataSetChanged()
                        dialog.dismiss()
                        dialog.dismiss()
                    }
                }),
            SylelinBottomSheetOptions(
                getString(2131886447),
                getSylelinIconFontDrawable("\uf025"),
                { position ->
                    activityViewModel.updateNotificationLevel(NotificationLevel.ON)
                    bottomSheetDialog?.let { dialog ->
                        dialog.adapter.selectedPosition = position as Int
                        dialog.adapter.notifyDataSetChanged()
                        dialog.dismiss()
                        dialog.dismiss()
                    }
                })
        )

        val notificationLevel = activityViewModel.notificationLevel.value
        // The sheet is shown only once the level is known; for any level other than ON, the OFF
        // row is marked.
        if (notificationLevel != null) {
            val selectedPosition = if (notificationLevel != NotificationLevel.ON) 0 else 1
            val dialog = OptionsListView(requireContext(), selectedPosition, options)
            dialog.show()
            bottomSheetDialog = dialog
        }
    }

    private fun showVerifyEmailDialog() {
        val bundle = Bundle()
        // The analytics event records the click time and the editor view id before the screen
        // dialog opens.
        bundle.putLong("timestamp", System.currentTimeMillis())
        bundle.putString("view_id", "forum_sylelin_editor")
        AnalyticsHelper.logEvent("button_click", bundle)
        DialogUtils.showScreenDialog(requireContext(), "forum", "forum_sylelin_editor", null, null)
    }

    private fun isForumAdmin(): Boolean {
        // Missing member info counts as not admin.
        return activityViewModel.memberInfo.value?.hasAdminPermission ?: false
    }

    private fun getSylelinIconFontDrawable(
        icon: String,
        color: Int = ThemeColors2.current.getColor("tint"),
    ): TextIconDrawable {
        return TextIconDrawable(icon).also {
            it.setTextColor(color)
        }
    }

    private fun setCategoryText(
        @StringRes textId: Int,
        iconFontString: String,
    ): SpannableString {

        val categoryIcon = getSylelinIconFontDrawable(
            iconFontString,
            ContextCompat.getColor(requireContext(), 2131099786))
            .also {
                it.setBounds(0, 0, f_2.p(24), f_2.p(16))
            }

        val dropdownArrowIcon = resources.getDrawable(
            2131231260, null)
            ?.also {
                it.setTint(ContextCompat.getColor(requireContext(), 2131099786))
                it.setBounds(0, 0, f_2.p(16), f_2.p(16))
            }

        // For a label "New" the text becomes "  New  " (length 7). The category icon replaces
        // index 0 and the arrow replaces index 6, leaving one space of padding on each side of the
        // label.
        return SpannableString("  ${getString(textId)}  ").apply {
            setSpan(ImageSpanCentered(categoryIcon), 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // If the arrow drawable cannot be loaded, the label is shown with only the category
            // icon.
            if (dropdownArrowIcon != null) {
                setSpan(ImageSpanCentered(dropdownArrowIcon), length - 1, length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when the user returns from a screen opened through the
        // navigator.
        AnalyticsHelper.logScreenView("forum", null)
    }

}
