package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetNotificationLevelParam

class SetNotificationLevelAction(
    private val viewModel: ActivityViewModel,
    private val level: NotificationLevel
) {
    suspend fun run() {
        // The one emission (the updated membership, or the failure) goes to
        // NotificationLevelCollector; run suspends until the flow completes.
        viewModel.repository.setNotificationLevel(params = SetNotificationLevelParam(
            viewModel.timelineId(), level
        )).collect(
            NotificationLevelCollector(viewModel)
        )
    }
}
