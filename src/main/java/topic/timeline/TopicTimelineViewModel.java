/*
 * View model for one topic timeline. It reads topic_name and url from saved state, combines
 * topicState with the Sylelin plurks flow and the session flow into the timeline StateFlow, and
 * tracks metadata loading in metaState. launchLoad keeps at most one LoadTopicPageJob running in
 * the view model scope. loadTimeline builds the fetch flow for the current page, wraps it with a
 * TopicInitLambda and a TopicLoadCompletion, and collects it into an ActionCollector.
 */
package topic.timeline;

import app.feed.flow.AccountPreferencesStore;

import app.feed.flow.SylelinRepository;

import app.session.SessionRepository;

import flow.collect.ArticleRepository;

import flow.collect.DefaultRepository;

import ui.pair.ResultPair;

import Bd.I_2;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import Bd.m0_2;
import Bd.FlowCompletion;
import Bd.w0_2;
import app.flow.ActionCollector;

import Tc.v_2;

import app.flow5.SourceMapper;

import app.premium.data.SourceFlow;

import app.context5.SizedFetchAndEmitFlow;
import app.context5.ContextHolder;

import app.flow.lambda.FlowLambda;

import P7.TopicLoadCompletion;

import app.datesearch.EntryMappingContinuation;

import app.load.LoadMode;

import kotlinx.coroutines.Job;
import yd.p0_2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.j0_2;

import com.sylelin.android.kotlin.topic_timeline.model.entity.TopicMetaDataEntity;

public final class TopicTimelineViewModel extends j0_2 {
    /**
     * Starts as true; launchLoad starts nothing while it is false.
     */
    public boolean active;
    public p0_2 loadJob;
    public final StateFlow metaFlow;
    public TopicMetaDataEntity metaData;
    public final ArticleRepository metaRepository;
    public final w0_2 metaState;
    /**
     * The page index that loadTimeline passes to SizedFetchAndEmitFlow; nothing in this class
     * changes it.
     */
    public int page;
    public final ResultPair timelineRepository;
    public final w0_2 topicState;
    public final String topicName;
    public final String url;
    public final StateFlow timeline;
    public final kotlinx.coroutines.flow.MutableSharedFlow _eventFlow;
    public final SharedFlow eventFlow;

    // Fetches one page of the topic timeline and collects it into the view model.
    public static final Object loadTimeline(TopicTimelineViewModel viewModel, LoadMode loadMode, boolean refresh, kotlin.coroutines.Continuation continuation) {
        // page is read once, when the flow is built, so changing it afterwards does not affect a
        // load that is already running.
        int page = viewModel.page;

        ResultPair repositories = viewModel.timelineRepository;
        repositories.getClass();

        String name = viewModel.topicName;
        id.k.f(name, "topicName");

        DefaultRepository repository = (DefaultRepository) repositories.first;
        // Requests entries for topicName at the current page, 30 entries per page.
        SizedFetchAndEmitFlow sized = new SizedFetchAndEmitFlow((ContextHolder) repository.store, name, page, 30, null);
        SourceFlow source = new SourceFlow(sized);
        SourceMapper mapped = new SourceMapper(source, 8);
        FlowLambda entryMapper = new FlowLambda(3, null, 23);
        Cd.m_2 paged = Bd.q_2.y(Bd.q_2.v(new Bd.v_2(mapped, entryMapper), repository.dispatcher), new I_2(14, null, repositories));

        // The refresh flag reaches metaState only through this lambda, as Start(isShowLoading =
        // refresh).
        TopicInitLambda startLambda = new TopicInitLambda(viewModel, refresh, null);
        Bd.v_2 started = new Bd.v_2(startLambda, paged);
        TopicLoadCompletion handled = new TopicLoadCompletion(4, null, viewModel);
        kotlinx.coroutines.flow.Flow caught = FlowCompletion.t(started, handled);
        ActionCollector collector = new ActionCollector(22, viewModel, loadMode);
        Object res = caught.collect(collector, continuation);
        // COROUTINE_SUSPENDED is passed through so that the caller suspends; any other result is
        // replaced by Unit.
        return res == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? res : kotlin.Unit.INSTANCE;
    }

    public TopicTimelineViewModel(SylelinRepository sylelinRepository, SessionRepository sessionRepository, ArticleRepository metaRepository, ResultPair timelineRepository, SavedStateHandle savedStateHandle) {
        super();
        this.metaRepository = metaRepository;
        this.timelineRepository = timelineRepository;
        this.active = true;
        String savedTopicName = (String) savedStateHandle.get("topic_name");
        // A missing topic_name falls back to the empty string, so topicName is never null; url may
        // still be null.
        this.topicName = savedTopicName != null ? savedTopicName : "";
        this.url = (String) savedStateHandle.get("url");
        this.topicState = Bd.q_2.c(v_2.t);
        w0_2 sessionFlow = sessionRepository.sessionFlow;
        AccountPreferencesStore sylelinStore = (AccountPreferencesStore) sylelinRepository;
        EntryMappingContinuation combiner = new EntryMappingContinuation(4, null, 4);
        // The combined flow is tied to viewModelScope and starts from topicState's current value,
        // so timeline holds a value before any upstream flow emits.
        StateFlow combined = Bd.q_2.x(
                Bd.q_2.j(this.topicState, ((SylelinRepository) sylelinStore).plurksFlow, sessionFlow, combiner),
                androidx.lifecycle.ViewModelKt.getViewModelScope((j0_2) this),
                m0_2.a(5000L, 2),
                this.topicState.getValue()
        );
        this.timeline = combined;
        // metaState starts at Stop.INSTANCE, and metaFlow is a read-only view of it for observers.
        this.metaState = Bd.q_2.c(Stop.INSTANCE);
        this.metaFlow = FlowKt.asStateFlow(this.metaState);
        // Same event setup as TopicInfoViewModel: _eventFlow is written internally and eventFlow
        // is exposed read-only.
        kotlinx.coroutines.flow.MutableSharedFlow sharedAction = Bd.q_2.b(0, 0, null, 7);
        this._eventFlow = sharedAction;
        this.eventFlow = FlowKt.asSharedFlow(sharedAction);
    }

    public final void launchLoad(LoadMode mode) {
        Job loadJob = this.loadJob;
        // At most one load runs at a time. A new job starts only when there is none or the last
        // one's isActive() is false.
        if (loadJob == null || !loadJob.isActive()) {
            // active is checked only when a new job would start, so a running job is left alone
            // even after active becomes false.
            if (!this.active) return;
            // The scope passed in is viewModelScope, which is tied to this view model's lifetime;
            // the returned job replaces the finished one in loadJob.
            this.loadJob = yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope((j0_2) this), null, null, new LoadTopicPageJob(this, mode, null), 3);
        }
    }

}
