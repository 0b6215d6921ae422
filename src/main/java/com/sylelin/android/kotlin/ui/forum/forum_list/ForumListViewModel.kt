/*
 * Loads forums one page at a time from ForumRepository and publishes the growing list through
 * forumListViewData. The type it is built with picks the "all" or "my" category. Each load() call
 * fetches at most one page. isLoading rejects overlapping calls until the request ends, and
 * pageToken carries the server's next token into the following call. Results are appended to
 * _forums, and observers receive a copy.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import kotlinx.coroutines.launch

class ForumListViewModel(
    private val forumRepository: ForumRepository,
    private val type: ForumListViewModelType
) : ViewModel() {
    // ================================================================
    // PROPERTY
    // ================================================================
    private val _forums = mutableListOf<ForumInfoEntity>()
    /**
     * Starts as the first-page token. After each successful response it holds nextToken, and null
     * means no pages remain, which makes canLoadNextPage return false.
     */
    private var pageToken: String? = PAGE_TOKEN_FOR_FIRST_PAGE
    private var isLoading = false

    fun canLoadNextPage(): Boolean = !isLoading &&
            pageToken != PAGE_TOKEN_FOR_NO_MORE_PAGE

    // ================================================================
    // LIVE DATA
    // ================================================================
    private val _forumListViewData = MutableLiveData<ForumListUiState>()
    val forumListViewData: LiveData<ForumListUiState> = _forumListViewData

    // ================================================================
    // PUBLIC API
    // ================================================================
    fun load() {
        if (canLoadNextPage() == false) return
        // Set before the coroutine starts, so a second load() made before the request finishes is
        // already rejected by the guard.
        isLoading = true

        viewModelScope.launch {
            val category = if (type == ForumListViewModelType.ALL) {
                API_PARAM_CATEGORY_ALL
            } else {
                API_PARAM_CATEGORY_MY
            }

            // Empty and null tokens are both sent as null, so the first request carries no page
            // token.
            val safePageToken = if (pageToken.isNullOrEmpty()) null else pageToken

            forumRepository.getForumList(
                GetForumListParam(
                    category = category,
                    pageToken = safePageToken
                )
            ).onSuccess { dataSet ->
                dataSet.data?.let { data ->
                    _forums.addAll(data)
                    // Posts a copy so later addAll calls cannot change a list that observers
                    // already hold. When data is null, nothing is posted, but the token below
                    // still advances.
                    _forumListViewData.value = ForumListUiState(
                        forums = _forums.toList()
                    )
                }
                this@ForumListViewModel.pageToken = dataSet.nextToken
                isLoading = false
            }.onFailure {
                // On failure pageToken is kept, so the next load() requests the same page again.
                isLoading = false
            }
        }
    }

    companion object {
        private const val API_PARAM_CATEGORY_ALL = "all"
        private const val API_PARAM_CATEGORY_MY = "my"

        private const val PAGE_TOKEN_FOR_FIRST_PAGE = ""
        private val PAGE_TOKEN_FOR_NO_MORE_PAGE = null
    }

    /**
     * Creates a view model for the given type; ForumListViewModel_ForumListViewModelAssistedFactory_Impl
     * implements it over ForumListViewModel_Factory.
     */
    interface ForumListViewModelAssistedFactory {
        fun create(type: ForumListViewModelType): ForumListViewModel
    }
}
