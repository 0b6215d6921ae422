package com.sylelin.android.kotlin.ui.forum.search

import response.ArticleActions
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.forum.article.ForumTableView
import app.forum.article.IgnoreUserModel
import app.forum.article.MemberAvatarView
import app.forum.articles.ArticleAdapter
import app.blocklist.SlideTransitionActivity
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isBannedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment
import com.sylelin.android.ui.bone.BoneManagerActivity
import app.binding.RefreshLayoutBinding
import app.adapter.DialogUtils
import forum.ActivityViewModel
import forum.ArticleCoinChangedEvent
import forum.ArticleUpdatedEvent
import forum.ForumNavigator
import forum.IgnoreUserGlobalEvent
import app.ui.list3.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.response2.ForumSylelinFragment
import app.editor.input2.ThemeColors2
import app.util.HttpUtils

/**
 * Shows article search results for the keyword held by the parent fragment's
 * SearchFragmentViewModel. Each keyword change resets and reloads pages through
 * ArticleListViewModel and feeds the list to ArticleAdapter. Row actions are sent to the view
 * model, to the navigator or to dialogs.
 */
class ArticleListChildFragment : Fragment() {
    companion object {
        /**
         * Attaches an empty Bundle so that arguments is never null; no keyword is passed here
         * because it arrives through the parent's view model instead.
         */
        fun newInstance(): ArticleListChildFragment {
            val f = ArticleListChildFragment()
            f.arguments = Bundle()
            return f
        }
    }

    /**
     * Assigned in onCreateView; any observer or callback touching it before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RefreshLayoutBinding
    /**
     * Set in onAttach and cleared in onDetach; every use goes through ?. so a navigation request
     * after detach does nothing.
     */
    private var forumNavigator: ForumNavigator? = null
    private lateinit var articleAdapter: ArticleAdapter
    /**
     * Scoped to this fragment, so pagination state, the loaded list and the keyword survive
     * configuration changes but not removal of this fragment.
     */
    internal val viewModel: ArticleListViewModel by viewModel()
    /**
     * Shared across the whole activity; it supplies forum info, the forum link, cross-screen
     * events and the selected member.
     */
    internal val activityViewModel: ActivityViewModel by activityViewModel()

