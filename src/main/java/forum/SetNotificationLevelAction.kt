package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetNotificationLevelParam

class SetNotificationLevelAction(
    private val viewModel: ActivityViewModel,
    private val level: NotificationLevel
) {
    suspend fun run() {
        // Every emission goes to NotificationLevelCollector with the requested level; run suspends
        // until the flow completes.
        viewModel.repository.setNotificationLevel(params = SetNotificationLevelParam(
            viewModel.timelineId(), level
        )).collect(
            NotificationLevelCollector(24, viewModel, level)
        )
    }
}
