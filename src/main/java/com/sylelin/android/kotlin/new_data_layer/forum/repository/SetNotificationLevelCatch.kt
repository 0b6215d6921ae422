/*
 * Catch handler that emits the thrown cause downstream as Result.failure instead of rethrowing it.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import kotlinx.coroutines.flow.FlowCollector

class SetNotificationLevelCatch {
    suspend operator fun <T> FlowCollector<Result<T>>.invoke(cause: Throwable) {
        emit(Result.failure(cause))
    }
}