    /**
     * Scoped to the parent fragment, so every child of the same parent sees one currentKeyword;
     * requireParentFragment throws if this fragment is not nested, first when setObserver reads
     * it.
     */
    private val parentViewModel: SearchFragmentViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the hosting activity as navigator and falls back to the parent fragment; the
        // hard cast throws if neither implements ForumNavigator.
        forumNavigator = context as? ForumNavigator ?: (parentFragment as ForumNavigator)
    }

    override fun onDetach() {
        forumNavigator = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RefreshLayoutBinding.inflate(inflater, container)
        // setAdapter must run first because setView attaches the lateinit adapter to the
        // RecyclerView and setObserver submits lists to it.
        setAdapter()
        setView()
        setObserver()

        return binding.root
    }

    /**
     * Shared by the keyword observer, the action button and pull-to-refresh, so all three do the
     * same reset, then a first-page load; a null keyword is stored as an empty string.
     */
    private fun refreshAndLoadArticles(keyword: String?) {
        viewModel.resetPageToken()
        // The list is reset too, or the new keyword's results are appended to the old ones.
        viewModel.resetArticles()
        viewModel.passKeyword(keyword ?: "")
        // Falls back to -1 when forum info has not loaded yet; the same fallback is used for
        // next-page loads.
        val forumId = activityViewModel.forumInfo.value?.forum?.forumId ?: -1L

        viewModel.loadInitArticles(forumId)
    }

    private fun setAdapter() {
        // The anonymous ArticleActions object receives every row action from the adapter; inside
        // it, this refers to that object, not to the fragment.
        articleAdapter = ArticleAdapter(
            false,
            object : ArticleActions {
                override fun editArticle(article: ArticleEntity) {
                    forumNavigator?.showFragment(
                        NewArticleEditorFragment.newInstance(article)
                    )
                }

                // Opens the article screen with article_id set to the article (-1 if absent) and
                // response_id -1; onResponseClick below builds exactly the same fragment.
                override fun onWholeCellClick(article: ArticleEntity) {
                    try {
                        forumNavigator?.showFragment(
                            ForumSylelinFragment().apply {
                                arguments = Bundle().apply {
                                    putLong("article_id", article.articleId ?: -1L)
                                    putLong("response_id", -1L)
                                }
                            }
                        )
                    } catch (e: Exception) {
                        // Any exception thrown while navigating is shown as a long toast of its
                        // message rather than crashing.
                        DialogUtils.showToast(requireContext(), e.message, Toast.LENGTH_LONG)
                    }
                }

                override fun onLikeClick(article: ArticleEntity, like: Boolean) {
                    viewModel.clickLikeButton(article, like)
                }

                override fun onResponseClick(article: ArticleEntity) {
                    try {
                        forumNavigator?.showFragment(
                            ForumSylelinFragment().apply {
                                arguments = Bundle().apply {
                                    putLong("article_id", article.articleId ?: -1L)
                                    putLong("response_id", -1L)
                                }
                            }
                        )
                    } catch (e: Exception) {
                        DialogUtils.showToast(requireContext(), e.message, Toast.LENGTH_LONG)
                    }
                }

                override fun onPornMaskClick(article: ArticleEntity) {
                    viewModel.onPornMaskClick(article)
                }

                override fun onNotificationClick(article: ArticleEntity) {
                }

                override fun openIgnoreDialog(userId: Long, avatarUrl: String, displayName: String) {
                    // The dialog is given this callback object along with the user's id, avatar
                    // and name.
                    MemberAvatarView(
                        requireContext(),
                        this,
                        IgnoreUserModel(
                            userId,
                            avatarUrl,
                            displayName
                        )
                    ).show()
                }

                override fun openAbuseDialog(articleId: Long, myId: Long?, sylelinOwnerId: Long?) {
                    // The abuse dialog only opens once forum info is loaded; otherwise the tap
                    // does nothing. Missing rules become an empty list and a missing forum id
                    // becomes -1.
                    activityViewModel.forumInfo.value?.forum?.let {
                        ForumTableView(
                            requireContext(),
                            this,
                            it.forumId ?: -1L,
                            it.rules.orEmpty(),
                            myId,
                            sylelinOwnerId
                        ).show()
                    }
                }

                override fun reportAbuse(articleId: Long?, userId: Long?, ownerId: Long?, rule: Long) {
                    // The view model takes the article id last, with -1 when it is null; userId
                    // and ownerId are passed through unchanged, nulls included.
                    viewModel.report(userId, ownerId, rule, articleId ?: -1L)
                }

                override fun blockUser(article: ArticleEntity) {
                    val userName = article.displayName
                    val userId = article.userId
                    val ownerId = article.ownerId

                    // Picks the dialog from the author's current role: an already banned author
                    // gets the unban confirmation, anyone else the ban confirmation.
                    if (article.plurkerRole.isBannedMember()) {
                        showUnbanMemberConfirmationDialog(userName, userId, ownerId)
                    } else {
                        showBanMemberConfirmationDialog(userName, userId, ownerId)
                    }
                }

                override fun ignoreUser(id: Long, name: String) {
                    viewModel.addIgnoreUser(id, name)
                }

                override fun copyContent(article: ArticleEntity) {
                    HttpUtils.copyTextToClipboard(requireContext(), article.contentRaw.orEmpty())
                }

                override fun copyLink(article: ArticleEntity) {
                    HttpUtils.copyForumLink(
                        article.articleId ?: -1L,
                        requireContext(),
                        activityViewModel.forumLink
                    )
                }

                override fun shareArticle(article: ArticleEntity) {
                    HttpUtils.shareForumLink(
                        article.articleId ?: -1L,
                        requireContext(),
                        activityViewModel.forumLink
                    )
                }

                override fun deleteArticle(article: ArticleEntity) {
                    viewModel.removeArticle(article)
                }

                override fun onCoinSendClick(article: ArticleEntity) {
                    // On one's own article the coin button opens BoneManagerActivity instead of
                    // the send sheet; a null userId with no logged-in user also compares equal
                    // here.
                    if (article.userId == User.INSTANCE.user?.id) {
                        SlideTransitionActivity.launchActivity(requireContext(), BoneManagerActivity::class.java, true)
                        return
                    }

                    // Articles without an id do not open the coin sheet.
                    article.articleId?.let {
                        // Uses childFragmentManager, so the sheet belongs to this fragment and
                        // goes away with it.
                        SendSylelinCoinBottomSheetDialogFragment.show(
                            childFragmentManager,
                            articleId = it
                        )
                    }
                }

                override fun onAvatarClick(article: ArticleEntity) {
                    d_2.z(requireContext(), article.userId ?: -1L)
                }

                override fun joinForum(id: Long) {
                    // Joins through the activity view model's current forum; the id argument is
                    // not passed on.
                    activityViewModel.joinForum()
                }

                override fun onForumTitleClick(article: ArticleEntity) {

                }

                // A hashtag tap opens a new SearchFragment seeded with that tag on top of this
                // one.
                override fun onSylelinHashTagClick(hashTag: String) {
                    forumNavigator?.showFragment(
                        SearchFragment.newInstance(hashTag)
                    )
                }
            }
        )
    }

    private fun setObserver() {
        // Null emissions are ignored, so the adapter keeps showing its last list.
        viewModel.articles.observe(viewLifecycleOwner) {
            it?.let { articleAdapter.submitList(it) }
        }

        // Maps view events to panels: loadingView only while a request runs, leftPanel only for an
        // empty result, rightPanel only on error; every non-loading state also stops the
        // pull-to-refresh spinner.
        viewModel.viewEvent.observe(viewLifecycleOwner) {
            when (it) {
                is ArticleListViewModel.ArticleListViewEvent.OnApiLoading -> {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.leftPanel.visibility = View.GONE
                    binding.rightPanel.visibility = View.GONE
                }
                is ArticleListViewModel.ArticleListViewEvent.LoadNextPageSuccess -> {
                    binding.loadingView.visibility = View.GONE
                    binding.leftPanel.visibility = View.GONE
                    binding.rightPanel.visibility = View.GONE
                    binding.refreshLayout.finishRefreshing()
                }
                is ArticleListViewModel.ArticleListViewEvent.OnApiSuccess -> {
                    binding.loadingView.visibility = View.GONE
                    binding.leftPanel.visibility = View.GONE
                    binding.rightPanel.visibility = View.GONE
                    binding.refreshLayout.finishRefreshing()
                }
                is ArticleListViewModel.ArticleListViewEvent.OnApiError -> {
                    binding.loadingView.visibility = View.GONE
                    binding.leftPanel.visibility = View.GONE
                    binding.rightPanel.visibility = View.VISIBLE
                    binding.refreshLayout.finishRefreshing()
                }
                is ArticleListViewModel.ArticleListViewEvent.SearchResultIsEmpty -> {
                    binding.loadingView.visibility = View.GONE
                    binding.leftPanel.visibility = View.VISIBLE
                    binding.rightPanel.visibility = View.GONE
                    binding.refreshLayout.finishRefreshing()
                }
                is ArticleListViewModel.ArticleListViewEvent.ShowToastMsg -> {
                    // Without arg1 the resource string is shown as is; otherwise arg1 is formatted
                    // in as a string, e.g. a "%s" resource with arg1 42 shows "42".
                    if (it.arg1 == null) {
                        DialogUtils.showToast(
                            requireContext(),
                            resources.getString(it.stringId),
                            Toast.LENGTH_LONG
                        )
                    } else {
                        DialogUtils.showToast(
                            requireContext(),
                            String.format(resources.getString(it.stringId), it.arg1.toString()),
                            Toast.LENGTH_LONG
                        )
                    }
                }
                is ArticleListViewModel.ArticleListViewEvent.IgnoreUserSuccess -> {
                    // Tags the event with this class name as its source so that listeners can tell
                    // where it came from.
                    activityViewModel.ignoreUserEvents.postValue(
                        IgnoreUserGlobalEvent(
                            it.userId,
                            ArticleListChildFragment::class.java.name
                        )
                    )
                }
                else -> {
                    binding.loadingView.visibility = View.GONE
                    binding.leftPanel.visibility = View.GONE
                    binding.rightPanel.visibility = View.GONE
                    binding.refreshLayout.finishRefreshing()
                }
            }
        }

        // LiveData re-delivers the latest keyword to each new view's observer, so recreating the
        // view reloads the current keyword from the first page.
        parentViewModel.currentKeyword.observe(viewLifecycleOwner) {
            it?.let {
                refreshAndLoadArticles(it)
            }
        }

        // Applies changes made on other screens (coins, edits, ignored users) to the articles
        // already loaded here, without a reload.
        activityViewModel.globalEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ArticleCoinChangedEvent -> {
                    viewModel.updateArticleCoinFromGlobalEvent(event.articleId, event.coinAmount)
                }
                is ArticleUpdatedEvent -> {
                    viewModel.updateEditArticleFromGlobalEvent(event.updatedArticle)
                }
                is IgnoreUserGlobalEvent -> {
                    // Skip events this fragment posted itself
                    if (event.sourceName != ArticleListChildFragment::class.java.name) {
                        viewModel.updateIgnoreUserFromGlobalEvent(event.ignoreUserId)
                    }
                }
            }
        }

        activityViewModel.selectedMember.observe(viewLifecycleOwner) {
            // Each selected-member emission is handed straight to the adapter.
            articleAdapter.updateForumRole(it)
        }
    }

    private fun setView() {
        // Colours are read from the current theme by key, once per view creation.
        binding.root.setBackgroundColor(ThemeColors2.theme.getColor("search.background"))
        binding.messageText.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"))
        binding.recyclerView.adapter = articleAdapter
        // The decoration is added once per view creation; the RecyclerView is inflated anew each
        // time, so decorations do not pile up.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, f_2.p(4), 0, 0))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Assumes the layout gives the RecyclerView a LinearLayoutManager; any other type
                // throws ClassCastException here.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Load the next page once the list is within five items of its end
                if (lastVisibleItem + 5 >= totalItemCount
                    && !viewModel.isThePageExhausted()
                    && viewModel.canLoadNextPage.value == true
                ) {

                    val forumId = activityViewModel.forumInfo.value?.forum?.forumId ?: -1L
                    viewModel.loadNextArticles(forumId)
                }
            }
        })

        binding.actionButton.setOnClickListener {
            // Retry and refresh reuse the view model's stored keyword, not a fresh read of the
            // parent's LiveData.
            refreshAndLoadArticles(viewModel.searchingKeyword)
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshAndLoadArticles(viewModel.searchingKeyword)
        }
    }

    private fun showBanMemberConfirmationDialog(userName: String?, userId: Long?, ownerId: Long?) {
        // Passes the nullable context rather than requireContext; confirming bans the author, with
        // the current user id as the acting user.
        DialogUtils.showFormattedDialog(
            context,
            userName,
        ) {
            viewModel.banUser(
                activityViewModel.getCurrentUserId(),
                userId,
                ownerId,
            )
        }
    }

    private fun showUnbanMemberConfirmationDialog(userName: String?, userId: Long?, ownerId: Long?) {
        // Same flow as the ban dialog but through the confirm variant, and it calls unbanUser.
        DialogUtils.showConfirmFormattedDialog(
            context,
            userName,
        ) {
            viewModel.unbanUser(
                activityViewModel.getCurrentUserId(),
                userId,
                ownerId,
            )
        }
    }
}
