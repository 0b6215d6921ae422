package app.repository;

import Bd.b0_2;
import kotlinx.coroutines.flow.Flow;
import Bd.q_2;
import Bd.v_2;

import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;

import app.lambdas.TransformLambda;

import app.sylelin.action.DeleteSylelinFlow;
import app.sylelin.action.SylelinClientContext;

import app.premium.data.SourceFlow;

import app.profile.model.SylelinEntity;

import app.reactions2.ReactionsCache;

import id.k;

public final class TimelineFlowRepository {
    public final AccountPreferencesStore context;
    public final ReactionsCache dataSource;

    public TimelineFlowRepository(AccountPreferencesStore context, ReactionsCache dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * Chains a DeleteSylelinFlow for this sylelin through SourceFlow, b0_2 and v_2, moves it onto the
     * repository dispatcher, then wraps it with this repository.
     */
    public final b0_2 observeTimeline(SylelinEntity sylelin) {
        k.f(sylelin, "sylelin");
        // context must be a SylelinRepository and its dataSource a SylelinClientContext, or these
        // casts throw ClassCastException.
        SylelinRepository sylelinRepository = (SylelinRepository) context;
        SylelinClientContext client = (SylelinClientContext) sylelinRepository.dataSource;
        // Throws NullPointerException here if dataSource is null, before any flow is built.
        client.getClass();
        DeleteSylelinFlow deleteSylelinFlow = new DeleteSylelinFlow(client, sylelin, null);
        SourceFlow sourceFlow = new SourceFlow(deleteSylelinFlow);
        b0_2 mappedFlow = new b0_2(sourceFlow, sylelinRepository, sylelin, 4);
        TransformLambda transformLambda = new TransformLambda(3, null, 26);
        Flow dispatchedFlow = q_2.v(new v_2(mappedFlow, transformLambda), sylelinRepository.dispatcher);
        return new b0_2(dispatchedFlow, this, sylelin, 5);
    }
}
