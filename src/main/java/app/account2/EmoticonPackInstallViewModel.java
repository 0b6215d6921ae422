package app.account2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dispatch.AppComponent;
import app.dispatch.DataStore;
import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.user.refresh.ApiRepository;
import app.util3.EmptyList;
import app.wiring.CommentRepository;

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;

/**
 * One emoticon pack (its id saved under "packId"): the loaded pack, the rows shown for it
 * (items), and the one-off events of loading, installing and sharing it. The work runs in the
 * pack coroutines (PackLoadCoroutine and the rest).
 */
public final class EmoticonPackInstallViewModel extends ViewModel {
    // The user's custom emoticons, counted against the install limit.
    public final AppComponent repository;
    public final DataStore dispatcherHolder;
    public final CommentRepository packRepository;
    public final ApiRepository userSession;
    public final SavedStateHandle savedState;
    public final Context context;
    public final FlowEmitter2 emitter = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
    public final CollectableFlow items = new CollectableFlow(EmptyList.INSTANCE);
    // LoadingActive while the pack loads, LoadingIdle otherwise.
    public final CollectableFlow loadingState = new CollectableFlow(LoadingIdle.INSTANCE);
    // Null until the pack has loaded.
    public EmoticonPackEntity pack;
    // Whether installing replaces the emoticons already installed from this pack.
    public boolean replace;

    public EmoticonPackInstallViewModel(AppComponent repository, DataStore dispatcherHolder, CommentRepository packRepository, ApiRepository userSession, SavedStateHandle savedState, Application application) {
        this.repository = repository;
        this.dispatcherHolder = dispatcherHolder;
        this.packRepository = packRepository;
        this.userSession = userSession;
        this.savedState = savedState;
        this.context = application;
    }
}
