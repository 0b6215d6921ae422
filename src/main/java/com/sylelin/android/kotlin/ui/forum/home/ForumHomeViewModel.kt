/*
 * Holds the forum home screen's article list, selected category and paging state, and turns user
 * actions into forum and block requests. Article pages are fetched with a token list: each
 * successful load appends the returned next token, and that list decides whether another request
 * is sent. Most actions on a single article (read state, reactions, mute, ban, mask) swap one
 * copied row into a new list and post it to the articles LiveData, some before the server answers
 * and some after. One-off outcomes such as loading, success and toast messages go out through
 * viewEvent, and the FromGlobalEvent methods apply changes made elsewhere to the list held here. A
 * reload needs resetPageToken, and optionally resetArticles, before loadInitArticles, because
 * every request uses the last stored token.
 */
package com.sylelin.android.kotlin.ui.forum.home

import app.analytics.AnalyticsHelper
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.f_2
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.ArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleLockStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleMuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleReadStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnlockStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnmuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnreadStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ArticleCategory
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, which uses the main dispatcher, so launched blocks can
 * assign LiveData.value directly, and requests still running are cancelled when the ViewModel is
 * cleared.
 */
class ForumHomeViewModel(
    private val forumRepository: ForumRepository,
    private val commonRepository: CommonRepository
) : ViewModel() {

    // 使用者選中的是什麼類型文章 (Hot, New Post, all...)
    private val _userSelectCategoryPosition: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts at 0 and changes only through setUserSelectCategoryPosition.
     */
    val userSelectCategoryPosition: LiveData<Int> get() = _userSelectCategoryPosition

    private val _viewEvent =
        MutableLiveData<ForumHomeViewModelEvent>()
    /**
     * Holds only the latest event, and as a LiveData it replays that value to any observer that
     * starts observing later.
     */
    val viewEvent: LiveData<ForumHomeViewModelEvent> = _viewEvent

    /**
     * Becomes null after resetArticles. Readers below either treat null as an empty list or skip
     * their update.
     */
    private val _articles: MutableLiveData<List<ArticleEntity>?> =
        MutableLiveData(listOf())

    val articles: LiveData<List<ArticleEntity>?> = _articles

    // 是否可以下拉加載下一頁
    private val _canLoadNextPage: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Is false only while a loadNextArticles request is pending or after one that failed.
     * resetPageToken and a successful next page set it back to true.
     */
    val canLoadNextPage: LiveData<Boolean> = _canLoadNextPage

    // 分頁記錄 token, 首項永遠是 null 當作首頁
    private val pageToken: MutableList<String?> = mutableListOf(null)

    // 現在所加載的分類 (Hot, New post, all, , ...)
    private val _currentLoadCategory: MutableLiveData<String> =
        MutableLiveData(ArticleCategory.NEW_POST.apiString)

    /**
     * Starts as NEW_POST's API string and changes only through setUserSelectCategoryPosition.
     */
    val currentLoadCategory: LiveData<String> = _currentLoadCategory

    // 使用者選中的是什麼類型文章 (Hot, New Post, all...)
    fun setUserSelectCategoryPosition(position: Int) {
        _userSelectCategoryPosition.value = position
        // The position indexes ArticleCategory.values() in declaration order. A value outside 0
        // until the entry count throws ArrayIndexOutOfBoundsException after the position LiveData
        // has already been set.
        val category = ArticleCategory.values()[position].apiString
        _currentLoadCategory.value = category
    }

    private fun addPageToken(nextToken: String?) {
        // Each successful page load appends the token it returned, and a null token marks the last
        // page.
        pageToken.add(nextToken)
    }

    // 是否已經沒有下一頁, 也有可能一開始就沒有 token
    fun isThePageExhausted(): Boolean {
        // Example: [null] gives false. After a page returning token "t" the list is [null, "t"],
        // still false. After a page returning null it is [null, "t", null], giving true. A first
        // page that returns null gives [null, null], which is exhausted at once.
        return pageToken.size >= 2 && pageToken.last() == null
    }

    // 重置分頁 token 為第一頁
    fun resetPageToken() {
        // Restores the single leading null, so the next request asks for the first page.
        pageToken.clear()
        pageToken.add(null)
        // Also re-enables next-page loading in case an earlier next-page request never succeeded.
        _canLoadNextPage.value =true
    }

    fun resetArticles() {
        // Null rather than an empty list. Either way, the next successful load replaces the list,
        // because both loaders test isNullOrEmpty.
        _articles.value = null
    }

    fun loadInitArticles(forumId: Long, order: String) {
        // 若是沒有下一頁 直接返回不下 query
        if (isThePageExhausted()) return
        // Posted before the request starts.
        _viewEvent.value = ForumHomeViewModelEvent.OnApiLoading
        // The token is read at call time and kept in params, so the success branch can tell
        // whether this request asked for the first page.
        val params = GetArticleListParam(forumId, order, pageToken.last())
        viewModelScope.launch {
            val response = forumRepository.getArticleList(params = params)
            // Only success is handled. On failure no token is added and no event follows
            // OnApiLoading.
            response.onSuccess {
                // An empty or null current list is replaced by this page. Otherwise the page is
                // appended after the rows already loaded.
                // A first page replaces the list too: two reloads may overlap (the category
                // observer and ReloadArticlesEvent), and the later answer must not double the rows.
                if (params.pageToken == null || _articles.value.isNullOrEmpty()) {
                    _articles.value = it.data ?: listOf()
                } else {
                    val list = mutableListOf<ArticleEntity>()
                    list.addAll(_articles.value.orEmpty())
                    it.data?.let {
                        list.addAll(it)
                    }
                    _articles.value = list
                }
                // The token is stored after the list update, so a later call sees the next page's
                // token only once this page is in the list.
                addPageToken(it.nextToken)
                _viewEvent.value = ForumHomeViewModelEvent.OnApiSuccess
            }
        }
    }

    // 頁面滑到最底,繼續加載下一頁
    fun loadNextArticles(forumId: Long, order: String) {
        // 若是沒有下一頁 直接返回不下 query
        if (isThePageExhausted()) return

        // Reads the same last token as loadInitArticles. Both loaders stop early once the token
        // list is exhausted.
        val params = GetArticleListParam(forumId, order, pageToken.last())

        // Cleared before the launch and restored only in the success branch, so a failed request
        // leaves it false until resetPageToken.
        _canLoadNextPage.value = false
        _viewEvent.value = ForumHomeViewModelEvent.OnApiLoading
        viewModelScope.launch {
            val response = forumRepository.getArticleList(params = params)
            response.onSuccess {
                // Unlike loadInitArticles, this page replaces the list only when the current list
                // is null or empty. Otherwise it is appended.
                if (_articles.value.isNullOrEmpty()) {
                    _articles.value = it.data ?: listOf()
                } else {
                    val list = mutableListOf<ArticleEntity>()
                    list.addAll(_articles.value.orEmpty())
                    it.data?.let { data ->
                        list.addAll(data)
                    }
                    _articles.value = list
                }
                addPageToken(it.nextToken)
                _canLoadNextPage.value = true
                // A separate event from OnApiSuccess, so the observer can tell a next-page load
                // from a first-page load.
                _viewEvent.value = ForumHomeViewModelEvent.LoadNextPageSuccess
            }
        }
    }

    // 編輯貼文
    fun editArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {

            // Sends only contentRaw and isPorn from the entity. The local list is not changed
            // here, only a toast is posted.
            val response = forumRepository.editArticle(
                params = EditArticleParam(
                    articleId = articleEntity.articleId,
                    articleParam = ArticleParam(
                        contentRaw = articleEntity.contentRaw,
                        isPorn = articleEntity.isPorn
                    )
                )
            )
            response
                .onSuccess {
                    _viewEvent.value = ForumHomeViewModelEvent.ShowToastMsg(
                        R.string.edit_article_success,
                    )

                }
                .onFailure {
                    _viewEvent.value = ForumHomeViewModelEvent.ShowToastMsg(
                        R.string.edit_article_fail,
                    )
                }
        }
    }


    fun setArticleReadStatus(articleEntity: ArticleEntity) {
        val isRead = articleEntity.readState
        // An already-read article sends no request and changes nothing.
        if (isRead) return
        // The request is launched without waiting. The row below changes at once, whatever the
        // server answers.
        viewModelScope.launch {
            forumRepository.setArticleToReadStatus(
                SetArticleReadStatusParam(
                    articleId = articleEntity.articleId
                )
            )
        }
        // The copy is built from the argument, so the row in the list is replaced by the
        // argument's field values plus readState.
        val updateReadEntity = articleEntity.copy(
            readState = true
        )
        val list = _articles.value?.toMutableList()
        // indexOfFirst matches by articleId and gives -1 when the list is null or the article is
        // missing. In that case nothing is posted.
        val index = list?.indexOfFirst { it.articleId == articleEntity.articleId } ?: -1
        if (list != null && index != -1) {
            list[index] = updateReadEntity
            _articles.value = list
        }
    }

    fun setArticleToLockStatus(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            // Lock and unlock only send the request, and no row changes here.
            forumRepository.setArticleToLockStatus(
                SetArticleLockStatusParam(
                    articleId = articleEntity.articleId
                )
            )
        }
    }

    fun setArticleToUnlockStatus(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            forumRepository.setArticleToUnlockStatus(
                SetArticleUnlockStatusParam(
                    articleId = articleEntity.articleId
                )
            )
        }
    }

    fun setArticleUnreadStatus(articleEntity: ArticleEntity) {
        // Unlike setArticleReadStatus there is no early return, so the request is sent even for an
        // article that is already unread.
        viewModelScope.launch {
            forumRepository.setArticleToUnreadStatus(
                SetArticleUnreadStatusParam(
                    articleId = articleEntity.articleId
                )
            )
        }
        val updateReadEntity = articleEntity.copy(
            readState = false
        )
        val list = _articles.value?.toMutableList()
        val index = list?.indexOfFirst { it.articleId == articleEntity.articleId } ?: -1
        if (list != null && index != -1) {
            list[index] = updateReadEntity
            _articles.value = list
        }
    }

    fun removeArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            val response = forumRepository.removeArticle(
                RemoveArticleParam(
                    articleId = articleEntity.articleId
                )
            )
            response
                .onSuccess {
                    val list = _articles.value?.toMutableList()
                    val index =
                        list?.indexOfFirst { it.articleId == articleEntity.articleId } ?: -1
                    // The success toast shows only if the row is still in the list. If the row was
                    // already removed, the success gives no toast.
                    if (list != null && index != -1) {
                        list.removeAt(index)
                        _articles.value = list
                        _viewEvent.value = ForumHomeViewModelEvent.ShowToastMsg(
                            R.string.article_page_removal_success
                        )
                    }

                }
                .onFailure {
                    _viewEvent.value = ForumHomeViewModelEvent.ShowToastMsg(
                        R.string.article_page_removal_failed
                    )
                }
        }
    }

    private fun addReaction(articleEntity: ArticleEntity, reaction: ReactionsEnum) {
        viewModelScope.launch {
            // The request is launched without waiting, and the counts below change at once.
            forumRepository.addArticleReaction(
                AddReactionParam(articleEntity.articleId, f_2.C(reaction.type))
            )
        }

        // The ?. chain keeps a null reactions list null. Otherwise the type is appended.
        val updateList = articleEntity.reactions?.toMutableList()?.apply {
            add(reaction.type)
        }
        val updateReactionCount = articleEntity.reactionCount?.toMutableList()?.apply {
            // Example: reactionCount [LIKE:3] becomes [LIKE:4]. With no LIKE entry, LIKE:1 is
            // appended. A null count is counted as 0.
            val countItem = find { it.emoji == reaction.type }
            if (countItem == null) {
                add(EmojiEntity(reaction.type, 1))
            } else {
                val index = indexOf(countItem)
                val count = (countItem.count ?: 0) + 1
                val item = countItem.copy(count = count)
                set(index, item)
            }
        }
        val updateArticle = articleEntity.copy(
            reactions = updateList,
            reactionCount = updateReactionCount
        )
        val list = _articles.value?.toMutableList()
        val index = list?.indexOfFirst { it.articleId == updateArticle.articleId } ?: -1
        if (list != null && index != -1) {
            list[index] = updateArticle
            _articles.value = list
        }
    }

    private fun removeReaction(articleEntity: ArticleEntity, reaction: ReactionsEnum) {
        viewModelScope.launch {
            forumRepository.removeArticleReaction(
                RemoveArticleReactionParam(articleEntity.articleId, f_2.C(reaction.type))
            )
        }
        val updateList = articleEntity.reactions?.toMutableList()?.apply {
            // remove drops only the first matching occurrence.
            remove(reaction.type)
        }
        val updateReactionCount = articleEntity.reactionCount?.toMutableList()?.apply {
            val countItem = find { it.emoji == reaction.type }
            if (countItem != null) {
                val index = indexOf(countItem)
                // Example: LIKE:1 becomes LIKE:0, and the entry is kept. A null count gives -1.
                // With no entry, a LIKE:0 entry is added.
                val count = (countItem.count ?: 0) - 1
                val item = countItem.copy(count = count)
                set(index, item)
            } else {
                add(EmojiEntity(reaction.type, 0))
            }
        }
        val updateArticle = articleEntity.copy(
            reactions = updateList,
            reactionCount = updateReactionCount
        )

        val list = _articles.value?.toMutableList()
        val index = list?.indexOfFirst { it.articleId == updateArticle.articleId } ?: -1
        if (list != null && index != -1) {
            list[index] = updateArticle
            _articles.value = list
        }
    }

    // 點選讚/收回讚
    fun clickLikeButton(articleEntity: ArticleEntity, isThumbUpLiked: Boolean) {
        // isThumbUpLiked is the state before the click: true removes LIKE and false adds it.
        if (isThumbUpLiked) {
            removeReaction(articleEntity, ReactionsEnum.LIKE)
        } else {
            addReaction(articleEntity, ReactionsEnum.LIKE)
        }
    }

    fun muteArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            // The request is awaited, and its result is not inspected before the row is marked
            // muted. The list is read after the call, so changes made while waiting are kept.
            forumRepository.setArticleToMuteStatus(SetArticleMuteStatusParam(articleId = articleEntity.articleId))
            val currentArticles = _articles.value.orEmpty().toMutableList()
            val update = currentArticles.indexOfFirst { it.articleId == articleEntity.articleId }
            if (update != -1) {
                currentArticles[update] = currentArticles[update].copy(isMute = true)
                _articles.value = currentArticles
            }
        }
    }

    fun unmuteArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            // The row is marked unmuted only once the call succeeds.
            forumRepository.setArticleToUnmuteStatus(SetArticleUnmuteStatusParam(articleId = articleEntity.articleId)).onFailure { return@launch }
            val currentArticles = _articles.value.orEmpty().toMutableList()
            val update = currentArticles.indexOfFirst { it.articleId == articleEntity.articleId }
            if (update != -1) {
                currentArticles[update] = currentArticles[update].copy(isMute = false)
                _articles.value = currentArticles
            }
        }
    }

    // 點選 忽略板友, 如果板友在目前列表移除
    fun addIgnoreUser(userId: Long, displayName: String) {
        viewModelScope.launch {
            // Logged before the block request, so the event is logged whether or not the block
            // succeeds.
            val bundle =
                Bundle().apply { putString("view_id", "ignore_forum_member") }
            AnalyticsHelper.logEvent(
                "menu_item_click",
                bundle
            )
            val response =
                commonRepository.addSingleWayBlockUserByUserId(
                    AddSingleWayBlockByUserIdParam(userId)
                )
            response.onSuccess {
                // Two assignments in a row: active observers get both at once, while an observer
                // that is not active then sees only IgnoreUserSuccess.
                _viewEvent.value =
                    ForumHomeViewModelEvent.ShowToastMsg(
                        R.string.ignore_user_toast_successfully,
                        displayName
                    )
                _viewEvent.value =
                    ForumHomeViewModelEvent.IgnoreUserSuccess(userId = userId)
                val list = _articles.value.orEmpty()
                // Removes every article by that user, not only the one the menu was opened on.
                val newState = list.filter { it.userId != userId }
                _articles.value = newState.toMutableList()
            }
        }
    }

    fun report(
        forumId: Long?,
        targetId: Long?,
        reportUserId: Long,
        reportArticleId: Long
    ) {
        // The arguments are passed by position, so this order decides which value goes into each
        // constructor field.
        val param = SendReportAbuseParam(
            forumId,
            reportUserId,
            targetId,
            reportArticleId
        )
        viewModelScope.launch {
            val response = forumRepository.sendReportAbuse(param)
            response.onSuccess {
                _viewEvent.value =
                    ForumHomeViewModelEvent.ShowToastMsg(R.string.report_succeeded)
            }.onFailure {
                _viewEvent.value =
                    ForumHomeViewModelEvent.ShowToastMsg(R.string.report_failed)
            }
        }
    }

    fun banUser(forumId: Long, userId: Long?, memberId: Long?) {
        viewModelScope.launch {
            val param = BannedStatusChangeParam(forumId = forumId, userId = userId, memberId = memberId)
            val response = forumRepository.banUser(param)
            response.onSuccess {
                // The list changes only when memberId is non-null. A ban identified only by userId
                // changes nothing locally.
                memberId?.let { updateMemberRole(memberId, ForumRole.BANNED) }
            }
        }
    }

    fun unbanUser(forumId: Long, userId: Long?, memberId: Long?) {
        viewModelScope.launch {
            val param = BannedStatusChangeParam(forumId = forumId, userId = userId, memberId = memberId)
            val response = forumRepository.unbanUser(param)
            response.onSuccess {
                // An unban sets GUEST, not the role the member had before the ban.
                memberId?.let { updateMemberRole(memberId, ForumRole.GUEST) }
            }
        }
    }


    private fun updateMemberRole(memberId: Long, role: ForumRole) {
        // Matches ownerId against memberId, so every article by that member gets the new role. A
        // null list stays null.
        val articleList = articles.value?.map {
            if (it.ownerId == memberId) it.copy(plurkerRole = role) else it
        }
        _articles.value = articleList
    }

    fun onPornMaskClick(article: ArticleEntity) {
        val list = _articles.value?.toMutableList()
        val index = list?.indexOfFirst { it.articleId == article.articleId } ?: -1
        if (list != null && index != -1) {
            // The row is rebuilt from the argument, not from the row in the list, with only
            // showPornMask turned off.
            list[index] = article.copy(showPornMask = false)
            _articles.value = list
        }
    }

    sealed class ForumHomeViewModelEvent {

        object OnApiLoading : ForumHomeViewModelEvent()

        object OnApiSuccess : ForumHomeViewModelEvent()

        object LoadNextPageSuccess : ForumHomeViewModelEvent()

        /**
         * arg1 is an optional format argument for the string. addIgnoreUser passes displayName.
         */
        class ShowToastMsg(
            @StringRes val stringId: Int,
            val arg1: Any? = null
        ) : ForumHomeViewModelEvent()

        class IgnoreUserSuccess(
            val userId: Long
        ) : ForumHomeViewModelEvent()
    }

    fun updateNewArticleFromGlobalEvent(updateArticle: ArticleEntity) {
        val list = _articles.value.orEmpty().toMutableList().apply {
            // The new article is placed first. A null list becomes a one-item list.
            this.add(0, updateArticle)
        }
        _articles.value = list
    }

    fun updateEditArticleFromGlobalEvent(updateArticle: ArticleEntity) {
        val list = _articles.value.orEmpty()
        val index = list.indexOfFirst { it.articleId == updateArticle.articleId }
        if (index != -1) {
            // The matching row is replaced in place. If no row matches, nothing is posted.
            val newList = _articles.value?.toMutableList().apply {
                this?.set(index, updateArticle)
            }
            _articles.value = newList
        }
    }

    // 文章在其頁面被刪除
    fun updateRemoveArticleFromGlobalEvent(articleId: Long) {
        // Posts only when a row matches, so observers are not notified of an unchanged list.
        if (_articles.value?.any { it.articleId == articleId } == true) {
            _articles.value = _articles.value.orEmpty().filter { it.articleId != articleId }
        }
    }

    // 因為有其他使用者貼文被忽略
    fun updateIgnoreUserFromGlobalEvent(ignoreUserId: Long) {
        // Removes every article by the ignored user, and posts only when at least one row matches.
        if (_articles.value?.any { it.userId == ignoreUserId } == true) {
            val newState = _articles.value.orEmpty().filter { it.userId != ignoreUserId }
            _articles.value = newState.toMutableList()
        }
    }

    fun updateArticleCoinFromGlobalEvent(articleId: Long, coinChanges: Int) {
        val currentArticleList = _articles.value.orEmpty()
        val index = currentArticleList.indexOfFirst { it.articleId == articleId }
        if (index != -1) {
            val newList = _articles.value?.toMutableList().apply {
                this?.set(
                    index,
                    currentArticleList[index].copy(coinCount = currentArticleList[index].coinCount + coinChanges)
                )
            }
            _articles.value = newList
        }
    }
}
