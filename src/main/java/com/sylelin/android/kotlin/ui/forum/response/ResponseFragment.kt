/*
 * Shows one forum article with its responses, a like and coin status row, a response filter and a
 * reply composer, and routes the user's actions back to the view models or to other screens.
 * onCreateView builds the reply controller, the adapter, the views and then the observers, in that
 * order, because setView hands the adapter to the RecyclerView and the observers push lists into
 * it. Data flows one way from LiveData in the fragment's ResponseViewModel and the activity's
 * shared view model into the views. Taps on the article cell and on links inside its text go
 * through articleClickListener and contentUrlClickListener. Paging is driven by scroll position
 * and by the load-previous and latest-response buttons.
 */
package com.sylelin.android.kotlin.ui.forum.response

import activitycompat.ActivityPermissionCompat
import adapter.ResponseAdapter
import adapter.ResponseAdapterParams
import analytics.Analytics
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import article.ArticleClickListener
import articlestatus.StatusButton
import com.bumptech.glide.Glide
import com.bumptech.glide.copyArticleLinkClipboard
import com.bumptech.glide.copyToClipboard
import com.bumptech.glide.dpToPx
import com.bumptech.glide.setupToolbar
import com.bumptech.glide.shareToOthers
import com.bumptech.glide.showBanMemberDialog
import com.bumptech.glide.showSingleButtonDialog
import com.bumptech.glide.showToast
import com.bumptech.glide.showTwoButtonDialog
import com.bumptech.glide.showUnbanMemberDialog
import com.sylelin.android.R
import com.sylelin.android.data.emoticon.Emos
import com.sylelin.android.data.sylelin.SylelinCellContentController
import com.sylelin.android.data.sylelin.SylelinContent
import com.sylelin.android.data.sylelin.SylelinUrlListener
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isBannedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EntityTextUtils
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity
import com.sylelin.android.kotlin.ui.forum.ForumActivity
import forum.ActivityViewModel as ForumActivityViewModel
import com.sylelin.android.kotlin.ui.forum.Navigator
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment
import com.sylelin.android.kotlin.ui.forum.photo.NewPhotoBrowser
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment
import com.sylelin.android.ui.bone.BoneManagerPage
import com.sylelin.android.ui.plurkertimeline.PlurkerTimeline
import com.sylelin.android.ui.response.Response
import com.sylelin.android.ui.timeline.PasteViewer
import com.sylelin.android.kotlin.topic_timeline.view.TopicSylelinTimelineActivity
import com.sylelin.android.util.view.SylelinTextButton
import common.PopupSize
import theme.ThemeColors
import contextcompat.ContextCompatPermission
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ResponseFragmentBinding
import datetime.convertSecondToSMHDYStringDateTime
import dialog.AbuseReportDialog
import dialog.ArticleOptionsDialog
import dialog.CheckWhoLikeArticleDialog
import dialog.DialogHost
import dialog.IgnoreUserData
import dialog.IgnoreUserDialog
import dialog.JoinButtonClickListener
import dialog.MaskDialog
import dialog.OptionsMenuDialog
import dialog.OptionsMenuItem
import dialog.UserLikeItem
import emoticon.EmoticonCallback
import emoticonpopup.EmoticonPopup
import emoticonpopup.EmoticonPreview
import forum.ArticleCoinChangedEvent as ArticleCoinUpdated
import forum.ArticleUpdatedEvent as ArticleUpdated
import forum.IgnoreUserGlobalEvent as IgnoreUserEvent
import forum.ResponseCoinAddedEvent as ResponseCoinUpdated
import forum.ResponseUpdatedEvent as ResponseUpdated
import launcher.ActivityLauncher
import loading.LoadingGif
import porn.PornState
import reply.ComposerContent
import reply.ReplyInputViewController
import icons.IconText
import utils.ResourceUtils

//回應頁
@AndroidEntryPoint
class ResponseFragment : Hilt_ResponseFragment(), EmoticonCallback, DialogHost {

    /**
     * Set in onAttach from the host activity or the parent fragment and cleared in onDetach, so
     * every navigate call uses ?. and does nothing once the fragment is detached.
     */
    var navigator: Navigator? = null

    /**
     * Assigned only inside initArticleView. The content touch listener and the emoticon and photo
     * link handlers read it, and those only fire after the article view has been bound.
     */
    private lateinit var contentController: SylelinCellContentController

    /**
     * Created in onCreateView before setView attaches it to the list and before any observer calls
     * submitList on it.
     */
    private lateinit var responseAdapter: ResponseAdapter
    private lateinit var responseReplyInputViewController: ReplyInputViewController

    /**
     * Inflated in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: ResponseFragmentBinding

    /**
     * Scoped to this fragment. It owns the article, the response pages, the page tokens, the
     * filter and the one-shot UI events.
     */
    private val viewModel: ResponseViewModel by viewModels()

    /**
     * Shared with the host activity and its other fragments. It supplies forum info, the current
     * member, the join state and cross-screen events such as coin and edit updates.
     */
    private val activityViewModel: ForumActivityViewModel by activityViewModels()
    /**
     * The reply controller's own emoticon callback. The EmoticonCallback methods of this fragment
     * forward to it, so emoticon picks reach the composer; while it is null those calls do
     * nothing.
     */
    private var emoticonDelegateCallback: EmoticonCallback? = null
    /**
     * Created lazily on the first tap of the like-count button and reused afterwards, so the
     * userLikeList observer can keep filling the same dialog page by page.
     */
    private var checkWhoLikeArticleDialog: CheckWhoLikeArticleDialog? = null

