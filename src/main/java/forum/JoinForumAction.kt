package forum

import android.os.Bundle
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.JoinTheForumParam
import app.analytics.AnalyticsHelper

internal class JoinForumAction(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        // Logged before the request, so a failed join is still counted.
        AnalyticsHelper.logEvent(
            "forum_member_join",
            Bundle().apply {
                putLong("timeline_id", viewModel.timelineId())
            }
        )

        JoinTheForumParam(viewModel.timelineId()).let { params ->
            viewModel.repository.joinTheForum(params).onSuccess {
                viewModel.events.j(CloseJoinDialogEvent)
                viewModel.events.j(EnableNotificationDialogEvent)
                viewModel.loadForumDetails(viewModel.timelineId())
            }.onFailure { throwable ->
                // The error message carries the HTTP status code
                val reason = throwable.message?.toIntOrNull()
                // A null or non-numeric message gives null, so only an exact 403 sends
                // VerifyEmailEvent; anything else sends ErrorToastEvent.
                when (reason) {
                    403 -> viewModel.events.j(VerifyEmailEvent)
                    else -> viewModel.events.j(ErrorToastEvent)
                }
            }
        }
    }
}
