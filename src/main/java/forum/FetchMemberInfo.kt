/*
 * Loads one member's info through the repository and stores it in the view model on success. On
 * either success or failure, it sends a view event chosen by the shared eventSent flag.
 */
package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberInfoParam

internal class FetchMemberInfo(
    private val memberId: Long,
    private val viewModel: ActivityViewModel
) {
    suspend fun run() {
        val params = GetMemberInfoParam(memberId)
        viewModel.repository.getMemberInfo(params).onSuccess { memberInfo ->
            viewModel.memberInfo.j(memberInfo)
            // SetupViewEvent is sent once per view model; later calls send ReloadArticlesEvent
            // instead.
            when (viewModel.eventSent) {
                false -> {
                    viewModel.events.j(SetupViewEvent)
                    viewModel.eventSent = true
                }
                else -> viewModel.events.j(ReloadArticlesEvent)
            }
        }.onFailure {
            // Failure leaves memberInfo unchanged but picks the event the same way, so the view is
            // still set up when the lookup fails.
            when (viewModel.eventSent) {
                false -> {
                    viewModel.events.j(SetupViewEvent)
                    viewModel.eventSent = true
                }
                else -> viewModel.events.j(ReloadArticlesEvent)
            }
        }
    }
}