    //文章上面的選單功能
    private val articleClickListener: ArticleClickListener = object : ArticleClickListener {
        override fun onWholeCellClick(article: ArticleEntity) {

        }

        override fun onAvatarClick(article: ArticleEntity) {
            // A missing author id is passed on as -1L rather than skipping the navigation.
            PlurkerTimeline.startWithId(requireContext(), article.userId ?: -1L)
        }

        override fun onForumTitleClick(article: ArticleEntity) {

        }

        override fun onPornMaskClick(article: ArticleEntity) {
            viewModel.onPornMaskClick(article)
        }

        override fun onResponseClick(article: ArticleEntity) {
        }

        override fun onCoinSendClick(article: ArticleEntity) {
            // Other users' articles open the coin-sending sheet, but only when the article id is
            // known. The author's own article opens BoneManagerPage instead.
            if (article.userId != User.INSTANCE.user.id) {
                article.articleId?.let {
                    SendSylelinCoinBottomSheetDialogFragment.show(
                        childFragmentManager,
                        it
                    )
                }
            } else {
                ActivityLauncher.start(requireContext(), BoneManagerPage::class.java, true)
            }
        }

        override fun onLikeClick(article: ArticleEntity, toAdd: Boolean) {
            // toAdd is passed through unchanged. The like button in initArticleView supplies the
            // article's current liked state here.
            viewModel.clickLikeButton(article, toAdd)
        }

        override fun notification(article: ArticleEntity) {
            // A null isMute counts as not muted, so the tap mutes the article.
            if (article.isMute == true) {
                viewModel.unmuteArticle(article)
            } else {
                viewModel.muteArticle(article)
            }
        }

        override fun onSylelinHashTagClick(hashTag: String) {
            navigator?.navigate(SearchFragment.newInstance(hashTag))
        }

        override fun copyContent(article: ArticleEntity) {
            // A null raw content copies an empty string to the clipboard.
            requireContext().copyToClipboard(article.contentRaw ?: "")
        }

        override fun copyLink(article: ArticleEntity) {
            // The link is built from the article id, with -1L when it is missing, and the
            // activity's forum name suffix; shareArticle uses the same inputs.
            copyArticleLinkClipboard(
                article.articleId ?: -1L,
                requireContext(),
                activityViewModel.forumNameSuffix
            )
        }

        override fun shareArticle(article: ArticleEntity) {
            shareToOthers(
                article.articleId ?: -1L,
                requireContext(),
                activityViewModel.forumNameSuffix
            )
        }

        override fun editArticle(article: ArticleEntity) {
            navigator?.navigate(NewArticleEditorFragment.newInstance(article))
        }

        override fun deleteArticle(article: ArticleEntity) {
            showDeleteConfirmationDialogView(article)
        }

        override fun blockUser(article: ArticleEntity) {
            // Whether the tap bans or unbans depends on the author's current role: banned members
            // get the unban confirmation and everyone else gets the ban confirmation.
            val displayName = article.displayName
            val userId = article.userId
            val ownerId = article.ownerId

            when {
                article.plurkerRole.isBannedMember() -> showUnbanMemberConfirmationDialog(
                    displayName,
                    userId,
                    ownerId
                )

                else -> showBanMemberConfirmationDialog(displayName, userId, ownerId)
            }
        }

        override fun ignoreUser(userId: Long, displayName: String) {
            viewModel.addIgnoreUser(userId, displayName, true)
        }

        override fun openIgnoreDialog(userId: Long, userAvatar: String, displayName: String) {
            val ignoreUserData = IgnoreUserData(userId, userAvatar, displayName)
            // Here this is the ArticleClickListener object, not the fragment, so the dialog's
            // result comes back through ignoreUser above.
            val dialog = IgnoreUserDialog(requireContext(), this, ignoreUserData)
            dialog.show()
        }

        override fun openAbuseDialog(articleId: Long, responseId: Long?, articleUserId: Long?) {
            // The dialog can only be built once the activity has loaded forum info. Until then, a
            // tap does nothing. Inside the object this is again the listener, so a submitted
            // report arrives in reportAbuse.
            val abuseReportDialog =
                activityViewModel.forumInfo.value?.forum?.let { forum ->
                    AbuseReportDialog(
                        requireContext(),
                        this,
                        forum.forumId ?: -1L,
                        forum.rules ?: emptyList(),
                        responseId,
                        articleUserId
                    )
                }
            abuseReportDialog?.show()
        }

        override fun joinForum(userId: Long) {
            // The user id is not used. Refreshing the activity view model reloads the membership,
            // which the isJoined and member observers then apply.
            activityViewModel.refresh()
        }

        override fun reportAbuse(
            responseId: Long?,
            articleId: Long?,
            forumId: Long,
            type: Long
        ) {
            // forumId is not forwarded. The view model receives only the article, response and
            // report type.
            viewModel.report(articleId, responseId, type)
        }
    }

