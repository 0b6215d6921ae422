/*
 * Logs a leave analytics event with the timeline id, then asks the repository to leave the forum.
 * On success it reloads forum details and closes the join dialog.
 */
package forum

import android.os.Bundle
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.LeaveForumParam
import app.analytics.AnalyticsHelper

internal class LeaveForumAction(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        AnalyticsHelper.logEvent(
            "forum_member_leave",
            Bundle().apply {
                putLong("timeline_id", viewModel.timelineId())
            }
        )

        val params = LeaveForumParam(viewModel.timelineId())
        // A failed leave sends no event and reloads nothing.
        viewModel.repository.leaveForum(params).onSuccess {
            viewModel.loadForumDetails(viewModel.timelineId())
            viewModel.events.j(CloseJoinDialogEvent)
        }
    }
}
