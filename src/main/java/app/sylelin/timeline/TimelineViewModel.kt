package app.sylelin.timeline

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import loader.TimelineRepository
import model.Timeline

class TimelineViewModel(
    val repository: TimelineRepository,
    context: Context,
) : AndroidViewModel(context as Application) {

    private val _state = MutableStateFlow<TimelineUiState>(TimelineUiState.Loading)
    val state: StateFlow<TimelineUiState> = _state

    /**
     * This flow has no replay or buffer. emit suspends until every subscriber has the event, and
     * an event emitted with no subscriber is lost.
     */
    private val _events = MutableSharedFlow<TimelineEvent>()
    val events: SharedFlow<TimelineEvent> = _events

    suspend fun handleResult(result: Result<Timeline>) {
        // State leaves Loading on both success and failure; only the events tell the two apart.
        _state.value = TimelineUiState.Idle
        result.onSuccess {
            _events.emit(TimelineEvent.Loaded)
            // Finished always follows Loaded on success. A failure emits only Failed.
            _events.emit(TimelineEvent.Finished)
        }.onFailure {
            _events.emit(TimelineEvent.Failed)
        }
    }
}
