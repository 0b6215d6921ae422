/*
 * Sends an abuse report built by the caller and posts a success or failure toast event to the view
 * model's mutableRole. Exactly one toast follows each call, since a result is either success or
 * failure.
 */
package app.forum.action

import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam

class ReportAbuseContinuation(
    val viewModel: ForumSearchResultViewModel,
    val reportParam: SendReportAbuseParam
) {
    suspend operator fun invoke() {
        val result = viewModel.forumRepository.sendReportAbuse(reportParam)

        if (result.isSuccess) {
            viewModel.mutableRole.value = ShowToastEvent(
                R.string.send_report_success,
                null
            )
        }

        if (result.isFailure) {
            viewModel.mutableRole.value = ShowToastEvent(
                R.string.send_report_failure,
                null
            )
        }
    }
}
