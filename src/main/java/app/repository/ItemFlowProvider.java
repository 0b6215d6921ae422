package app.repository;

import Bd.I_2;
import Bd.q_2;
import Bd.v_2;

import Cd.m_2;

import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinIdFlow;
import app.feed.flow.SylelinRepository;

import app.lambdas.TransformLambda;

import app.sylelin.action.GetSylelinFlow;
import app.sylelin.action.SylelinClientContext;

import app.sylelin.load.SylelinLoader;

import app.premium.data.SourceFlow;

public final class ItemFlowProvider {
    public final AccountPreferencesStore context;
    public final SylelinLoader preferences;

    public ItemFlowProvider(AccountPreferencesStore context, SylelinLoader preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Same chain shape as observeTimeline, but it starts from GetSylelinFlow keyed by id and ends in
     * q_2.y with an I_2 holding this provider.
     */
    public final m_2 observeItem(long sylelinId) {
        // context must be a SylelinRepository and its dataSource a SylelinClientContext, or these
        // casts throw.
        SylelinRepository sylelinRepository = (SylelinRepository) context;
        SylelinClientContext client = (SylelinClientContext) sylelinRepository.dataSource;
        // A null dataSource throws NullPointerException here, before any flow exists.
        client.getClass();
        GetSylelinFlow getSylelinFlow = new GetSylelinFlow(client, sylelinId, null);
        SourceFlow sourceFlow = new SourceFlow(getSylelinFlow);
        SylelinIdFlow sylelinIdFlow = new SylelinIdFlow(sourceFlow, sylelinRepository, sylelinId);
        TransformLambda transformLambda = new TransformLambda(3, null, 28);
        return q_2.y(q_2.v(new v_2(sylelinIdFlow, transformLambda), sylelinRepository.dispatcher),
                new I_2(17, null, this));
    }
}
