/*
 * Catch handler that emits the thrown cause as Result.failure, so collectors receive errors as
 * values.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import kotlinx.coroutines.flow.FlowCollector

class FetchSurroundingResponsesCatch {
    suspend operator fun <T> FlowCollector<Result<T>>.invoke(cause: Throwable) {
        emit(Result.failure(cause))
    }
}
