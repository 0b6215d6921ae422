/*
 * Joins a forum and reports the outcome through the view model's mutableRole. After logging an
 * analytics event it calls joinTheForum. Success posts Done and starts a member role refresh, and
 * failure posts Pending or Idle depending on the error's status code.
 */
package app.forum.action

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.JoinTheForumParam
import kotlinx.coroutines.launch
// The join states the role observer receives, as the forum home screen names them.
import forum.CloseJoinDialogEvent as Done
import forum.VerifyEmailEvent as Pending
import forum.ErrorToastEvent as Idle

internal class JoinForumContinuation(
    val viewModel: ForumSearchResultViewModel,
    val forumId: Long,
) {
    suspend operator fun invoke() {
        AnalyticsHelper.logEvent("forum_member_join", Bundle().apply {
            putLong("timeline_id", forumId)
        })

        val result = viewModel.forumRepository.joinTheForum(
            JoinTheForumParam(
                forumId = forumId,
            ),
        )

        if (result.isSuccess) {
            viewModel.mutableRole.value = Done

            // Launched in viewModelScope, so invoke returns without waiting for the role refresh.
            viewModel.viewModelScope.launch {
                RefreshMemberRolesContinuation(viewModel, forumId).invoke()
            }
        }

        // The error message carries the HTTP status code
        result.exceptionOrNull()?.let {
            // A message of "403" gives Pending. A null or non-numeric message such as "timeout"
            // becomes null here and falls to Idle.
            when (it.message?.toIntOrNull()) {
                403 -> {
                    viewModel.mutableRole.value = Pending
                }
                else -> {
                    viewModel.mutableRole.value = Idle
                }
            }
        }
    }
}
