package app.forum.action

import androidx.lifecycle.viewModelScope
import app.adapter.DialogUtils
import app.blocklist.SlideTransitionActivity
import app.forum.article.ForumTableView
import app.forum.article.IgnoreUserModel
import app.forum.article.MemberAvatarView
import app.util.HttpUtils
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isBannedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment
import com.sylelin.android.ui.bone.BoneManagerActivity
import kotlinx.coroutines.launch
import prefs.AppPreferences
import response.ArticleActions

/**
 * The article cells of the forum search results (ForumSearchResultFragment). An article opens in
 * the forum screen, started for its result: when the user comes back, the article is fetched again
 * (openedArticleId, DelayedCallback kind 24). The other actions run on the results' view model and
 * update the listed articles.
 */
class ArticleActionHandler(private val fragment: ForumSearchResultFragment) : ArticleActions {
    /** The article last opened from the results. */
    private var openedArticleId: Long? = null

    private val viewModel: ForumSearchResultViewModel
        get() = fragment.viewModel

    /** Fetches the article last opened again, once the screen it opened in is left. */
    fun refreshOpenedArticle() {
        val articleId = openedArticleId ?: return
        openedArticleId = null
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            refreshArticleCoroutine(viewModel.forumRepository, viewModel.mutableArticles, articleId)
        }
    }

    private fun openArticle(article: ArticleEntity) {
        val articleId = article.articleId ?: return
        openedArticleId = articleId
        fragment.activityLauncher.launch(
            AppPreferences.createForumIntent(fragment.requireContext(), article.forumName, articleId, null)
        )
    }

    override fun onWholeCellClick(article: ArticleEntity) = openArticle(article)

    override fun onResponseClick(article: ArticleEntity) = openArticle(article)

    /** Editing happens in the forum screen, which the article opens in. */
    override fun editArticle(article: ArticleEntity) = openArticle(article)

    override fun onForumTitleClick(article: ArticleEntity) {
        AppPreferences.openForum(fragment.requireContext(), article.forumName, null, null)
    }

    override fun onAvatarClick(article: ArticleEntity) {
        com.bumptech.glide.d_2.z(fragment.requireContext(), article.userId ?: -1L)
    }

    /** liked is the state before the click: true removes LIKE, false adds it; then the article is fetched again. */
    override fun onLikeClick(article: ArticleEntity, liked: Boolean) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            if (liked) {
                RemoveArticleReactionContinuation(article, ReactionsEnum.LIKE, viewModel)()
            } else {
                viewModel.addReaction(article, ReactionsEnum.LIKE)
            }
            article.articleId?.let { refreshArticleCoroutine(viewModel.forumRepository, viewModel.mutableArticles, it) }
        }
    }

    /** A null isMute counts as not muted, so the click mutes the article. */
    override fun onNotificationClick(article: ArticleEntity) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            if (article.isMute == true) {
                setArticleUnmuteCoroutine(viewModel.forumRepository, article, viewModel.mutableArticles)
            } else {
                MuteArticleContinuation(article, viewModel)()
            }
        }
    }

    /** The mask is lifted in the listed copy only; no request is sent. */
    override fun onPornMaskClick(article: ArticleEntity) {
        val articles = viewModel.mutableArticles
        articles.value = articles.value?.map { if (it.articleId == article.articleId) it.copy(showPornMask = false) else it }
    }

    /** A hashtag searches the forums for it, in this same tab. */
    override fun onSylelinHashTagClick(hashTag: String) {
        val searchViewModel = (fragment.`forumViewModel$delegate` as Lazy<*>).value as SearchViewModel
        searchViewModel.setKeyword(hashTag)
        searchViewModel.search()
    }

    override fun onCoinSendClick(article: ArticleEntity) {
        // Coins on the user's own article open the coin manager instead of the send sheet.
        if (article.userId == User.getUser()?.id) {
            SlideTransitionActivity.launchActivity(fragment.requireContext(), BoneManagerActivity::class.java, true)
            return
        }
        val articleId = article.articleId ?: return
        SendSylelinCoinBottomSheetDialogFragment.show(fragment.childFragmentManager, articleId)
    }

    override fun copyContent(article: ArticleEntity) {
        HttpUtils.copyTextToClipboard(fragment.requireContext(), article.contentRaw.orEmpty())
    }

    override fun copyLink(article: ArticleEntity) {
        HttpUtils.copyForumLink(article.articleId ?: -1L, fragment.requireContext(), article.forumName)
    }

    override fun shareArticle(article: ArticleEntity) {
        HttpUtils.shareForumLink(article.articleId ?: -1L, fragment.requireContext(), article.forumName)
    }

    override fun deleteArticle(article: ArticleEntity) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            RemoveArticleContinuation(article, viewModel)()
        }
    }

    /** Banned members get the unban dialog, everyone else the ban dialog (ScopeLauncher kinds 0 and 1). */
    override fun blockUser(article: ArticleEntity) {
        val forumId = article.forumId ?: -1L
        if (article.plurkerRole.isBannedMember()) {
            DialogUtils.showConfirmFormattedDialog(
                fragment.context, article.displayName, ScopeLauncher(fragment, forumId, article.userId, article.ownerId, 0)
            )
        } else {
            DialogUtils.showFormattedDialog(
                fragment.context, article.displayName, ScopeLauncher(fragment, forumId, article.userId, article.ownerId, 1)
            )
        }
    }

    override fun joinForum(forumId: Long) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            JoinForumContinuation(viewModel, forumId)()
        }
    }

    /** The rules offered are those of the forum, as its listed articles carry them. */
    override fun openAbuseDialog(userId: Long, articleId: Long?, responseId: Long?) {
        val rules = viewModel.mutableArticles.value?.firstOrNull { it.forumId == userId }?.forumRules.orEmpty()
        ForumTableView(fragment.requireContext(), this, userId, rules, articleId, responseId).show()
    }

    override fun reportAbuse(userId: Long?, articleId: Long?, responseId: Long?, reasonId: Long) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            ReportAbuseContinuation(
                viewModel,
                SendReportAbuseParam(articleId = articleId, reasonId = reasonId, responseId = responseId, forumId = userId)
            )()
        }
    }

    override fun openIgnoreDialog(userId: Long, nickName: String, displayName: String) {
        MemberAvatarView(fragment.requireContext(), this, IgnoreUserModel(userId, nickName, displayName)).show()
    }

    override fun ignoreUser(userId: Long, nickName: String) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            viewModel.blockUser(userId, nickName)
        }
    }
}
