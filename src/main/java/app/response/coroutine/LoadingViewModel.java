/*
 * Holds the state for a loading screen. uiState combines a list of inputs with a flow from the
 * account preferences store and the session. actions starts at InitialAction and holds the current
 * action, and channel backs eventFlow. load runs at most one ResponseLoadCollector job at a time
 * in the view model's scope.
 */
package app.response.coroutine;

import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.FlowHolder;
import kotlinx.coroutines.flow.SharingStarted;
import app.flow.StateFlowHolder;

import app.datesearch.EntryMappingContinuation;

import app.util3.EmptyList;

import androidx.lifecycle.j0_2;

import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;

import app.session.SessionRepository;

import loading.LoadingRepository;

import app.load.LoadMode;

import coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

public final class LoadingViewModel extends j0_2 {
    public final FlowHolder actionFlow;
    public final CollectableFlow actions;
    public final FlowEmitter2 channel;
    public int counter;
    public boolean enabled;
    public final StateFlowHolder eventFlow;
    public Job loadingJob;
    public final LoadingRepository repository;
    public final FlowHolder uiState;
    public final CollectableFlow inputs;

    public LoadingViewModel(SessionRepository sessionRepository, LoadingRepository loadingRepository, AccountPreferencesStore accountPreferencesStore) {
        this.enabled = true;
        this.repository = loadingRepository;

        // Starts empty; it is both a source of uiState and that flow's initial value.
        this.inputs = FlowBuilder.mutableStateFlow(EmptyList.INSTANCE);

        // uiState is shared with WhileSubscribed(5000, Long.MAX_VALUE): upstream stops 5 seconds
        // after the last collector leaves, and the cached value never expires.
        CollectableFlow sessionFlow = sessionRepository.sessionState;

        // Combines inputs, the plurks flow and the session, starting from the current value of
        // inputs, the empty list. accountPreferencesStore must be a SylelinRepository or the cast
        // throws.
        this.uiState = FlowBuilder.stateIn(
                FlowBuilder.combine(this.inputs, ((SylelinRepository) accountPreferencesStore).plurksFlow, sessionFlow, new EntryMappingContinuation(4, null, 3)),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                this.inputs.getValue()
        );

        // ShowLoadingContinuation later passes StartLoading to this flow; actionFlow wraps it for
        // readers.
        this.actions = FlowBuilder.mutableStateFlow(InitialAction.INSTANCE);
        this.actionFlow = new FlowHolder(this.actions);

        this.channel = FlowBuilder.mutableSharedFlow(0, 0, null, 7);

        this.eventFlow = new StateFlowHolder(this.channel);
    }

    public final boolean load(LoadMode loadMode, boolean z) {
        Job job = this.loadingJob;
        // Returns false while the previous job is still active or while enabled is false; a
        // finished or cancelled job no longer blocks, and refused calls are dropped, not queued.
        if (job != null && job.isActive() || !this.enabled) {
            return false;
        }
        // The job is kept so the next call can tell whether it is still running.
        this.loadingJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new ResponseLoadCollector(this, z, loadMode, null), 3);
        return true;
    }
}
