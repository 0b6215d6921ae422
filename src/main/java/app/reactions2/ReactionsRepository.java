package app.reactions2;

import Bd.b0_2;

import app.data.filter.EmoticonSourceImpl;
import app.data.filter.ReactionSummaryFlow;
import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.ErrorHandlerLambda;
import app.flow.FlowBuilder;
import app.flowops.MappedFlow;
import app.premium.data.SourceFlow;
import app.reactions.ReactionsSummaryEntity;
import app.reactions.store.AppPreferencesStore;
import app.reactions.store.ConcurrentCache;

import com.sylelin.android.data.user.User;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReactionsRepository {
    public final ReactionSubscriber source;
    public final AppPreferencesStore settings;
    public final AccountPreferencesStore api;

    public ReactionsRepository(ReactionSubscriber reactionSubscriber, AppPreferencesStore appPreferencesStore, AccountPreferencesStore accountPreferencesStore) {
        this.source = reactionSubscriber;
        this.settings = appPreferencesStore;
        this.api = accountPreferencesStore;
    }

    /**
     * Returns a flow of reaction summaries for sylelinIds. When reactions are hidden for the user,
     * it returns a flow over one empty summary and never reads the cache.
     */
    public final kotlinx.coroutines.flow.Flow observeReactions(final List sylelinIds) {
        if (!User.INSTANCE.showReactions()) {
            ReactionsSummaryEntity emptySummary = new ReactionsSummaryEntity(Tc.v_2.t);
            Object wrapped = Sc.Result.success(emptySummary);
            return FlowBuilder.of(new SourceFlow(2, wrapped));
        }
        // settings must be a ConcurrentCache whose emoticonSource is an EmoticonSourceImpl, or
        // these casts throw.
        ConcurrentCache cache = (ConcurrentCache) this.settings;
        EmoticonSourceImpl emoticonSource = (EmoticonSourceImpl) cache.emoticonSource;
        emoticonSource.getClass();
        ReactionSummaryFlow summaryLoader = new ReactionSummaryFlow(emoticonSource, sylelinIds);
        SourceFlow sourceFlow = new SourceFlow((collector, continuation) -> summaryLoader.invoke((FlowCollector) collector, continuation));
        MappedFlow mappedFlow = new MappedFlow(sourceFlow, 20);
        ErrorHandlerLambda handler = new ErrorHandlerLambda(3, null, 25);
        // The mapped flow runs on the cache's dispatcher, then is wrapped together with this
        // repository and the same sylelinIds.
        kotlinx.coroutines.flow.Flow flow = Bd.q_2.v(new Bd.v_2(mappedFlow, handler), cache.dispatcher);
        return new b0_2(flow, this, sylelinIds, 3);
    }
}
