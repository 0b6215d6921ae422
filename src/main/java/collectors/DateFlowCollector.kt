package collectors

import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The time machine's results (DateSearchViewModel.dateState): each list of sylelins goes to the
 * screen's timeline fragment, which ends its load-more cell and hides its own loading view (the
 * screen shows its own while a date loads).
 */
class DateFlowCollector(
    private val activity: TimeMachineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().dateState.collect { list ->
            val fragment = activity.timelineFragment ?: return@collect
            fragment.submitPlurks(list as List<*>, false, null)
            fragment.finishLoadingMore()
            fragment.hideLoading()
        }
    }
}
