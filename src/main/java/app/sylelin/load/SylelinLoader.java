/*
 * Loads reactions for sylelins: a list, optionally with an anchor, becomes a flow that observes
 * reactions for their ids and feeds each combined result through SylelinLoadContinuation. load
 * uses the list alone with a default merge, loadFromResult uses a timeline result's plurks and
 * pinned sylelin, and both end in loadPlurks. api supplies the reaction flows and store receives
 * the updated entities.
 */
package app.sylelin.load;

import app.base.Result;

import app.collector.CollectorLambda;

import kotlin.jvm.internal.Intrinsics;

import app.feed.flow.AccountPreferencesStore;

import app.flow.CombinedFlow;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowLambda;
import app.flow.FlowTransform;

import kotlin.jvm.functions.Function2;

import app.premium.data.SourceFlow;

import app.profile.model.SylelinEntity;

import app.reactions.ReactionsSummaryEntity;

import app.reactions2.ReactionsRepository;

import app.timeline7.PlurkerTimelineResult;

import app.util3.EmptyList;
import app.util3.IterablesKt;

import com.bumptech.glide.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads reactions for a list of plurks and an optional anchor sylelin, stores the updated plurks,
 * and emits the merged result.
 */
public final class SylelinLoader {
    public final AccountPreferencesStore store;
    public final ReactionsRepository api;

    public SylelinLoader(ReactionsRepository reactionsRepository, AccountPreferencesStore sylelinDao) {
        this.api = reactionsRepository;
        this.store = sylelinDao;
    }

    public final Flow load(List plurks) {
        Intrinsics.checkNotNullParameter(plurks, "plurks");
        // No anchor is passed, so the anchor side becomes a fixed empty summary.
        return loadPlurks(plurks, null, new FlowLambda(7));
    }

    public final Flow loadFromResult(PlurkerTimelineResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "sylelinResult");
        // The pinned sylelin serves as the anchor and may be null.
        CollectorLambda loader = new CollectorLambda(1, sylelinResult);
        List list = sylelinResult.plurks;
        SylelinEntity pinnedSylelin = sylelinResult.pinnedSylelin;
        return loadPlurks(list, pinnedSylelin, loader);
    }

    public final Flow loadPlurks(List plurks, SylelinEntity anchorSylelin, Function2 merge) {
        Intrinsics.checkNotNullParameter(plurks, "plurks");
        // With nothing to look up, no reaction query runs: merge gets an empty list and null, and
        // its result is wrapped in a one-shot SourceFlow. A non-empty list without an anchor, or
        // an anchor with an empty list, still goes on to the queries.
        if (plurks.isEmpty() && anchorSylelin == null) {
            Result result = new Result(merge.invoke(EmptyList.INSTANCE, null));
            return new SourceFlow(2, result.boxed());
        }
        // Ids keep the order of the sylelin list.
        ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(plurks, 10));
        Iterator it = plurks.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((SylelinEntity) it.next()).id));
        }
        Number anchorId = anchorSylelin != null ? Long.valueOf(anchorSylelin.id) : null;
        // The list query is built even when plurks is empty but an anchor exists, and in that case
        // it asks for an empty id list.
        Flow plurksFlow = new FlowTransform(this.api.observeReactions(arrayList), new ErrorLogContinuation(this, null, 1));
        // Without an anchor this side emits a successful empty summary, so the continuation finds
        // no first summary and leaves the anchor null.
        Flow anchorFlow = anchorId != null ? new FlowTransform(this.api.observeReactions(f_2.C(anchorId.longValue())), new ErrorLogContinuation(this, null, 0)) : new SourceFlow(2, new Result(new ReactionsSummaryEntity(EmptyList.INSTANCE)));
        return new CombinedFlow(plurksFlow, anchorFlow, new SylelinLoadContinuation(plurks, anchorSylelin, this, merge, null), 0);
    }
}