    //訂閱viewModel的值
    private fun setObserver() {
        // Every new response list replaces the adapter's list. The adapter diffs it against the
        // current one.
        viewModel.responses.observe(viewLifecycleOwner) {
            responseAdapter.submitList(it)
        }

        viewModel.getFilterResponseAfterArticleListBack.observe(viewLifecycleOwner) {
            // A filter change always starts paging from scratch: tokens and the loaded responses
            // are cleared before the first page is requested again.
            viewModel.resetPageTokenAndResponse()

            if (it == null) {
                // With no member filter, long threads resume where the user last read. A
                // responseCount of 45 (over 30) starts from lastSeenResponseToken, while 30 or
                // fewer, or an unloaded article that counts as 0, starts from the beginning.
                val lastSeenToken =
                    if (viewModel.article.value?.responseCount ?: 0 > 30)
                        viewModel.article.value?.lastSeenResponseToken
                    else
                        null
                viewModel.getInitResponses(
                    null,
                    lastSeenToken,
                    ResponseDirection.LoadForward
                )

                binding.includeReplyInput.llReplyBar.visibility = View.VISIBLE
            } else {
                // A member filter always starts from the first response. The reply bar is hidden
                // while filtering and shown again when the filter is cleared.
                viewModel.getInitResponses(
                    it,
                    null,
                    ResponseDirection.LoadForward
                )
                binding.includeReplyInput.llReplyBar.visibility = View.GONE
            }

            // Rebuilds the filter row so its text and menu match the filter that was just applied.
            setFilterResponseView(viewModel.article.value?.responseCount ?: 0, it)
        }

        viewModel.article.observe(viewLifecycleOwner) { article ->
            if (article != null) {

                // initial article view
                val role = activityViewModel.member.value?.role
                // Rebinds the whole article cell with the member's current role, which decides
                // what the options menu offers.
                initArticleView(
                    article,
                    role,
                    articleClickListener,
                    contentUrlClickListener
                )

                setStatusLayout(article)

                val filterByMemberId = viewModel.filterResponseByMemberId.value
                setFilterResponseView(viewModel.article.value?.responseCount ?: 0, filterByMemberId)
            }
        }

        viewModel.responsePreToken.observe(viewLifecycleOwner) {
            // The load-previous row is shown only while an earlier page exists.
            if (it == null) {
                binding.includeStatus.llLoadPrevious.visibility = View.GONE
            } else {
                binding.includeStatus.llLoadPrevious.visibility = View.VISIBLE
            }
        }

        viewModel.responseNextToken.observe(viewLifecycleOwner) {
            // The jump-to-latest button is shown only while a later page exists.
            if (it == null) {
                binding.latestResponseButton.visibility = View.GONE
            } else {
                binding.latestResponseButton.visibility = View.VISIBLE
            }

            // A positive value means the loaded content plus the reply bar is shorter than the
            // scroll view. No scroll event can then reach the bottom, so the next page is fetched
            // here. Example: viewport 1800, content 1200, bar 150 gives 450, so loading continues
            // while a token remains.
            val relativeHeight =
                binding.scrollView.height - binding.scrollView.getChildAt(0).height -
                        binding.includeReplyInput.llReplyBar.height
            if (relativeHeight > 0 && !it.isNullOrEmpty()) {
                viewModel.loadNextPage(viewModel.filterResponseByMemberId.value)
            }
        }

        viewModel.userLikeList.observe(viewLifecycleOwner) {
            // The dialog's paging flags are updated before its list, so its scroll handler sees
            // the new exhausted state and stops treating the request as in flight.
            checkWhoLikeArticleDialog?.apply {
                //set is last page ?
                isLastPage = viewModel.isUserLikePageExhausted
                //set is still loading
                isLoading = false
            }

            // A null list clears the dialog. distinct() drops repeated entries by UserLikeItem
            // equality, which covers users returned on more than one page.
            checkWhoLikeArticleDialog?.adapter?.submitList(
                (it ?: emptyList()).map {
                    UserLikeItem(it.displayName, it.nickName, it.avatar, it.userId)
                }.distinct()
            )
        }

        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ResponseUiEvent.OnResponseSending -> {
                    // While a response is being sent, the composer is disabled so the same text
                    // cannot be sent twice.
                    binding.ivLoading.visibility = View.VISIBLE
                    responseReplyInputViewController.setInputEnabled(false)
                }

                is ResponseUiEvent.OnResponseSend -> {
                    binding.ivLoading.visibility = View.GONE
                    // After a successful send, the composer is emptied field by field: cursor,
                    // changed flag, selected ids and text. The attachment preview is hidden and
                    // the panel is collapsed.
                    responseReplyInputViewController.apply {
                        setInputEnabled(true)
                        // reset the composer after sending
                        composer.apply {
                            selectionIndex = 0
                            isChanged = false
                            selectedIds.clear()
                            inputView.setText("")
                        }
                        previewContainer.visibility = View.GONE
                        isCleared = true
                        setPanelExpanded(false)
                    }
                }

                is ResponseUiEvent.ShowToastMsg -> {
                    // Messages with an argument use the string resource as a format pattern.
                    // Example: a pattern "%s responses" with arg1 3 shows "3 responses".
                    if (event.arg1 == null) {
                        requireContext().showToast(resources.getString(event.stringResId))
                    } else {
                        val format = resources.getString(event.stringResId)
                        requireContext().showToast(String.format(format, event.arg1.toString()))
                    }
                }

                is ResponseUiEvent.OnDeleteArticleSuccess -> {
                    binding.ivLoading.visibility = View.GONE
                    // Leaves the page because the article it shows no longer exists.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is ResponseUiEvent.InitDataFailed -> {
                    showErrorView()
                }

                is ResponseUiEvent.InitDataSuccess -> {
                    binding.ivLoading.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    setFilterResponseView(
                        viewModel.article.value?.responseCount ?: 0,
                        viewModel.filterResponseByMemberId.value
                    )
                }

                is ResponseUiEvent.ApiLoading -> {
                    binding.ivLoading.visibility = View.VISIBLE
                }

                is ResponseUiEvent.ApiSuccess -> {
                    binding.ivLoading.visibility = View.GONE
                }

                is ResponseUiEvent.OnIgnoreUserSuccess -> {
                    // Ignoring someone from a response who is not the article's author only
                    // removes that user's responses and keeps the page open. Ignoring from the
                    // article, or ignoring the author, leaves the page. Both paths announce the
                    // ignore to the activity with this class name as the source.
                    if (!event.isArticle && event.userId != viewModel.article.value?.userId) {
                        activityViewModel.ignoreUserEvent.value =
                            IgnoreUserEvent(event.userId, javaClass.name)
                        viewModel.filterIgnoreUserResponse(event.userId)

                        binding.ivLoading.visibility = View.GONE
                    } else {
                        activityViewModel.ignoreUserEvent.value =
                            IgnoreUserEvent(event.userId, javaClass.name)
                        binding.ivLoading.visibility = View.GONE

                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }

                is ResponseUiEvent.ScrollToResponse -> {
                    scrollToResponse(event.responseId)
                }

                else -> {}
            }
        }

        // Applies changes made on other screens to the copies shown here. Event types not listed
        // fall through the when without effect.
        activityViewModel.globalEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ResponseCoinUpdated ->
                    viewModel.updateResponseCoinFromGlobalEvent(
                        event.articleId,
                        event.responseId,
                        event.coins
                    )

                is ResponseUpdated ->
                    viewModel.updateResponseFromGlobalEvent(event.response)

                is ArticleUpdated ->
                    viewModel.updateArticleFromGlobalEvent(event.article)

