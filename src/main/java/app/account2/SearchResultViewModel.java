/*
 * Holds a repository and the flows a search result screen works with. The keyword, hash id and
 * event shared flows are each paired with a StateFlowHolder built over them. stateFlow starts at
 * InitialSearchState and is exposed through the FlowHolder stateFlowView, and
 * EmitNavigationEventLambda moves it to ActiveSearchState. The constructor only stores the
 * repository and starts no coroutine.
 */
package app.account2;

import androidx.lifecycle.ViewModel;
import app.search.collect.SylelinRepository;
import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.FlowHolder;
import app.flow.StateFlowHolder;

public final class SearchResultViewModel extends ViewModel {
    public final SylelinRepository repository;
    public final FlowEmitter2 keywordChannel = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final StateFlowHolder keywordFlow = new StateFlowHolder(this.keywordChannel);
    public final FlowEmitter2 hashIdChannel = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final StateFlowHolder hashIdFlow = new StateFlowHolder(this.hashIdChannel);
    /**
     * stateFlowView is built over this same flow object rather than a copy.
     */
    public final CollectableFlow stateFlow = FlowBuilder.mutableStateFlow(InitialSearchState.INSTANCE);
    public final FlowHolder stateFlowView = new FlowHolder(this.stateFlow);
    public final FlowEmitter2 eventChannel = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    // The gift sheet's results: the gift check (SendGiftCheckResult), the sent gift
    // (SendGiftResult), and a failure of either (ClearedState, DismissedState).
    public final FlowEmitter2 checkResultFlow = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final FlowEmitter2 resultFlow = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final FlowEmitter2 errorFlow = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final StateFlowHolder eventFlow = new StateFlowHolder(this.eventChannel);

    public SearchResultViewModel(SylelinRepository sylelinRepository) {
        this.repository = sylelinRepository;
    }
}
