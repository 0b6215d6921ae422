/*
 * Timeline view model that holds three flows and starts post submissions. eventFlow carries events
 * such as the AnonymousPermission values posted by PermissionFlowCollector. uiStateFlow carries UI
 * states such as the IdleUiState and ClearUiState pushed by the lambdas, and sideEffectFlow
 * carries side effects. uiState and sideEffects are read-only views of the last two. submitSylelin
 * hands its inputs, together with this view model, to a LoadSylelinPagesCoroutine run in the
 * viewModelScope.
 */
package app.flow.pages;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import Bd.w0_2;

import androidx.lifecycle.j0_2;

import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository;

import app.repository.DataSourceBundle;

import java.util.HashSet;
import java.util.List;

import app.profile.model.SylelinEntity;

import app.feed.flow.AccountPreferencesStore;

import yd.z_2;

/**
 * 時間流 ViewModel
 *
 * @property repository 時間流 repository
 */
public final class TimelineViewModel extends j0_2 {

    public final TimelineRepository repository;

    public final AccountPreferencesStore userRepository;

    public final DataSourceBundle emoticonRepository;

    public final w0_2 eventFlow;

    /**
     * Refers to the very same object as eventFlow, so anything posted through either field is seen
     * through both.
     */
    public final w0_2 eventFlowReadOnly;

    public final w0_2 uiStateFlow;

    /**
     * Read-only StateFlow view over uiStateFlow from FlowKt.asStateFlow, so consumers can observe
     * the state but cannot set it through this field.
     */
    public final StateFlow uiState;

    public final kotlinx.coroutines.flow.MutableSharedFlow sideEffectFlow;

    public final SharedFlow sideEffects;

    public TimelineViewModel(TimelineRepository timelineRepository, AccountPreferencesStore accountPreferencesStore, DataSourceBundle dataSourceBundle) {
        this.repository = timelineRepository;
        this.userRepository = accountPreferencesStore;
        this.emoticonRepository = dataSourceBundle;
        // A single Bd.q_2.c result backs both event fields; a second call creates the separate UI
        // state flow.
        w0_2 events = Bd.q_2.c(InitialUiState.INSTANCE);
        this.eventFlow = events;
        this.eventFlowReadOnly = events;
        w0_2 states = Bd.q_2.c(IdleUiState.INSTANCE);
        this.uiStateFlow = states;
        this.uiState = FlowKt.asStateFlow(states);
        kotlinx.coroutines.flow.MutableSharedFlow effects = Bd.q_2.b(0, 0, null, 7);
        this.sideEffectFlow = effects;
        // FlowKt.asSharedFlow wraps sideEffectFlow, so holders of sideEffects can collect but
        // cannot emit.
        this.sideEffects = FlowKt.asSharedFlow(effects);
    }

    public final void submitSylelin(SylelinEntity sylelin, String content, int qualifier, List limitedTo, List excluded, HashSet selection, int commentMode, int replurkMode, int anonymousMode) {
        // Only sylelin is named here; the other arguments go unchanged to LoadSylelinPagesCoroutine,
        // together with this view model.
        id.k.f(sylelin, "sylelin");
        // The coroutine receives this view model and every argument in the same order, plus a
        // trailing null, and is handed to z_2.w together with the viewModelScope.
        z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new LoadSylelinPagesCoroutine(this, sylelin, content, qualifier, limitedTo, excluded, selection, commentMode, replurkMode, anonymousMode, null), 3);
    }
}
