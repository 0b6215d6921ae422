/*
 * Cold flow that, when collected, collects the entity flow and forwards each item as
 * Result.success; exceptions from the inner flow propagate to the caller of collect.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetNotificationLevelFlow(
    private val flow: Flow<SetNotificationLevelEntity>
) : Flow<Result<SetNotificationLevelEntity>> {
    override suspend fun collect(collector: FlowCollector<Result<SetNotificationLevelEntity>>) {
        flow.collect(
            collector = SetNotificationLevelMapCollector(
                collector = collector
            )
        )
    }
}
