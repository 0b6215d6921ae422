/*
 * Collector adapter that merges each incoming page with a fixed stored result and passes it on
 * wrapped in Result.success.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import kotlinx.coroutines.flow.FlowCollector

class FetchSurroundingResponsesMapCollector<T>(
    private val collector: FlowCollector<Result<PagingDataResult<List<T>>>>,
    private val result: PagingDataResult<List<T>>
) : FlowCollector<PagingDataResult<List<T>>> {
    override suspend fun emit(value: PagingDataResult<List<T>>) {
        // Earlier responses come first; the next token stays the one of the current result.
        collector.emit(
            Result.success(
                value.copy(
                    data = (value.data ?: emptyList<T>()) +
                        (result.data ?: emptyList<T>()),
                    nextToken = result.nextToken
                )
            )
        )
    }
}
