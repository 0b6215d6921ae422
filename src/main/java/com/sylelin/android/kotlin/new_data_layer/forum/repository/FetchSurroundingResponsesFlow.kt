/*
 * Cold flow that does nothing until collect is called; it then routes each inner emission through
 * FetchSurroundingResponsesMapCollector together with the stored result, so every downstream item
 * is a Result.success of the merged pages.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchSurroundingResponsesFlow<T>(
    private val flow: Flow<PagingDataResult<List<T>>>,
    private val result: PagingDataResult<List<T>>
) : Flow<Result<PagingDataResult<List<T>>>> {
    override suspend fun collect(collector: FlowCollector<Result<PagingDataResult<List<T>>>>) {
        flow.collect(
            collector = FetchSurroundingResponsesMapCollector(
                collector = collector,
                result = result
            )
        )
    }
}
