package collectors

import android.view.View
import app.adapter.DialogUtils
import app.datesearch.PendingDate
import com.sylelin.android.R
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The time machine's search state: while a picked date loads (pendingDate DEFAULT) the form gives
 * way to the loading view, and the top bar shows the date with the action that brings the form
 * back (resetForm); when the fetch ends the loading view goes. Each failed fetch (events) is shown
 * as a toast with its message.
 */
class StateFlowCollector(
    private val activity: TimeMachineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.getViewModel()
        scope.launch {
            vm.events.collect { error ->
                DialogUtils.showToast(activity, (error as Throwable).message ?: error.toString(), 0)
            }
        }
        vm.pendingDateFlow.collect { state ->
            val binding = activity.viewBinding ?: return@collect
            if (state == PendingDate.DEFAULT) {
                binding.formLayout.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                activity.titleBarWidget?.let { bar ->
                    activity.selectedDate?.let { bar.setTitle(it) }
                    bar.setBadge(R.string.time_machine_change_date)
                }
            } else {
                binding.loadingView.visibility = View.GONE
            }
        }
    }
}