                is ArticleCoinUpdated ->
                    viewModel.updateArticleCoinFromGlobalEvent(
                        event.articleId,
                        event.coins
                    )
            }
        }

        // A null join state is skipped. Non-members get both click masks and members have them
        // removed; every row is rebound so the adapter can redraw them for the new state.
        activityViewModel.isJoined.observe(viewLifecycleOwner) { isPrivilegedUser ->
            if (isPrivilegedUser != null) {
                if (isPrivilegedUser) {
                    //解除點擊事件
                    interceptClickEventMask(View.INVISIBLE)
                } else {
                    //攔截點擊事件
                    interceptClickEventMask(View.VISIBLE)
                }
                responseAdapter.notifyDataSetChanged()
            }
        }

        activityViewModel.member.observe(viewLifecycleOwner) {
            // The adapter reads the member to draw each row, so every row is rebound. The article
            // cell is rebuilt for the new role only if the article is already loaded.
            responseAdapter.member = it
            responseAdapter.notifyDataSetChanged()

            val article = viewModel.article.value
            if (article != null) {
                val role = it?.role
                initArticleView(
                    article,
                    role,
                    articleClickListener,
                    contentUrlClickListener
                )
            }
        }
    }

    private fun setResponseAdapter() {
        // The adapter gets a delete callback bound to this fragment and the ids it needs to build
        // links for each response.
        responseAdapter =
            ResponseAdapter(
                ResponseDeleteCallback(this),
                ResponseAdapterParams(
                    viewModel.articleId,
                    activityViewModel.forumNameSuffix
                )
            )
    }

    private fun setResponseReplyInputController() {
        // The controller works on the reply input's root view and needs the fragment root as well
        // as the fragment itself.
        responseReplyInputViewController =
            ReplyInputViewController(this, binding.includeReplyInput.llReplyInput.rootView, binding.root)

        responseReplyInputViewController.composerListener = object : ComposerContent {
            // Sending hands the typed message, the selected ids and the response type to the view
            // model. Progress and reset arrive later as OnResponseSending and OnResponseSend
            // events.
            override fun onSendClick() {
                viewModel.addResponse(
                    responseReplyInputViewController.replyMessage,
                    responseReplyInputViewController.composer.getSelectedIdSet(),
                    responseReplyInputViewController.responseType
                )
            }

            override fun onCameraClick() {
                showPhotoSelector()
            }
        }

        // The qualifier button is made not clickable before the first refresh and setMode call.
        responseReplyInputViewController.apply {
            qualifierButton.isClickable = false
            refresh()
            setMode(0)
        }

        emoticonDelegateCallback = responseReplyInputViewController.emoticonCallback

    }

    private fun setStatusLayout(article: ArticleEntity) {
        // The like count comes from the reactionCount entry whose emoji is the LIKE type, or 0
        // when there is no such entry.
        val currentLikeCount =
            article.reactionCount?.firstOrNull { it.emoji == ReactionsEnum.LIKE.type }?.count ?: 0
        val containerStatusLayout = binding.includeStatus

        val likeCountView = containerStatusLayout.btnLikeCount as SylelinTextButton
        likeCountView.apply {
            // set text color
            setTextColor(ThemeColors.theme.getColor("responses.sylelinInfo.like.foreground"))

            // color
            setRoundBackgroundColor(
                ThemeColors.theme.getColor("responses.sylelinInfo.like.background")
            )
            // show who liked the article
            setOnClickListener {
                // The dialog is created once and then reused. This fragment is its host, so its
                // loadNextPage requests reach this class.
                if (checkWhoLikeArticleDialog == null) {
                    checkWhoLikeArticleDialog = CheckWhoLikeArticleDialog(
                        requireContext(),
                        this@ResponseFragment
                    ) { userId: Long ->
                        PlurkerTimeline.startWithId(requireContext(), userId)
                    }
                }
                val likeDialog = checkWhoLikeArticleDialog
                // totalCount is the like count captured when this status row was last bound, and
                // it is refreshed on every tap.
                likeDialog?.totalCount = currentLikeCount
                likeDialog?.showDialog()
            }
        }

        // Becomes true when either counter is shown. The status row and its empty placeholder are
        // then toggled as a pair.
        var showLayout = false
        if (currentLikeCount > 0) {
            // Example: 5 likes shows "5 " followed by the more_likes string.
            likeCountView.text =
                currentLikeCount.toString() + " " +
                        likeCountView.context.resources.getString(R.string.more_likes)
            likeCountView.visibility = View.VISIBLE
            showLayout = true
        } else {
            likeCountView.visibility = View.GONE
        }

        val coinCountView = containerStatusLayout.btnCoinCount as SylelinTextButton
        val colorBehindCoin = ThemeColors.coinBackgroundColor
        coinCountView.apply {
            setRoundBackgroundColor(
                colorBehindCoin
            )
            // A positive coin count shows the coin icon followed by " x " and the count, for
            // example " x 3". A count of zero hides the button.
            if (article.coinCount > 0) {
                text =
                    IconText.build(
                        12,
                        0,
                        "\uf03f",
                        " x " + article.coinCount
                    )
                visibility = View.VISIBLE

                showLayout = true

            } else {
                visibility = View.GONE
            }
        }

        containerStatusLayout.llStatus.visibility = if (showLayout) View.VISIBLE else View.GONE
        containerStatusLayout.vNoStatus.visibility = if (showLayout) View.GONE else View.VISIBLE
    }

    //顯示文章回應人數過濾的地方
    private fun setFilterResponseView(responseCount: Int, filterByMemberId: Long?) {

        // Both branches start with this icon. Only the text after it and the menu icon differ.
        val filterIconText = IconText.build(
            10,
            0,
            "\uf023",
            " "
        )

        val containerStatusLayout = binding.includeStatus
        val responseCountView = containerStatusLayout.tvResponseCount as TextView

        // if 回應數 > 0
        val layoutBuilder = SpannableStringBuilder()
        // With responses, the text is the formatted count followed by the icon that opens the
        // menu. With none, the default text is shown without that icon.
        if (responseCount > 0) {
            layoutBuilder.append(filterIconText)
            val format =
                responseCountView.context.resources.getString(R.string.number_responses)
            // show (回應數)
            layoutBuilder.append(String.format(format, responseCount))
            layoutBuilder.append("  ")
            // show filter dialog button
            layoutBuilder.append(
                IconText.build(
                    11,
                    0,
                    "\uf053",
                    " "
                )
            )

            responseCountView.text = layoutBuilder
        } else {
            layoutBuilder.append(filterIconText)
            layoutBuilder.append(
                responseCountView.context.resources.getString(
                    R.string.filter_response_responsecount_default
                )
            )

            responseCountView.text = layoutBuilder
        }

        // set onclick listener
        responseCountView.setOnClickListener {
            // if 沒有回應就不開dialog
            if (responseCount == 0) {
                return@setOnClickListener
            } else {
                // Declared before the dialog so the item lambdas can dismiss it. The lambdas only
                // run on a tap, after the dialog has been assigned below.
                var optionsMenu: OptionsMenuDialog? = null

                // While a filter is active, the menu offers only clearing it. Otherwise it offers
                // all responses or only those by the article's owner.
                val filterResponseDialog = if (filterByMemberId != null) {
                    OptionsMenuDialog(
                        requireContext(),
                        null,
                        listOf(
                            OptionsMenuItem(
                                {
                                    viewModel.filterResponsesByMember(null)
                                    optionsMenu?.dismiss()
                                },
                                getString(R.string.filter_responses)
                            )
                        )
                    )
                } else {
                    OptionsMenuDialog(
                        requireContext(),
                        null,
                        listOf(
                            OptionsMenuItem(
                                {
                                    viewModel.filterResponsesByMember(null)
                                    optionsMenu?.dismiss()
                                },
                                getString(R.string.view_all_responses)
                            ),
                            OptionsMenuItem(
                                {
                                    viewModel.filterResponsesByMember(viewModel.article.value?.ownerId)
                                    optionsMenu?.dismiss()
                                },
                                getString(R.string.filter_by_user)
                            )

                        )
                    )
                }

                optionsMenu = filterResponseDialog
                filterResponseDialog.show()
            }
        }
    }

    /**
     * Called again on every article update and member change, so each listener and the options
     * dialog are rebuilt from the latest article and role.
     */
    private fun initArticleView(
        article: ArticleEntity,
        role: ForumRole?,
        articleClickListener: ArticleClickListener,
        contentUrlClickListener: SylelinUrlListener
    ) {
        // Rebuilt on each tap of the more-options icon. It keeps only the most recent dialog.
        var optionsDialog: ArticleOptionsDialog? = null

        binding.includeArticle.apply {
            //Whole cell click
            clArticleCell.setOnClickListener {
                articleClickListener.onWholeCellClick(article)
            }

            //Set background color
            root.setBackgroundColor(ThemeColors.theme.getColor("responses.background"))

            //使用者頭像
            //Set avatar
            Glide.with(ivAvatar)
                .load(article.avatar ?: "")
                .circleCrop()
                .placeholder(R.drawable.default_avatar)
                .into(ivAvatar)

            //Avatar click
            ivAvatar.setOnClickListener {
                articleClickListener.onAvatarClick(article)
            }

            //Set user title color
            val displayColor = article.displayColor
            // A missing color or "000000" falls back to the theme's content color. Any other value
            // must be hex digits, because Color.parseColor throws otherwise. Example: "FF8800"
            // becomes #FF8800.
            val color =
                if (displayColor.isNullOrEmpty() || displayColor == "000000") {
                    ThemeColors.theme.getColor("sylelinContent.foreground")
                } else {
                    Color.parseColor("#" + displayColor)
                }

            tvDisplayName.setOnClickListener {
                articleClickListener.onAvatarClick(article)
            }
            tvDisplayName.setTextColor(color)

            //Set name
            tvDisplayName.text = article.displayName

            //if a porn article
            tvPornIcon.text = IconText.build(
                16, 0, "\uf060", ""
            )
            tvPornIcon.visibility =
                if (article.isPorn) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            //Set post time
            tvPostedTime.text = article.posted?.toLong()?.let {
                requireContext().convertSecondToSMHDYStringDateTime(it)
            }

            //Set content
            val sylelinContent = SylelinContent(article.content, tvArticleCellContent.context, null)
            tvArticleCellContent.apply {
                movementMethod = (LinkMovementMethod.getInstance())
                // On finger-up, the touch point is turned into a character offset. Example: x 120
                // with left padding 16 and scrollX 0 gives 104. If no ClickableSpan covers that
                // offset, the touch is consumed and treated as a plain click; otherwise false lets
                // LinkMovementMethod open the link.
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.x.toInt() - totalPaddingLeft + scrollX
                        val y = event.y.toInt() - totalPaddingTop + scrollY
                        val offset =
                            layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                        // no link under the touch point: handle it as a plain click
                        if (contentController.spannedString
                                .getSpans(offset, offset, ClickableSpan::class.java).isEmpty()
                        ) {
                            performClick()
                            return@setOnTouchListener true
                        }
                    }
                    false
                }
                // The controller renders the content into this TextView and reports link taps to
                // contentUrlClickListener. It is stored in the field so the touch listener and the
                // emoticon and photo handlers can use its spans and content.
                contentController =
                    SylelinCellContentController(this, contentUrlClickListener).apply {
                        setContentObject(sylelinContent)
                    }
                setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"))
            }

            //Set porn mask
            //Show mask page by article status
            //set porn mask view
            btnPornMask.apply {
                //set round corner background
                setRoundBackgroundRadius(0.3f)
                //set color
                setRoundBackgroundTint(
                    ThemeColors.theme.getColor("timeline.sylelin.pornLock.background")
                )
                setTextColor(
                    ThemeColors.theme.getColor("timeline.sylelin.pornLock.foreground")
                )

                // The mask shows only when the article is marked porn, the user's setting is
                // SHOWING_WITH_MASK and the article still asks for the mask. A tap goes to
                // viewModel.onPornMaskClick.
                val showingPornMask = User.INSTANCE.userObject.porn == PornState.SHOWING_WITH_MASK
                visibility =
                    if (article.isPorn && showingPornMask && article.showPornMask) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                setOnClickListener {
                    articleClickListener.onPornMaskClick(article)
                }
            }

            //Set button
            // and response

            val statusButtonContainer = llResponse
            // Each StatusButton is built from the article layout's container, icon and count view
            // ids, an icon string and a color value.
            val responseButton =
                StatusButton(
                    root,
                    statusButtonContainer.id,
                    tvResponseIcon.id,
                    IconText.build(
                        13,
                        0,
                        "\uf023",
                        ""
                    ),
                    tvResponseCount.id,
                    -12210113
                )

            responseButton.apply {
                val responseCount = article.responseCount
                setCount(responseCount)
                //set highlights
                setHighlight(false)
                //set enabled
                val isResion = article.permission?.respondable ?: true
                button.isEnabled = isResion
                //onclick
                setOnButtonClick {
                    articleClickListener.onResponseClick(article)
                }
            }

            // like button

            val likeButton =
                StatusButton(
                    root,
                    llLike.id,
                    tvLikeIcon.id,
                    IconText.build(
                        13,
                        0,
                        "\uf01c",
                        ""
                    ),
                    tvLikeCount.id,
                    -1555395
                )

            // True when the article's reactions contain the LIKE type. It is passed unchanged to
            // onLikeClick.
            val isLike =
                article.reactions?.any { it == ReactionsEnum.LIKE.type } == true

            val likeCount =
                article.reactionCount?.firstOrNull { it.emoji == ReactionsEnum.LIKE.type }?.count
                    ?: 0
            likeButton.apply {
                setCount(likeCount)
                //highlights like
                setHighlight(isLike)
                //onClick
                setOnButtonClick {
                    articleClickListener.onLikeClick(article, isLike)
                }
            }

            // coin donation button
            val coinButton =
                StatusButton(
                    root,
                    llCoin.id,
                    tvCoinIcon.id,
                    IconText.build(
                        13,
                        0,
                        "\uf03f",
                        ""
                    ),
                    tvCoinCount.id,
                    -17580
                )

            coinButton.apply {
                setCount(article.coinCount)
                setHighlight(false)
                val isGiftable = article.permission?.giftable ?: true
                button.isEnabled = isGiftable
                setOnButtonClick {
                    articleClickListener.onCoinSendClick(article)
                }
            }

            // True only when the article has an author id and it equals the signed-in user's id.
            // This decides the coin action and the owner items in the options dialog.
            val isSylelinOwner =
                if (article.userId != null && article.userId == User.INSTANCE.user.id) {
                    true
                } else {
                    false
                }

            //more options menu
            val imageMoreOption = ivMoreOptions
            imageMoreOption.setOnClickListener {
                // A fresh dialog is built per tap, anchored to the icon. A missing role is treated
                // as GUEST.
                optionsDialog =
                    ArticleOptionsDialog(
                        imageMoreOption.context,
                        isSylelinOwner,
                        article,
                        role ?: ForumRole.GUEST,
                        articleClickListener
                    )
                (optionsDialog as ArticleOptionsDialog).setAnchor(imageMoreOption)
                (optionsDialog as ArticleOptionsDialog).show()
            }
        }
    }

    /**
     * One-time view setup: theme colors, toolbar, paging triggers, titles and button handlers.
     */
    private fun setView() {

        //set background color
        binding.root.setBackgroundColor(ThemeColors.theme.getColor("responses.background"))

        //Set toolbar
        //Set bg color
        val headerBackgroundColor = ThemeColors.theme.getColor("header.background")
        binding.toolbar.apply {
            setBackgroundColor(headerBackgroundColor)
            setupToolbar()
        }

        //Set nested scroll view loading
        val maxScrollEventDistanceFromBottom =
            Resources.getSystem().displayMetrics.heightPixels
        val scrollView = binding.scrollView
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // This is the distance left to the bottom of the content. Example: content 5000,
                // viewport 1800, scrollY 1500 leaves 1700. That is below a 2400-pixel screen, so
                // the next page loads if the view model allows it and it is not exhausted.
                val relativeHeight =
                    (v.getChildAt(0).measuredHeight - v.measuredHeight) - scrollY

                if (relativeHeight < maxScrollEventDistanceFromBottom &&
                    viewModel.canLoadNextPage.value == true &&
                    !viewModel.isNextPageExhausted
                ) {
                    viewModel.loadNextPage(viewModel.filterResponseByMemberId.value)
                }
            }
        })

        //Set forum title
        val title = activityViewModel.forumInfo.value?.forum?.title
        // Falls back to the generic forum name while forum info is not loaded.
        val forumTitle = EntityTextUtils.orDefault(title, getString(R.string.the_forum))

        binding.tvTitle.apply {
            text = forumTitle
            setTextColor(ThemeColors.theme.getColor("header.foreground"))
        }

        //Set rv
        val rv = binding.rvResponses
        rv.adapter = responseAdapter
        // With nested scrolling off, the NestedScrollView handles every scroll, so the listener
        // above sees all movement.
        rv.isNestedScrollingEnabled = false

        //Set loading image
        LoadingGif.with(requireContext()).into(binding.ivLoading)

        // set forum title

        val forumTitleValue = activityViewModel.forumInfo.value?.forum?.title

        // check forum title null
        val forumTitleWithIcon =
            if (forumTitleValue == null) {
                ""
            } else {
                SpannableStringBuilder()
                    .append("$forumTitleValue  ")
                    .append(
                        IconText.build(
                            11,
                            0,
                            "\uf04f",
                            " "
                        )
                    )
            }

        val forumTitleView = binding.tvForumTitle
        forumTitleView.apply {
            text = forumTitleWithIcon
            setTextColor(ThemeColors.theme.getColor("header.foreground"))

            // Opens the forum screen by name, with no article or response selected.
            setOnClickListener {
                ForumActivity.start(
                    context,
                    activityViewModel.forumInfo.value?.forum?.name,
                    null,
                    null
                )
            }
        }

        val d = ColorStateList.valueOf(ThemeColors.theme.getColor("header.foreground"))
        binding.ivBack.apply {
            imageTintList = d
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        val of = ColorStateList.valueOf(ThemeColors.theme.getColor("tint"))
        binding.latestResponseButton.apply {
            setCardBackgroundColor(of)

            // Jumping to the latest response keeps the current member filter. It restarts paging
            // from the article's latest token and loads backward.
            setOnClickListener {
                viewModel.resetPageTokenAndResponse()

                val filterByMemberId =
                    viewModel.filterResponseByMemberId.value
                val latestResponseToken =
                    viewModel.article.value?.latestResponseToken
                viewModel.getInitResponses(
                    filterByMemberId,
                    latestResponseToken,
                    ResponseDirection.LoadBackward
                )
            }
        }

        val headerForegroundColor = ThemeColors.theme.getColor("header.foreground")

        //設定標題顏色
        binding.tvSubtitle.setTextColor(headerForegroundColor)

        //set load more button
        val containerStatusLayout = binding.includeStatus
        val loadMoreButton = containerStatusLayout.btnLoadPrevious as SylelinTextButton

        loadMoreButton.apply {
            //set round color
            setRoundBackgroundTint(
                ThemeColors.theme.getColor("responses.loadMore.background")
            )
            setRoundBackgroundRadius(0.3f)
            setOnClickListener {
                // Loads the page before the first shown response, with the current member filter.
                viewModel.loadPrevPage(viewModel.filterResponseByMemberId.value)
            }
        }

        val privilegedPopoverContainer = binding.includeReplyInput.btnPrivilegedPopover as SylelinTextButton
        // INVISIBLE hides the button but keeps its space in the reply bar.
        privilegedPopoverContainer.visibility = View.INVISIBLE
    }

    //顯示錯誤頁
    private fun showErrorView() {
        // The page content is hidden, and the dialog's only button leaves the page.
        binding.root.visibility = View.INVISIBLE
        showSingleButtonDialog(
            requireActivity(),
            resources.getString(R.string.can_not_response_this_article),
            null,
            resources.getString(R.string.back),
            false
        ) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Applies the same visibility to the page-wide mask and the article mask. Tapping the page
     * mask reloads the membership. Tapping the article mask opens a MaskDialog whose join button
     * does the same.
     */
    private fun interceptClickEventMask(visibility: Int) {
        val joinButtonClickListener: JoinButtonClickListener =
            object : JoinButtonClickListener {
                override fun onJoinButtonClick() {
                    activityViewModel.refresh()
                }
            }

        binding.clickMask.apply {
            this.visibility = visibility
            setOnClickListener {
                activityViewModel.refresh()
            }
        }

        binding.includeArticle.clickMask.apply {
            this.visibility = visibility
            setOnClickListener {
                MaskDialog(
                    requireActivity(),
                    joinButtonClickListener,
                    this
                ).showMask()
            }
        }

    }

    private fun scrollToResponse(responseId: Long) {
        // Resubmits the current list and waits for the commit callback, so the search runs against
        // the list the adapter actually holds. Nothing happens if no responses are loaded.
        viewModel.responses.value?.let { responses ->
            responseAdapter.submitList(responses) {
                var scrollPosition =
                    responseAdapter.currentList.indexOfFirst { it?.responseId == responseId }

                // indexOfFirst returns -1 (NO_POSITION) when the response is not on the loaded
                // pages, and then no scroll happens.
                if (scrollPosition == RecyclerView.NO_POSITION) return@submitList

                // Posted so the RecyclerView has laid out the new list before the view holder is
                // looked up.
                binding.rvResponses.post {
                    scrollToPosition(scrollPosition)
                }
            }
        }
    }

    //滑動至到某個回應的位置
    private fun scrollToPosition(scrollPosition: Int) {
        // The view holder is null when the row has not been laid out, and then no scroll happens.
        val firstVisibleItem =
            binding.rvResponses.findViewHolderForAdapterPosition(scrollPosition)
        firstVisibleItem?.itemView?.top?.let { y ->
            val filterResponseArticleHeight = binding.includeArticle.root.height
            val filterResponseHeight =
                binding.includeStatus.llFilterResponse.height

            // The list sits below the article cell and the filter row inside the scroll view, so
            // their heights are added to the row's top. Example: 300 + 600 + 48 scrolls to 948.
            val scrollDistance = y + filterResponseArticleHeight + filterResponseHeight
            binding.scrollView.scrollTo(
                0, scrollDistance
            )
        }
    }

    /**
     * Handles links inside the article text. It is passed to initArticleView on every rebind.
     */
    private val contentUrlClickListener: SylelinUrlListener =
        object : SylelinUrlListener {
            override fun onSylelinPasteUrlClick(url: String) {
                PasteViewer.show(requireContext(), url)
            }

            override fun onSylelinTopicUrlClick(topicId: String, url: String) {
                TopicSylelinTimelineActivity.start(requireContext(), topicId, url)
            }

            override fun onSylelinEmoticonUrlClick(url: String) {
                val emoticonPopup = EmoticonPopup(view, 1)

                //get emoticon url positionRect
                val emoticonRect = contentController.getEmosImageSpan(url).drawRect

                //get in window position
                val listPosition = Point().apply {
                    // getLocationInWindow fills a two-element array with x and y, which are copied
                    // into the Point.
                    val (x, y) =
                        IntArray(2).apply {
                            binding.includeArticle.tvArticleCellContent.getLocationInWindow(this)
                        }
                    this.x = x
                    this.y = y
                }

                //subtract the status bar height
                run {
                    val titleBarHeight: Int =
                        ResourceUtils.getDimensionPixelSize(
                            "status_bar_height",
                            "dimen",
                            "android",
                            Resources.getSystem()
                        )
                    // Window coordinates include the status bar, so its height is subtracted. If
                    // the system dimension cannot be found, 24dp is used instead.
                    listPosition.y -= if (titleBarHeight == 0) dpToPx(24) else titleBarHeight
                }

                // get scaled position
                val scaledBitmapPosition =
                    Point(
                        listPosition.x + emoticonRect.left,
                        listPosition.y + emoticonRect.top
                    )

                emoticonPopup.show(
                    scaledBitmapPosition,
                    PopupSize(emoticonRect.width(), emoticonRect.height()),
                    EmoticonPreview(requireContext(), url)
                )
            }

            override fun onSylelinUrlClick(sylelinId: Long) {
                Response.start(requireContext(), sylelinId)
            }

            //導向使用者
            override fun onPlurkerUrlClick(nickName: String) {
                PlurkerTimeline.startWithNickname(requireContext(), nickName)
            }

            override fun onSylelinExternalUrlClick(url: String) {
                // When no app can handle the link, the exception is recorded and nothing is shown
                // to the user.
                val intentUri = Uri.parse(url)
                val linkIntent = Intent(Intent.ACTION_VIEW, intentUri)

                try {
                    requireContext().startActivity(linkIntent)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    CrashReporter.getInstance().record(activityNotFoundException)
                }
            }

            override fun onSylelinHashTagClick(hashTag: String) {
                navigator?.navigate(SearchFragment.newInstance(hashTag))
            }

            override fun onSylelinPhotoUrlClick(startIndex: Int) {
                // Opens the photo browser over every photo in the content, starting at the tapped
                // one. Without content, nothing happens.
                val allPhotoUrls =
                    contentController.contentObject?.allPhotoUrl
                allPhotoUrls?.let {
                    NewPhotoBrowser.start(requireContext(), it, startIndex)
                }
            }

            override fun onForumArticleClick(
                forumNameLow: String,
                articleId: Long?,
                responseId: Long?
            ) {
                //Skip when the link points to the article already shown, otherwise open it
                if (!(activityViewModel.forumNameSuffix == forumNameLow &&
                            (viewModel.articleId == articleId))
                ) {
                    ForumActivity.start(requireContext(), forumNameLow, articleId, responseId)
                }
            }
        }

    //Create view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must exist before the setup calls that follow, which all read it. The
        // adapter is made before setView and setObserver use it.
        binding = ResponseFragmentBinding.inflate(inflater, container, false)

        setResponseReplyInputController()

        setResponseAdapter()

        setView()

        setObserver()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the composer each time the fragment becomes visible again.
        responseReplyInputViewController.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either the host activity or the parent fragment must implement Navigator. If neither
        // does, the cast on the parent fragment throws.
        navigator = context as? Navigator ?: (parentFragment as Navigator)
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the composer store its own state in the fragment's saved bundle.
        responseReplyInputViewController.saveInstanceState(outState)
    }

    override fun onEmoticonClick(
        v: View,
        emoticonId: Int,
        emos: Emos,
        drawable: Drawable
    ) {
        // These three methods forward emoticon events to the reply controller's callback. They do
        // nothing, or return null, before that callback is set.
        emoticonDelegateCallback?.onEmoticonClick(v, emoticonId, emos, drawable)
    }

    override fun onEmoticonOrderChange(
        emoticonPackId: Int,
        emoticonId: Int,
        order: Int
    ) {
        emoticonDelegateCallback?.onEmoticonOrderChange(emoticonPackId, emoticonId, order)
    }

    override fun getEmoticon(emoticonPackId: Int): MutableList<Emos>? {
        return emoticonDelegateCallback?.getEmoticon(emoticonPackId)
    }

    override fun loadNextPage() {
        // Called by the like-list dialog, which holds this fragment as its host, to fetch its next
        // page of users. The result arrives through the userLikeList observer.
        viewModel.getAllLikeUser()
    }

    //刪除文章單
    private fun showDeleteConfirmationDialogView(article: ArticleEntity) {
        // Deletion only starts on confirm. On success, the OnDeleteArticleSuccess event leaves the
        // page.
        showTwoButtonDialog(
            requireActivity(),
            resources.getString(R.string.warning),
            resources.getString(R.string.delete_article_warning),
            resources.getString(R.string.delete),
            { _, _ ->
                viewModel.removeArticle(article)
            },
            getString(R.string.cancel),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    //解除封鎖使用者
    fun showUnbanMemberConfirmationDialog(
        displayName: String?,
        userId: Long?,
        ownerId: Long?
    ) {
        // The current forum id comes from the activity view model. The user and owner ids are
        // passed on as given, null included.
        showUnbanMemberDialog(
            context,
            displayName
        ) {
            viewModel.unbanUser(activityViewModel.currentForumId(), userId, ownerId)
        }
    }

    //封鎖使用者
    fun showBanMemberConfirmationDialog(
        displayName: String?,
        userId: Long?,
        ownerId: Long?
    ) {
        showBanMemberDialog(
            context,
            displayName
        ) {
            viewModel.banUser(activityViewModel.currentForumId(), userId, ownerId)
        }

    }

    /**
     * Reused by every permission check and cleared at its start, so it only holds the permissions
     * missing from the latest check.
     */
    private val permissionsList = ArrayList<String>()

    // 檢查相關權限
    private fun checkRuntimePermission(requestCode: Int): Boolean {

        var isGranted = true
        permissionsList.clear()

        // Storage permissions depend on the API level. Reading storage is asked for below API 33,
        // writing only up to API 28, and image-media access from API 33. Camera is always needed.
        // Example: on API 30, storage read and camera are checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompatPermission.check(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompatPermission.check(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        if (ContextCompatPermission.check(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(Manifest.permission.CAMERA)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompatPermission.check(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }

        // If anything is missing, it is requested and false is returned. The caller stops, and
        // onRequestPermissionsResult retries once the user answers.
        if (permissionsList.size > 0) {
            isGranted = false
            requestPermissions(
                permissionsList.toTypedArray(), requestCode
            )
        }

        return isGranted
    }

    // 顯示照片選擇相關的照片
    private fun showPhotoSelector() {
        if (!checkRuntimePermission(PERMISSION_FOR_PHOTO_SELECTOR)) {
            return
        }
        // The selector is opened with multi-selection on. Its result returns through
        // onActivityResult with PHOTO_SELECTOR_REQUEST_CODE.
        val intent = Intent(context, PhotoSelectorActivity::class.java)
        intent.putExtra("multi_selection", true)

        startActivityForResult(intent, PHOTO_SELECTOR_REQUEST_CODE)
    }

    // 接收activity回傳的值
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PHOTO_SELECTOR_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen photos arrive as a parcelable list under "selected_photo" and are
                    // added to the composer. A cancelled pick or a missing list adds nothing.
                    val photo =
                        data?.getParcelableArrayListExtra<Parcelable>("selected_photo")
                    if (photo != null) {
                        responseReplyInputViewController.addSelectedPhotos(photo)
                    }
                }
            }
        }
    }

    // 權限回覆
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result, as when the request is interrupted, does nothing. Otherwise any single
        // denial shows the toast, and only full approval reopens the selector, which checks
        // permissions again.
        if (grantResults.isNotEmpty()) {
            var isGranted = true
            for (item in grantResults) {
                if (item == PackageManager.PERMISSION_DENIED) {
                    isGranted = false
                }
            }

            if (isGranted) {
                showPhotoSelector()
            } else {
                val toast =
                    Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs this screen to analytics each time it resumes.
        Analytics.logScreen(
            SCREEN_NAME,
            null
        )
    }

    companion object {

        const val ARG_RESPONSE_ID = "response_id"
        const val ARG_ARTICLE_ID = "article_id"

        /**
         * A null id is stored as -1L, so both arguments are always present in the bundle.
         */
        fun newInstance(articleId: Long?, responseId: Long?): ResponseFragment {
            val articleIdLocal = articleId ?: -1L
            val responseIdLocal = responseId ?: -1L
            val bundle =
                Bundle().apply {
                    putLong(
                        ARG_ARTICLE_ID,
                        articleIdLocal
                    )
                    putLong(
                        ARG_RESPONSE_ID,
                        responseIdLocal

                    )
                }

            return ResponseFragment().also {
                it.arguments = bundle
            }
        }

        private const val SCREEN_NAME = "forum_sylelin"
        /**
         * The permission request code and the activity request code are separate values, used only
         * with requestPermissions and startActivityForResult respectively.
         */
        private const val PERMISSION_FOR_PHOTO_SELECTOR = 0
        private const val PHOTO_SELECTOR_REQUEST_CODE = 1
    }
}
