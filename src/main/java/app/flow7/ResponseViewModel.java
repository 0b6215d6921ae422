/*
 * Holds the state of a list screen whose type comes from saved state, plus the three repositories
 * it loads from. stateFlow starts at ScrollToTopEvent and is exposed read-only through
 * readOnlyState; eventChannel is a shared flow exposed through eventFlow. ErrorStateHandler and
 * the StartLoading emitters write into stateFlow, and refresh runs at most one loading coroutine
 * at a time, kept in loadingJob.
 */
package app.flow7;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coin.CoinRepository;

import coin.CoinBalanceRepository;

import coin.CoinTransactionRepository;

import app.flow.CollectableFlow;

import app.flow.FlowBuilder;

import app.flow.FlowEmitter2;

import app.flow.FlowHolder;

import app.flow.StateFlowHolder;

import java.util.Iterator;

import app.coroutines.CoroutineLauncher;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.Job;

public final class ResponseViewModel extends ViewModel {
    public final FlowHolder readOnlyState;
    public final ResponseType responseType;
    public final FlowEmitter2 eventChannel;
    public final StateFlowHolder eventFlow;
    public final CoinRepository sylelinRepository;
    public final CoinBalanceRepository responseRepository;
    public final CoinTransactionRepository userRepository;
    public Job loadingJob;
    public final CollectableFlow stateFlow;

    public ResponseViewModel(CoinRepository sylelinRepository, CoinBalanceRepository responseRepository, CoinTransactionRepository userRepository, SavedStateHandle savedStateHandle) {
        this.sylelinRepository = sylelinRepository;
        this.responseRepository = responseRepository;
        this.userRepository = userRepository;
        Number number = (Integer) savedStateHandle.get("EXTRA_TYPE");
        ResponseType type;
        // Resolve the requested list type, falling back to REPLURK
        if (number != null) {
            int intValue = number.intValue();
            Iterator iterator = ResponseType.entries.iterator();
            Object candidate;
            // Linear search over ResponseType.entries by typeId; the first match wins. Example: a
            // stored 99 with no entry of that typeId ends the loop with null, which the check
            // below turns into REPLURK.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((ResponseType) candidate).typeId != intValue);
            type = (ResponseType) candidate;
            if (type == null) {
                type = ResponseType.REPLURK;
            }
        } else {
            type = ResponseType.REPLURK;
        }
        this.responseType = type;
        this.stateFlow = FlowBuilder.createStateFlow(ScrollToTopEvent.INSTANCE);
        this.readOnlyState = new FlowHolder(this.stateFlow);
        this.eventChannel = FlowBuilder.createSharedFlow(0, 0, null, 7);
        this.eventFlow = new StateFlowHolder(this.eventChannel);
    }

    public final void refresh(boolean z) {
        Job job = this.loadingJob;
        // A call while the previous job is still active is dropped, not queued, so its flag is
        // lost; a finished or cancelled job lets a new one start.
        if (job != null && job.isActive()) {
            return;
        }
        // Launched in viewModelScope, so the job is cancelled when the view model is cleared.
        this.loadingJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ModeCollectLambda(this, z, null), 3);
    }
}
