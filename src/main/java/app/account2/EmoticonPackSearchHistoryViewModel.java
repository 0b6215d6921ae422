package app.account2;

import androidx.lifecycle.ViewModel;

import app.dispatch.DataStore;
import app.flow.CollectableFlow;
import app.util3.EmptyList;

/**
 * The emoticon pack search history screen: the history entries shown (state, newest first) and
 * the emoticon pack data (dispatcherHolder) that entries are dropped from.
 */
public final class EmoticonPackSearchHistoryViewModel extends ViewModel {
    public final DataStore dispatcherHolder;
    public final CollectableFlow state = new CollectableFlow(EmptyList.INSTANCE);

    public EmoticonPackSearchHistoryViewModel(DataStore dataStore) {
        this.dispatcherHolder = dataStore;
    }
}
