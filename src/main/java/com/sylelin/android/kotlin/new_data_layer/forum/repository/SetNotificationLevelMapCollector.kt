/*
 * Collector adapter that wraps each SetNotificationLevelEntity in Result.success before passing it
 * to the downstream collector; it never emits a failure itself.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import kotlinx.coroutines.flow.FlowCollector

class SetNotificationLevelMapCollector(
    private val collector: FlowCollector<Result<SetNotificationLevelEntity>>
) : FlowCollector<SetNotificationLevelEntity> {
    override suspend fun emit(value: SetNotificationLevelEntity) {
        collector.emit(
            Result.success(value)
        )
    }
}
