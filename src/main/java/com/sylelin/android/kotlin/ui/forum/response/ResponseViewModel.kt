/*
 * Backs a forum article's detail screen. It loads one article by the id read from saved state,
 * pages through that article's responses in both directions with next and previous tokens, and
 * applies local edits the screen observes through LiveData, such as like reactions, member roles,
 * coin counts and ignore filters. The article load starts in init, while responses load only when
 * getInitResponses is called; after that, loadNextPage and loadPrevPage append or prepend pages
 * using the stored tokens. A token equal to INVALID_PAGE_TOKEN means "not loaded yet", a null
 * token means that direction has no more pages, and the reset methods return all paging state to
 * "not loaded".
 */
package com.sylelin.android.kotlin.ui.forum.response

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleByIdParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetResponseListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ResponseViewModel(
    private val forumRepository: ForumRepository,
    private val timelineRepository: TimelineRepository,
    private val commonRepository: CommonRepository,
    private val state: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Sentinel for "no token fetched yet", kept distinct from null, which isNextPageExhausted
         * reads as no more pages; getInitResponses returns early when handed this value.
         */
        const val INVALID_PAGE_TOKEN = ""
    }

    /**
     * Falls back to -1 when the key is absent, which getArticle turns into InitDataFailed instead
     * of issuing a request.
     */
    private val articleId = state.get<Long>("article_id") ?: -1L

    fun getArticleId() = articleId

    /**
     * -1 when absent; getInitResponses uses -1 to choose plain paging instead of fetching the
     * responses around a specific response.
     */
    private val responseId = state.get<Long>("response_id") ?: -1L

    fun getResponseId() = responseId

    private val _responses = MutableLiveData<List<ResponseEntity>?>(emptyList())
    val responses: LiveData<List<ResponseEntity>?> = _responses

    private val _article = MutableLiveData<ArticleEntity?>()
    val article: LiveData<ArticleEntity?> = _article

    /**
     * Starts at the sentinel so loadNextPage does nothing until a first page has stored a real
     * token; a null stored after a load means there are no further pages.
     */
    private val _responseNextToken = MutableLiveData<String?>(INVALID_PAGE_TOKEN)
    val responseNextToken: LiveData<String?> = _responseNextToken

    private val _responsePreToken = MutableLiveData<String?>(INVALID_PAGE_TOKEN)
    val responsePreToken: LiveData<String?> = _responsePreToken

    /**
     * loadNextPage sets this false while its request is in flight and sets it back to true on
     * success.
     */
    private val _canLoadNextPage = MutableLiveData<Boolean>(true)
    val canLoadNextPage: LiveData<Boolean> = _canLoadNextPage

    /**
     * Every page token used for the likers dialog, seeded with null so the first request asks for
     * the first page. Each success appends the returned next token, and the last element is always
     * the one sent next. Example: [null] becomes [null, "a"] after the first page and [null, "a",
     * null] after the last one.
     */
    private var userLikeDialogNextToken = mutableListOf<String?>(null)

    private val _userLikeList = MutableLiveData<List<UserEntity>?>(emptyList())
    val userLikeList: LiveData<List<UserEntity>?> = _userLikeList

    private val _filterResponseByMemberId = MutableLiveData<Long?>(null)
    val filterResponseByMemberId: LiveData<Long?> = _filterResponseByMemberId

    /**
     * Recomputed only when article emits, not when the member filter changes; it is true whenever
     * a filter member id is set at that moment.
     */
    val getFilterResponseAfterArticleListBack = MediatorLiveData<Boolean>().apply {
        addSource(article) {
            value = _filterResponseByMemberId.value != null
        }
    }

    private val _uiEvent = MutableLiveData<ResponseUiEvent>()

    val uiEvent: LiveData<ResponseUiEvent> = _uiEvent

    /**
     * Only the article is fetched at construction; responses wait for getInitResponses.
     */
    init {
        getArticle(articleId)
    }

    /**
     * Launches the repository call and, without waiting for its result, publishes an updated
     * article copy. The reaction type is appended to reactions and its count entry is incremented,
     * or created with count 1 if missing; a null count counts as 0. Example: counts [LIKE:2]
     * become [LIKE:3]. If reactions or reactionCount is null, that field stays null. The current
     * user is then added to the likers list.
     */
    private fun addReaction(entity: ArticleEntity, re: ReactionsEnum) {
        viewModelScope.launch {
            forumRepository.addReaction(entity, re)
        }
        val newList = entity.reactions?.toMutableList()?.apply { add(re.type) }
        val tempArticle = entity.reactionCount?.toMutableList()?.apply {
            val temp = this.firstOrNull {
                it.emoji == re.type
            }
            if (temp == null) {
                this.add(EmojiEntity(re.type, 1))
            } else {
                val replaceIndex = this.indexOf(temp)
                this[replaceIndex] = temp.copy(count = temp.count.let {
                    it ?: 0
                } + 1)
            }
        }
        _article.value = entity.copy(reactions = newList, reactionCount = tempArticle)

        // add to dialog
        val isHas = (_userLikeList.value ?: listOf()).run {
            // Linear scan by user id for the signed-in user in the likers list.
            var result = false
            if (isNotEmpty()) {
                for (user in this) {
                    if (user.userId == User.user.id) {
                        result = true
                        break
                    }
                }
            }
            return@run result
        }
        // Appending only when absent keeps repeated likes from duplicating the user in the dialog
        // list.
        if (!isHas) {
            _userLikeList.value = _userLikeList.value.let {
                it ?: listOf()
            }.toMutableList().apply {
                add(
                    UserEntity(
                        avatarUrl = User.user.avatarUrl,
                        displayName = User.user.displayName,
                        nickName = User.user.nickName,
                        userId = User.user.id
                    )
                )
            }
        }
    }

    /**
     * Fetches the responses around responseId with offset -1 and clears paging state before
     * posting the sorted list and both tokens. Because every write here uses postValue, the
     * cleared values and the new values may be merged, so observers may see only the final ones.
     */
    private suspend fun getResponseByResponseId(responseId: Long, forumId: Long) {
        forumRepository.getForumResponseList(
            GetResponseListParam(
                responseId = responseId,
                offset = -1,
                forumId = forumId,
            )
        ).onSuccess { response ->
            asyncPageTokenAndResponse()
            val forumList = response.data as List<ResponseEntity>?
            _responses.postValue(forumList?.sortedBy { it.responseId })
            _responseNextToken.postValue(response.nextToken)
            _responsePreToken.postValue(response.prevToken)
        }
    }

    /**
     * Mirror of addReaction: removes one occurrence of the type from reactions and decrements its
     * count. A missing count entry is added with 0, and an entry that falls to 0 is kept, not
     * dropped. Example: [LIKE:1] becomes [LIKE:0].
     */
    private fun removeReaction(entity: ArticleEntity, re: ReactionsEnum) {
        viewModelScope.launch {
            forumRepository.removeReaction(entity, re)
        }

        val newList = entity.reactions?.toMutableList()?.apply {
            remove(re.type)
        }
        val tempArticle = entity.reactionCount?.toMutableList()?.apply {
            val temp = this.firstOrNull {
                it.emoji == re.type
            }
            if (temp == null) {
                this.add(EmojiEntity(re.type, 0))
            } else {
                val replaceIndex = this.indexOf(temp)
                this[replaceIndex] = temp.copy(count = temp.count.let {
                    it ?: 0
                } - 1)
            }
        }
        _article.value =
            entity.copy(reactions = newList, reactionCount = tempArticle)

        // remove from dialog
        val isUserLiked = (_userLikeList.value ?: listOf()).run {
            var result = false
            if (isNotEmpty()) {
                for (user in this) {
                    if (user.userId == User.user.id) {
                        result = true
                        break
                    }
                }
            }
            return@run result
        }

        if (isUserLiked) {
            val updateList = _userLikeList.value.let {
                it ?: listOf()
            }.toMutableList()
            // The index is always found here, because isUserLiked already confirmed the user is
            // present; only the first match is removed.
            val index = updateList.indexOfFirst {
                it.userId == User.user.id
            }
            updateList.removeAt(index)
            _userLikeList.value = updateList
        }
    }

    /**
     * Called from banUser and unbanUser only after the repository call succeeds. It writes with
     * setValue, so it must run on the main thread, which viewModelScope's default dispatcher
     * provides.
     */
    private fun updateMemberRole(memberId: Long, role: ForumRole) {
        val updateArticle = _article.value?.let { if (it.ownerId == memberId) it.copy(role = role) else it }
        _article.value = updateArticle
        _responses.value = responses.value?.map {
            // Only responses owned by memberId change role; the article's role changes only when
            // its owner is memberId.
            if (it.ownerId == memberId) {
                val newResponseEntity = it.copy(role = role)
                return@map newResponseEntity
            } else {
                return@map it
            }
        }
    }

    // Resolves with the uploaded picture's URL, or with null when the upload fails
    private suspend fun uploadPicture(uri: Uri, photoQuality: Int): String? =
        suspendCancellableCoroutine { continuation ->
            viewModelScope.launch {
                // The upload runs in a separate coroutine launched in viewModelScope; the caller
                // stays suspended until one of the callbacks resumes it.
                timelineRepository.postPicture(uri, photoQuality)
                    .onSuccess { continuation.resume(it) }
                    .onFailure { continuation.resume(null) }
            }
        }

    /**
     * Fire-and-forget; nothing is removed locally here, since filterIgnoreUserResponse does that
     * as a separate call.
     */
    fun addIgnoreUser(userId: Long, displayName: String, blocked: Boolean) {
        viewModelScope.launch {
            commonRepository.addIgnoreUser(userId, displayName, blocked)
        }
    }

    /**
     * Emits OnResponseSending first, then on the IO dispatcher uploads photos one after another in
     * the set's iteration order, appending " url" for each upload that succeeds. Failed uploads
     * are skipped silently before the message is sent. Example: "hi" with two photos that upload
     * to u1 and u2 is sent as "hi u1 u2". No result event is emitted here.
     */
    fun addResponse(toUploadMessage: String, toUploadPhotos: Set<Uri>, photoQuality: Int) {
        _uiEvent.value = ResponseUiEvent.OnResponseSending
        var message = toUploadMessage
        viewModelScope.launch(Dispatchers.IO) {
            toUploadPhotos.forEach { photo ->
                uploadPicture(photo, photoQuality)?.let { message += " $it" }
            }
            forumRepository.addResponse(articleId, message)
        }
    }

    /**
     * postValue counterpart of resetPageTokenAndResponse, usable off the main thread; its values
     * reach observers later, on the main thread.
     */
    fun asyncPageTokenAndResponse() {
        _responseNextToken.postValue(INVALID_PAGE_TOKEN)
        _responsePreToken.postValue(INVALID_PAGE_TOKEN)
        _responses.postValue(listOf())
        _canLoadNextPage.postValue(true)
    }

    /**
     * The member is marked BANNED locally only when the call succeeds and memberId is not null;
     * userId is only passed to the repository.
     */
    fun banUser(forumId: Long, userId: Long?, memberId: Long?) {
        viewModelScope.launch {
            forumRepository.banUser(BannedStatusChangeParam(forumId, userId, memberId)).onSuccess {
                memberId?.let {
                    updateMemberRole(it, ForumRole.BANNED)
                }
            }
        }
    }

    fun clickLikeButton(articleEntity: ArticleEntity, isRemoveLike: Boolean) {
        if (isRemoveLike) {
            removeReaction(articleEntity, ReactionsEnum.LIKE)
        } else {
            addReaction(articleEntity, ReactionsEnum.LIKE)
        }
    }

    /**
     * Matches on userId, not ownerId; a null list stays null.
     */
    fun filterIgnoreUserResponse(userId: Long) {
        val newList = _responses.value?.toMutableList()?.filter { responseEntity ->
            responseEntity.userId != userId
        }
        _responses.value = newList
    }

    /**
     * Each call requests the page after the last stored token and appends its users. The returned
     * token is stored even when the page is empty, so isUserLikePageExhausted can still see a
     * terminating null.
     */
    fun getAllLikeUser() {
        viewModelScope.launch {
            forumRepository.getArticleReaction(
                GetArticleReactionParam(
                    articleId = this@ResponseViewModel.articleId,
                    reactionType = ReactionsEnum.LIKE.type,
                    pageToken = userLikeDialogNextToken.lastOrNull()
                )
            ).onSuccess { response ->
                userLikeDialogNextToken.add(response.nextToken)
                if ((response.data ?: listOf()).isNotEmpty()) {
                    _userLikeList.value = _userLikeList.value.let {
                        it ?: listOf()
                    }.toMutableList().apply {
                        addAll(response.data as Collection<UserEntity>)
                    }
                }
            }
        }
    }

    /**
     * Emits InitDataFailed for the -1 id, for a null article and for a failed request; only a
     * non-null article emits InitDataSuccess.
     */
    private fun getArticle(articleId: Long) {
        if (articleId == -1L) {
            _uiEvent.value = ResponseUiEvent.InitDataFailed
            return
        }
        viewModelScope.launch {
            forumRepository.getArticle(GetArticleByIdParam(articleId)).onSuccess { article ->
                if (article != null) {
                    _article.value = article
                    _uiEvent.value = ResponseUiEvent.InitDataSuccess
                } else {
                    _uiEvent.value = ResponseUiEvent.InitDataFailed
                }
            }.onFailure {
                _uiEvent.value = ResponseUiEvent.InitDataFailed
            }
        }
    }

    /**
     * Returns at once for the sentinel token. When a responseId came from saved state, it collects
     * fetchSurroundingResponses and replaces the list and both tokens on every emission, with no
     * failure event. Otherwise it makes one paged request with memberId sent as toResponseId and
     * emits InitDataFailed on failure. In both branches the direction's apiInt is sent as the
     * offset.
     */
    fun getInitResponses(
        memberId: Long?,
        pageToken: String?,
        direction: ResponseDirection
    ) {
        if (pageToken == INVALID_PAGE_TOKEN) {
            return
        }
        viewModelScope.launch {
            if (responseId != -1L) {
                forumRepository.fetchSurroundingResponses(
                    forumId = articleId,
                    responseId = responseId,
                    offset = direction.apiInt,
                ).collect { response ->
                    _responses.value = (response.data as List<ResponseEntity>?)?.sortedBy { it.responseId }
                    _responseNextToken.value = response.nextToken
                    _responsePreToken.value = response.prevToken
                }
            } else {
                forumRepository.getForumResponseList(
                    GetResponseListParam(
                        forumId = articleId,
                        toResponseId = memberId,
                        pageToken = pageToken,
                        offset = direction.apiInt
                    )
                ).onSuccess { response ->
                    val forumList = response.data as List<ResponseEntity>?
                    _responses.value = forumList?.sortedBy { it.responseId }
                    _responseNextToken.value = response.nextToken
                    _responsePreToken.value = response.prevToken
                }.onFailure {
                    _uiEvent.value = ResponseUiEvent.InitDataFailed
                }
            }
        }
    }

    /**
     * Only null counts as exhausted; the not-loaded sentinel returns false.
     */
    fun isNextPageExhausted() = _responseNextToken.value == null

    /**
     * With fewer than two entries the first page has not been fetched, so the seed null must not
     * read as exhausted. Example: [null] gives false, and [null, "a", null] gives true.
     */
    fun isUserLikePageExhausted() = if (userLikeDialogNextToken.size < 2) {
        false
    } else {
        userLikeDialogNextToken.lastOrNull() == null
    }

    /**
     * Requires a real, non-null next token. The new page is appended, then the whole list is
     * re-sorted by responseId; a null current list is left null. Only the next token is updated,
     * and the previous token is untouched.
     */
    fun loadNextPage(toResponseId: Long?) {
        if (!isNextPageExhausted() && responseNextToken.value != INVALID_PAGE_TOKEN) {
            _canLoadNextPage.value = false
            val param = GetResponseListParam(
                forumId = articleId,
                pageToken = _responseNextToken.value,
                toResponseId = toResponseId,
            )
            viewModelScope.launch {
                forumRepository.getForumResponseList(param).onSuccess { response ->
                    val oldResponsesList = _responses.value?.toMutableList()
                    val newResponseList = (response.data as List<ResponseEntity>?)?.toMutableList()

                    if (_responses.value != null) {
                        oldResponsesList?.let {
                            newResponseList?.let {
                                oldResponsesList.addAll(newResponseList)
                                if (oldResponsesList.size > 1) {
                                    oldResponsesList.sortBy { it.responseId }
                                }
                            }
                        }
                        _responses.value = oldResponsesList
                    }
                    _canLoadNextPage.value = true
                    _responseNextToken.value = response.nextToken
                }
            }
        }
    }

    fun loadPrevPage(toResponseId: Long?) {
        // Unlike loadNextPage, this neither checks nor sets canLoadNextPage.
        if (responsePreToken.value != null && responsePreToken.value != INVALID_PAGE_TOKEN) {
            val param = GetResponseListParam(
                forumId = articleId,
                pageToken = _responsePreToken.value,
                toResponseId = toResponseId,
            )
            // Runs on the main thread, so the LiveData updates below are applied immediately.
            viewModelScope.launch {
                forumRepository.getForumResponseList(param).onSuccess { response ->
                    val oldResponsesList = _responses.value?.toMutableList()
                    val forumList = response.data as List<ResponseEntity>?
                    val newResponseList = forumList?.sortedBy {
                        it.responseId
                    }

                    if (_responses.value != null) {
                        oldResponsesList?.let {
                            newResponseList?.let {
                                oldResponsesList.addAll(
                                    index = 0,
                                    elements = newResponseList
                                )
                            }
                        }
                        _responses.value = oldResponsesList
                    }

                    _responsePreToken.value = response.prevToken
                }
            }
        }
    }

    /**
     * Fire-and-forget; the article LiveData is not changed here.
     */
    fun muteArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            forumRepository.muteArticle(articleEntity)
        }
    }

    /**
     * Publishes a copy of the argument, not of the current article value, so any later local edits
     * missing from the argument are replaced.
     */
    fun onPornMaskClick(article: ArticleEntity) {
        article.copy(showPornMask = false).run {
            _article.value = this
        }
    }

    fun removeArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            forumRepository.removeArticle(articleEntity)
        }
    }

    /**
     * Only the repository is called; the local response list is unchanged until it is reloaded or
     * an update event arrives.
     */
    fun removeResponse(responseId: Long, articleId: Long, forumId: Long) {
        viewModelScope.launch {
            forumRepository.removeResponse(articleId, responseId, forumId)
        }
    }

    fun report(forumId: Long?, articleId: Long?, responseId: Long) {
        // The article's forumId is the value passed as roleId.
        val roleId = article.value?.forumId
        val reportAbuseInfo = SendReportAbuseParam(forumId, responseId, articleId, roleId)
        viewModelScope.launch {
            forumRepository.sendReportAbuse(reportAbuseInfo).onSuccess {
                // Success and failure each show a different string resource id.
                _uiEvent.value = ResponseUiEvent.ShowToastMsg(2131820958)
            }.onFailure {
                _uiEvent.value = ResponseUiEvent.ShowToastMsg(2131820957)
            }
        }
    }

    /**
     * Main-thread version of asyncPageTokenAndResponse; the values apply immediately.
     */
    fun resetPageTokenAndResponse() {
        _responseNextToken.value = INVALID_PAGE_TOKEN
        _responsePreToken.value = INVALID_PAGE_TOKEN
        _responses.value = listOf()
        _canLoadNextPage.value = true
    }

    /**
     * Toggles between no filter and the article owner's id; if the article is not loaded, the
     * filter stays null.
     */
    fun setFilterStatus() {
        when (_filterResponseByMemberId.value) {
            null -> _filterResponseByMemberId.value = _article.value?.ownerId
            else -> _filterResponseByMemberId.value = null
        }
    }

    /**
     * On success the member is shown as GUEST, whatever role they had before the ban.
     */
    fun unbanUser(
        forumId: Long,
        userId: Long?,
        memberId: Long?
    ) {
        viewModelScope.launch {
            forumRepository.unbanUser(BannedStatusChangeParam(forumId, userId, memberId)).onSuccess {
                memberId?.let {
                    updateMemberRole(it, ForumRole.GUEST)
                }
            }
        }
    }

    fun unmuteArticle(articleEntity: ArticleEntity) {
        viewModelScope.launch {
            forumRepository.unmuteArticle(articleEntity)
        }
    }

    /**
     * Ignores events for other articles; coins are added to the current count, and a null article
     * stays null.
     */
    fun updateArticleCoinFromGlobalEvent(articleId: Long, coins: Int) {
        if (articleId != this.articleId) {
            return
        }
        _article.value = _article.value?.run {
            copy(
                coinCount = coinCount + coins
            )
        }
    }

    /**
     * Replaces the whole article, dropping local edits that are not in the incoming entity.
     */
    fun updateArticleFromGlobalEvent(articleEntity: ArticleEntity) {
        if (articleEntity.articleId != this.articleId) {
            return
        }
        _article.value = articleEntity
    }

    /**
     * Adds coins to the matching response; an unknown responseId is ignored.
     */
    fun updateResponseCoinFromGlobalEvent(responseId: Long, articleId: Long, coins: Int) {
        if (articleId != this.articleId) {
            return
        }
        val index = responses.value.let { it ?: listOf() }.indexOfFirst { responseEntity ->
            responseEntity.responseId == responseId
        }
        if (index != -1) {
            val newResponses = responses.value.let { it ?: listOf() }.toMutableList()
            newResponses[index] = newResponses[index].run {
                copy(
                    coinCount = coinCount + coins
                )
            }
            _responses.value = newResponses
        }
    }

    /**
     * Unlike the other global-event handlers, there is no article id check; the match is on
     * responseId alone.
     */
    fun updateResponseFromGlobalEvent(responseEntity: ResponseEntity) {
        val index = responses.value.let { it ?: listOf() }.indexOfFirst { entity ->
            entity.responseId == responseEntity.responseId
        }
        if (index != -1) {
            val newResponses = responses.value.let { it ?: listOf() }.toMutableList()
            newResponses[index] = responseEntity
            _responses.value = newResponses
        }
    }
}
