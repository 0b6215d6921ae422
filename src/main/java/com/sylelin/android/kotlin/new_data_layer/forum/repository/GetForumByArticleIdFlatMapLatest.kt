/*
 * Forwards every item of repository.getForumById(value) to the collector, suspending until that
 * flow completes.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GetForumByArticleIdFlatMapLatest(
    private val repository: ForumRepositoryImpl
) {
    suspend operator fun FlowCollector<Any?>.invoke(value: Long) {
        emitAll(
            repository.getForumById(value)
        )
    }
}
