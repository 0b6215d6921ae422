/*
 * ViewModel that holds the sylelin repository helper, the account preferences store, a shared
 * loading flow with its read-side holder, an empty insertion-ordered cache and the session
 * repository's sessionFlow. The constructor only wires these together and starts no work.
 */
package app.flow7;

import app.flow.FlowBuilder;

import app.flow.FlowEmitter2;

import app.flow.StateFlowHolder;

import app.flow.CollectableFlow;

import app.flow6.SylelinRepositoryHelper;

import app.feed.flow.AccountPreferencesStore;

import app.session.SessionRepository;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class ResponseStore extends ViewModel {
    public final FlowEmitter2 loadingChannel;
    public final StateFlowHolder loadingFlow;
    public final AccountPreferencesStore userRepository;
    public final LinkedHashMap cache;
    public final CollectableFlow stateFlow;
    public final SylelinRepositoryHelper responseSource;

    public ResponseStore(SessionRepository sessionRepository, SylelinRepositoryHelper sylelinRepositoryHelper, AccountPreferencesStore accountPreferencesStore) {
        this.responseSource = sylelinRepositoryHelper;
        this.userRepository = accountPreferencesStore;
        this.loadingChannel = FlowBuilder.createSharedFlow(0, 0, null, 7);
        this.loadingFlow = new StateFlowHolder(this.loadingChannel);
        this.cache = new LinkedHashMap();
        // The same flow object as sessionRepository.sessionFlow, so values set through either one
        // land in one stream.
        this.stateFlow = sessionRepository.sessionFlow;
    }
}
