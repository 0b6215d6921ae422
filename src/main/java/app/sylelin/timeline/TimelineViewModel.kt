package app.sylelin.timeline

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.flow.CollectableFlow
import app.sync4.SyncSource as TimelineRepository
import timeline.LoadingStateBase
import timeline.TimelineEffect
import timeline.TimelineEffectBase

class TimelineViewModel(
    val repository: TimelineRepository,
    context: Context,
) : AndroidViewModel(context as Application) {

    @JvmField
    val stateFlow = CollectableFlow<LoadingStateBase>(LoadingState.IDLE)
    val state: StateFlow<LoadingStateBase> = stateFlow

    /**
     * This flow has no replay or buffer. emit suspends until every subscriber has the event, and
     * an event emitted with no subscriber is lost.
     */
    private val _events = MutableSharedFlow<TimelineEffectBase>()
    val events: SharedFlow<TimelineEffectBase> = _events

    suspend fun handleResult(result: Result<*>) {
        // The loading view hides on both success and failure; only the events tell the two apart.
        stateFlow.value = LoadingState.HIDDEN
        result.onSuccess {
            _events.emit(TimelineEffect.SHOW_TOAST)
            // The screen closes after the toast on success. A failure shows only the error dialog.
            _events.emit(TimelineEffect.FINISH)
        }.onFailure {
            _events.emit(TimelineEffect.SHOW_ERROR)
        }
    }
}
