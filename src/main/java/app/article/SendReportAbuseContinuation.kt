/*
 * Sends an abuse report and sets one of two ErrorResultAction values on resultData, choosing the
 * resource id by whether the repository's Result succeeded or failed.
 */
package app.article

import app.response2.ErrorResultAction
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam

internal class SendReportAbuseContinuation(private val viewModel: ForumResponseViewModel, private val param: SendReportAbuseParam) {
    suspend operator fun invoke() {
        val deferredPagingTokenArray: Result<Unit> = viewModel.forumRepository.sendReportAbuse(param)
        if (deferredPagingTokenArray.isSuccess) {
            viewModel.resultData.setValue(ErrorResultAction(2131886540, null))
        }
        // A Result is either a success or a failure, so exactly one action is set on each call.
        if (deferredPagingTokenArray.isFailure) {
            viewModel.resultData.setValue(ErrorResultAction(2131886539, null))
        }
    }
}
