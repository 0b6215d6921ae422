package app.article

import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleByIdParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetResponseListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A forum article and its responses (the article id and the response to open come from the saved
 * state): the article, the responses shown with the tokens of the pages before and after them,
 * and the one-off results of the actions (app.article's continuations do the work).
 */
class ForumResponseViewModel(
    @JvmField val forumRepository: ForumRepository,
    @JvmField val timelineRepository: TimelineRepository,
    @JvmField val commonRepository: CommonRepository,
    @JvmField val state: SavedStateHandle,
) : ViewModel() {
    @JvmField val articleId: Long = state.get<Long>("article_id") ?: -1L

    // -1 when the article opens at its start.
    @JvmField val responseId: Long = state.get<Long>("response_id") ?: -1L
    @JvmField val targetResponseId: Long = responseId

    @JvmField val articleData = M_2<ArticleEntity?>()
    @JvmField val article = articleData
    @JvmField val articleSource = articleData

    @JvmField val responseListData = M_2<List<ResponseEntity>?>(emptyList())
    @JvmField val replies = responseListData
    @JvmField val responses = responseListData
    @JvmField val responseListSource = responseListData

    // Token of the page after the responses shown; null when there is none.
    @JvmField val searchKeywordData = M_2<String?>("")
    @JvmField val nextToken = searchKeywordData
    @JvmField val searchKeywordSource = searchKeywordData

    // Token of the page before the responses shown; null when there is none.
    @JvmField val keywordInput = M_2<String?>("")
    @JvmField val prevToken = keywordInput
    @JvmField val keywordSource = keywordInput

    // The member whose responses alone are shown (the article's author, from the response filter
    // menu); null shows everyone's. Each value reloads the responses from the start.
    @JvmField val prevTokenData = M_2<Long?>(null)
    @JvmField val prevTokenSource = prevTokenData

    // Whether another page after the shown responses may be loaded.
    @JvmField val loadingData = M_2(true)

    @JvmField val resultData = M_2<Any?>()
    @JvmField val uiEvent = resultData
    @JvmField val resultSource = resultData

    // The users who liked the article, as far as its reaction pages are loaded.
    @JvmField val directionData = M_2<List<UserEntity>?>()
    @JvmField val directionSource = directionData

    // Page tokens of the article's reaction list; null asks for its first page.
    @JvmField val pendingTokens = mutableListOf<String?>(null)
    @JvmField val latestLikerWrapper = pendingTokens

    init {
        viewModelScope.launch {
            FetchArticleContinuation(this@ForumResponseViewModel, GetArticleByIdParam(articleId)).invoke()
        }
    }

    /** Empties the shown responses and their page tokens before the list is loaded again. */
    fun reset() {
        responseListData.value = emptyList()
        searchKeywordData.value = ""
        keywordInput.value = ""
        loadingData.value = true
    }

    /**
     * Loads the page of responses before or after tokenStr, of one member only when responseId
     * (the member filter, as prevTokenSource holds it) is set.
     */
    fun loadResponsesByDirection(responseId: Long?, tokenStr: String?, direction: ResponseDirection) {
        val memberId = responseId
        val token = tokenStr
        val param = GetResponseListParam(direction = direction.apiInt, onlyMember = memberId, pageToken = token, articleId = articleId)
        viewModelScope.launch {
            if (direction == ResponseDirection.LoadBackward) {
                PrependResponsesContinuation(this@ForumResponseViewModel, param).invoke()
            } else {
                AppendResponsesContinuation(this@ForumResponseViewModel, param).invoke()
            }
        }
    }

    /** Loads the page after the shown responses, once the one before it has come and there is one. */
    fun search(memberId: Long?) {
        val token = searchKeywordData.value
        if (loadingData.value != true || token.isNullOrEmpty()) {
            return
        }
        loadingData.value = false
        val param = GetResponseListParam(direction = ResponseDirection.LoadForward.apiInt, onlyMember = memberId, pageToken = token, articleId = articleId)
        viewModelScope.launch {
            AppendResponsesContinuation(this@ForumResponseViewModel, param).invoke()
        }
    }

    /** Reports the article, or one of its responses, for the rule reasonId. */
    fun reportAbuse(reasonId: Long, articleId: Long?, responseId: Long?) {
        val param = SendReportAbuseParam(articleId = articleId, reasonId = reasonId, responseId = responseId)
        viewModelScope.launch {
            SendReportAbuseContinuation(this@ForumResponseViewModel, param).invoke()
        }
    }

    /**
     * After a response was added: loads the responses after the last one shown, the new one among
     * them, on the main thread (the response is sent from a background one).
     */
    suspend fun loadResponses(response: ResponseEntity?, articleId: Long) = withContext(Dispatchers.Main) {
        val lastShown = responseListData.value?.lastOrNull()?.responseId
        AppendResponsesContinuation(this@ForumResponseViewModel, GetResponseListParam(afterId = lastShown, direction = 1, onlyMember = prevTokenData.value, articleId = articleId)).invoke()
    }

    /**
     * Shows a member's new role (banned, unbanned) on their article (its author's role) and on every
     * response of theirs; memberId is the forum member id that the ban calls send (an ownerId).
     */
    fun updateRole(memberId: Long, role: ForumRole) {
        articleData.value?.let { article ->
            if (article.ownerId == memberId) {
                articleData.value = article.copy(plurkerRole = role)
            }
        }
        responseListData.value = responseListData.value?.map { response ->
            if (response.ownerId == memberId) response.copy(role = role) else response
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadResponses(viewModel: ForumResponseViewModel, response: ResponseEntity?, articleId: Long) =
            viewModel.loadResponses(response, articleId)
    }
}
