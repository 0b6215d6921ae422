/*
 * Receives the first page of replies and writes it into the view model. The list is stored first,
 * then both paging tokens, and only then the scroll request for viewModel.responseId.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import kotlinx.coroutines.flow.e_2

internal class InitResponsesCollector(private val viewModel: ResponseViewModel) : e_2<Result<PagingDataResult<List<ResponseEntity>>>> {

    override suspend fun emit(value: Result<PagingDataResult<List<ResponseEntity>>>) {
        if (value.isSuccess) {
            value.getOrThrow().let {
                // Replies are ordered by posted, earliest first. Null data becomes an empty list.
                viewModel._responses.j((it.data ?: listOf()).sortedBy { it.posted })
                viewModel._responseNextToken.j(it.nextToken)
                viewModel._responsePreToken.j(it.prevToken)
                viewModel._uiEvent.j(ResponseUiEvent.ScrollToResponse(viewModel.responseId))
            }
        }

        // A failed result sends InitDataFailed instead. A Result is either success or failure, so
        // only one branch runs.
        value.exceptionOrNull()?.let {
            viewModel._uiEvent.j(ResponseUiEvent.InitDataFailed)
        }
    }
}
