/*
 * Holds the paged article search results for a screen and keeps them in step with repository
 * calls. Pages arrive through loadInitArticles and loadNextArticles, which read the last entry of
 * the page-token list and append the token each response returns. Reaction, read-state, mask, ban
 * and removal changes find the article by articleId and publish a rebuilt list through LiveData.
 * Outcomes the screen must react to, such as toasts or API errors, go out as ArticleListViewEvent
 * values. Some updates change the list before or without waiting for the repository result.
 */
package com.sylelin.android.kotlin.ui.forum.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.f_2
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository
import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.ArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetSearchResultParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleReadStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel.ArticleListViewEvent.IgnoreUserSuccess
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel.ArticleListViewEvent.LoadNextPageSuccess
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel.ArticleListViewEvent.OnApiError
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel.ArticleListViewEvent.OnApiLoading
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel.ArticleListViewEvent.OnApiSuccess
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel.ArticleListViewEvent.SearchResultIsEmpty
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel.ArticleListViewEvent.ShowToastMsg
import kotlinx.coroutines.launch

class ArticleListViewModel(
    private val forumRepository: ForumRepository,
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Starts as an empty list, not null. resetArticles sets it to null, and both load methods
     * treat null and empty alike, replacing the list instead of appending to it.
     */
    private val _articles = MutableLiveData<List<ArticleEntity>?>(listOf())
    val articles: LiveData<List<ArticleEntity>?> = _articles

    /**
     * loadNextArticles sets this false while a page request is in flight. It goes back to true
     * when that request finishes and also whenever resetPageToken runs.
     */
    private val _canLoadNextPage = MutableLiveData(true)
    val canLoadNextPage: LiveData<Boolean> = _canLoadNextPage

    /**
     * Token history whose first element is null, the token for the first page. Each successful
     * load appends the token its response carried, so the last element is always the token for the
     * next request.
     */
    private var pageToken: MutableList<String?> = mutableListOf(null)

    private val _viewEvent = MutableLiveData<ArticleListViewEvent>()
    val viewEvent: LiveData<ArticleListViewEvent> = _viewEvent

    /**
     * Set through passKeyword and read when each search request is built, so a new keyword only
     * affects later loads; resetting tokens and articles are separate calls.
     */
    var searchingKeyword: String = ""
        private set

    /**
     * True only once at least one response has been recorded and the latest carried no next token.
     * Example: [null] gives false, [null, "t1"] gives false, [null, "t1", null] gives true.
     */
    fun isThePageExhausted(): Boolean {
        return pageToken.size >= 2 && pageToken.last() == null
    }

    /**
     * Returns the history to the single null entry, so the next load asks for the first page
     * again. The loaded articles stay; resetArticles clears those.
     */
    fun resetPageToken() {
        pageToken.clear()
        pageToken.add(null)
        _canLoadNextPage.value = true
    }

    private fun addPageToken(token: String?) {
        pageToken.add(token)
    }

    fun passKeyword(keyword: String) {
        searchingKeyword = keyword
    }


    /**
     * Runs after a ban or unban succeeds. Every article whose ownerId matches gets the new role,
     * so all posts by that member change at once. A null list stays null.
     */
    private fun updateMemberRole(memberId: Long, role: ForumRole) {
        val newArticles = articles.value?.map {
            if (it.ownerId == memberId) {
                it.copy(plurkerRole = role)
            } else {
                it
            }
        }
        _articles.value = newArticles
    }

    /**
     * Sends the reaction in a coroutine and, without waiting for the call, updates local state. It
     * appends the type to the article's own reactions and raises its count, e.g. LIKE:3 becomes
     * LIKE:4. With no entry for that type, one with count 1 is added. The local change does not
     * depend on the call's result.
     */
    private fun addReaction(article: ArticleEntity, reactionType: ReactionsEnum) {
        val articleId = article.articleId
        viewModelScope.launch {
            val param = AddReactionParam(articleId, f_2.C(reactionType.type))
            forumRepository.addArticleReaction(param)
        }
        val newMyReaction = article.reactions?.toMutableList()?.also { it.add(reactionType.type) }
        val newMyReactionCount =
            article.reactionCount?.toMutableList()?.apply {
                // find returns the matching entry itself; indexOf then locates its position so the
                // copy with the new count replaces it in place. A null count is treated as 0.
                val index = this.find { it.emoji == reactionType.type }
                if (index == null) {
                    this.add(EmojiEntity(reactionType.type, 1))
                } else {
                    this[this.indexOf(index)] = index.copy(count = (index.count ?: 0) + 1)
                }
            }
        val newArticle = article.copy(
            reactions = newMyReaction,
            reactionCount = newMyReactionCount
        )
        // The article is matched by articleId in a fresh copy of the list, so observers receive a
        // new list instance rather than a mutated one.
        val articles = _articles.value?.toMutableList()
        val index = articles?.indexOfFirst { it.articleId == article.articleId } ?: 0
        if (articles != null && index != -1) {
            articles[index] = newArticle
            _articles.value = articles
        }
    }

    /**
     * Mirrors addReaction: it sends the removal in a coroutine and at once lowers the local count,
     * e.g. LIKE:4 becomes LIKE:3. When the type has no count entry, one with count 0 is added
     * instead.
     */
    private fun removeReaction(article: ArticleEntity, reaction: ReactionsEnum) {
        val articleId = article.articleId
        viewModelScope.launch {
            val param = RemoveArticleReactionParam(articleId, f_2.C(reaction.type))
            forumRepository.removeArticleReaction(param)
        }

        // MutableList.remove drops only the first equal element, so one reaction entry of this
        // type is taken out.
        val newMyReaction = article.reactions?.toMutableList()?.also { it.remove(reaction.type) }
        val newMyReactionCount =
            article.reactionCount?.toMutableList()?.apply {
                val index = this.find { it.emoji == reaction.type }
                if (index != null) {
                    this[this.indexOf(index)] = index.copy(count = (index.count ?: 0) - 1)
                } else {
                    this.add(EmojiEntity(reaction.type, 0))
                }
            }
        val newArticle = article.copy(
            reactions = newMyReaction,
            reactionCount = newMyReactionCount
        )
        val articles = _articles.value?.toMutableList()
        val index = articles?.indexOfFirst { it.articleId == article.articleId } ?: 0
        if (articles != null && index != -1) {
            articles[index] = newArticle
            _articles.value = articles
        }
    }

    /**
     * Drops every article whose userId matches. The list is republished only when at least one
     * article matches, so observers see no emission otherwise.
     */
    fun updateIgnoreUserFromGlobalEvent(userId: Long) {
        if (articles.value?.any { it.userId == userId } == true) {
            _articles.value = articles.value?.filter { it.userId != userId } ?: listOf()
        }
    }

    /**
     * A null list counts as empty to the load methods, so the next successful load replaces it
     * instead of appending.
     */
    fun resetArticles() {
        _articles.value = null
    }

    /**
     * Replaces the article that has the same articleId with the given entity as a whole; nothing
     * happens when it is not in the list.
     */
    fun updateEditArticleFromGlobalEvent(updateArticle: ArticleEntity) {
        val list = articles.value ?: listOf()
        val index = list.indexOfFirst { it.articleId == updateArticle.articleId }
        if (index != -1) {
            val new = articles.value?.toMutableList()?.apply {
                this[index] = updateArticle
            }
            _articles.value = new
        }
    }

    /**
     * coinCount is added to the stored count, not assigned. Example: a stored count of 5 and
     * coinCount 2 give 7.
     */
    fun updateArticleCoinFromGlobalEvent(articleId: Long, coinCount: Int) {
        val list = articles.value ?: listOf()
        val index = list.indexOfFirst { it.articleId == articleId }
        if (index != -1) {
            val new = articles.value
                ?.toMutableList()
                ?.apply {
                    this[index] = list[index].copy(coinCount = list[index].coinCount + coinCount)
                }
            _articles.value = new
        }
    }

    /****
     *
     * api interface into the view
     */


    fun banUser(forumId: Long, userId: Long?, memberId: Long?) {
        // The local role change happens only when the call succeeds and memberId is non-null;
        // userId is only passed to the request.
        viewModelScope.launch {
            val param = BannedStatusChangeParam(forumId, userId, memberId)
            val result = forumRepository.banUser(param)
            if (result.isSuccess && memberId != null) {
                updateMemberRole(memberId, ForumRole.BANNED)
            }
        }
    }

    /**
     * Matching members become GUEST after a successful unban, whatever role they held before the
     * ban.
     */
    fun unbanUser(forumId: Long, userId: Long?, memberId: Long?) {
        viewModelScope.launch {
            val param = BannedStatusChangeParam(forumId, userId, memberId)
            val result = forumRepository.unbanUser(param)
            if (result.isSuccess && memberId != null) {
                updateMemberRole(memberId, ForumRole.GUEST)
            }
        }
    }

    /**
     * Only contentRaw and isPorn are sent. The local list is left unchanged, and the outcome is
     * reported only through a toast event.
     */
    fun editArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            val param =
                EditArticleParam(
                    articleEntity.articleId,
                    ArticleParam(
                        articleEntity.contentRaw,
                        articleEntity.isPorn
                    )
                )
            val result = forumRepository.editArticle(param)
            if (result.isSuccess) {
                _viewEvent.value = (ShowToastMsg(R.string.edit_success))
            }
            if (result.isFailure) {
                _viewEvent.value = (ShowToastMsg(R.string.edit_fail))
            }
        }
    }

    /**
     * The article leaves the local list only after the repository reports success. The deleted
     * toast is emitted only when the article was found and removed.
     */
    fun removeArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            val param = RemoveArticleParam(articleEntity.articleId)
            val result = forumRepository.removeArticle(param)
            if (result.isSuccess) {
                val articles = _articles.value?.toMutableList()
                val index = articles?.indexOfFirst { it.articleId == articleEntity.articleId } ?: 0
                if (articles != null && index != -1) {
                    articles.removeAt(index)
                    _articles.value = articles
                    _viewEvent.value = (ShowToastMsg(R.string.deleted))
                }
            }
            if (result.isFailure) {
                _viewEvent.value = (ShowToastMsg(R.string.delete_fail))
            }
        }
    }

    /**
     * The parameter is built before launching. The outcome is reported only as a success or
     * failure toast, and the article list is not touched.
     */
    fun report(
        articleId: Long?,
        responseId: Long?,
        reasonId: Long,
        forumId: Long
    ) {
        val param = SendReportAbuseParam(
            articleId = articleId,
            forumId = forumId,
            reasonId = reasonId,
            responseId = responseId
        )
        viewModelScope.launch {
            val result = forumRepository.sendReportAbuse(param)
            if (result.isSuccess) {
                _viewEvent.value = (ShowToastMsg(R.string.report_success))
            }
            if (result.isFailure) {
                _viewEvent.value = (ShowToastMsg(R.string.report_fail))
            }
        }
    }

    /**
     * Clears isPorn on a copy of the passed article so the item shows unmasked. This is purely
     * local, with no repository call.
     */
    fun onPornMaskClick(article: ArticleEntity) {
        val articles = _articles.value?.toMutableList()
        val index = articles?.indexOfFirst { it.articleId == article.articleId } ?: 0
        if (articles != null && index != -1) {
            val newArticle = article.copy(isPorn = false)
            articles[index] = newArticle
            _articles.value = articles
        }
    }

    /**
     * isLiked is the caller's current state: true removes LIKE and false adds it, so repeated taps
     * toggle the reaction.
     */
    fun clickLikeButton(article: ArticleEntity, isLiked: Boolean) {
        if (isLiked) {
            removeReaction(article, ReactionsEnum.LIKE)
        } else {
            addReaction(article, ReactionsEnum.LIKE)
        }
    }

    /**
     * Marks the article as read locally right away, alongside the request. The request's result is
     * not awaited or checked.
     */
    fun setArticleReadStatus(article: ArticleEntity) {
        viewModelScope.launch {
            val param = SetArticleReadStatusParam(article.articleId)
            forumRepository.setArticleToReadStatus(param)
        }
        val articles = _articles.value?.toMutableList()
        val index = articles?.indexOfFirst { it.articleId == article.articleId } ?: 0
        if (articles != null && index != -1) {
            val newArticle = article.copy(readState = true)
            articles[index] = newArticle
            _articles.value = articles
        }
    }

    /**
     * Requests a page when the history is not exhausted or when forumId is anything other than -1.
     * On success it sets OnApiSuccess and then, for an empty page, SearchResultIsEmpty. Both go to
     * the same LiveData, so an observer that is not active receives only the latter.
     */
    fun loadInitArticles(forumId: Long) {
        if (!isThePageExhausted() || forumId != -1L) {
            viewModelScope.launch {
                // The token and keyword are read inside the coroutine, when it runs, not when this
                // method is called.
                val token = pageToken.last()
                val title = searchingKeyword
                val param = GetSearchResultParam(title, forumId, token)
                val result = forumRepository.searchArticle(param)
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    _viewEvent.value = OnApiSuccess
                    if (response.data.isNullOrEmpty()) {
                        _viewEvent.value = SearchResultIsEmpty
                    }
                    // New data is appended when the list already holds items; after resetArticles
                    // or on an empty list it replaces the list.
                    if (_articles.value.isNullOrEmpty()) {
                        _articles.value = response.data ?: listOf()
                    } else {
                        val articles = _articles.value!!.toMutableList().apply {
                            addAll(response.data?.toMutableList() ?: listOf())
                        }
                        _articles.value = articles
                    }
                    // The token is appended even when it is null, and that is what makes
                    // isThePageExhausted return true afterwards.
                    addPageToken(response.nextToken)

                }
                if (result.isFailure) {
                    _viewEvent.value = OnApiError
                }
            }
        }
    }

    /**
     * Returns silently once pages are exhausted. Unlike loadInitArticles, the token and keyword
     * are captured before launching.
     */
    fun loadNextArticles(forumId: Long) {
        if (isThePageExhausted()) {
            return
        }
        val token = pageToken.last()
        val title = searchingKeyword
        val param = GetSearchResultParam(title, forumId, token)
        // This is set back to true once the request finishes, whether it succeeds or fails.
        _canLoadNextPage.value = (false)
        // OnApiLoading goes out before the request starts so the screen can show progress.
        _viewEvent.value = (OnApiLoading)
        viewModelScope.launch {
            val result = forumRepository.searchArticle(param)
            if (result.isSuccess) {
                val response = result.getOrThrow()
                if (_articles.value.isNullOrEmpty()) {
                    _articles.value = response.data ?: listOf()
                } else {
                    val articles = _articles.value!!.toMutableList().apply {
                        addAll(response.data?.toMutableList() ?: listOf())
                    }
                    _articles.value = articles
                }
                addPageToken(response.nextToken)
                _canLoadNextPage.value = (true)
                _viewEvent.value = (LoadNextPageSuccess)
            }
            if (result.isFailure) {
                _canLoadNextPage.value = (true)
                _viewEvent.value = OnApiError
            }
        }
    }

    /**
     * On success it emits the toast, then IgnoreUserSuccess on the same LiveData, so an inactive
     * observer gets only the latter. It then filters that user's articles out locally. A failure
     * emits no event.
     */
    fun addIgnoreUser(userId: Long, displayName: String) {
        viewModelScope.launch {
            val param = AddSingleWayBlockByUserIdParam(userId)
            val result = commonRepository.addSingleWayBlockUserByUserId(param)
            if (result.isSuccess) {
                _viewEvent.value = ShowToastMsg(R.string.ignored, displayName)
                _viewEvent.value = IgnoreUserSuccess(userId)
                _articles.value = (_articles.value ?: listOf()).toMutableList().filter { it.userId != userId }
            }
        }
    }

    /**
     * Events are held in LiveData, so the latest one is delivered again to any new observer, for
     * example after a configuration change.
     */
    sealed class ArticleListViewEvent {
        /**
         * arg1 is an optional extra value that travels with the string resource id; addIgnoreUser
         * passes the display name here.
         */
        class ShowToastMsg(val stringId: Int, val arg1: Any? = null) :
            ArticleListViewEvent()

        object OnApiError : ArticleListViewEvent()
        object OnApiLoading : ArticleListViewEvent()
        object OnApiSuccess : ArticleListViewEvent()
        object LoadNextPageSuccess : ArticleListViewEvent()
        object SearchResultIsEmpty : ArticleListViewEvent()
        class IgnoreUserSuccess(val userId: Long) : ArticleListViewEvent()
    }

}
