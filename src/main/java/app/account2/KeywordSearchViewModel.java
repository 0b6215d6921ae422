/*
 * Holds a keyword search screen's inputs: a data store, an API repository, the current keyword
 * (empty at first) and a load status that starts at LoadStatus.DEFAULT. Its events go out through
 * a shared flow, which is exposed through a StateFlowHolder.
 */
package app.account2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.dispatch.DataStore;
import app.user.refresh.ApiRepository;
import coroutines.BuildersKt;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.StateFlowHolder;

public final class KeywordSearchViewModel extends ViewModel {
    public final DataStore repository;
    public final ApiRepository tracker;
    public String keyword = "";
    public final FlowEmitter2 events = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final StateFlowHolder flow = new StateFlowHolder(this.events);
    public LoadStatus state = LoadStatus.DEFAULT;

    public KeywordSearchViewModel(DataStore dataStore, ApiRepository apiRepository) {
        this.repository = dataStore;
        this.tracker = apiRepository;
        // Runs SettingsCollector in viewModelScope, so it starts with the view model and is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new SettingsCollector(this, null), 3);
    }
}
