package app.account2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dispatch.DataStore;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.StateFlowHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The emoticon pack list: the paged packs (by the saved keyword, by the saved hash id, or all),
 * built on first use, and the one-off events (menus, share links) its rows ask for.
 */
public final class EmoticonPackListViewModel extends ViewModel {
    public final DataStore dataStore;
    public final Application application;
    public final SavedStateHandle savedStateHandle;
    public final FlowEmitter2 emitter = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final StateFlowHolder events = new StateFlowHolder(emitter);
    public final Lazy<kotlinx.coroutines.flow.Flow> pagingFlow;

    public EmoticonPackListViewModel(DataStore dataStore, Application application, SavedStateHandle savedStateHandle) {
        this.dataStore = dataStore;
        this.application = application;
        this.savedStateHandle = savedStateHandle;
        this.pagingFlow = LazyKt.lazy((Function0) new NavigationLambda(savedStateHandle, dataStore, this, 0));
    }

    public final Context context() {
        return application;
    }
}
