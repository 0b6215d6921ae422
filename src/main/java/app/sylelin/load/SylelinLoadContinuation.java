/*
 * Combining step of the reaction load: it receives one reaction Result for the sylelin list and
 * one for the anchor, copies reactions onto matching entities, writes the list and anchor to the
 * store, and passes both to the merge function. A failed Result leaves the affected entities as
 * they were and switches the store write from upsert to put. The return value is a new Result
 * wrapping whatever merge produces. invoke builds a fresh instance for each pair and runs it
 * immediately.
 */
package app.sylelin.load;

import kotlin.Result.Failure;
import app.base.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.feed.flow.SylelinRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.profile.model.SylelinEntity;

import app.reactions.ReactionsSummaryEntity;
import app.reactions.SummaryEntity;

import kotlin.ResultKt;

import app.util3.CollectionUtils;
import app.util3.IterablesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Takes the reaction results for the sylelin list and the anchor, attaches reactions, writes to the
 * store, then merges.
 */
public final class SylelinLoadContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Set by invoke on the fresh instance; its value is either a ReactionsSummaryEntity or a
     * Kotlin Result.Failure.
     */
    public Result plurksReactions;
    public Result anchorReactions;
    public final List plurks;
    public final SylelinEntity anchorSylelin;
    public final SylelinLoader owner;
    public final Function2 merge;

    public SylelinLoadContinuation(List list, SylelinEntity anchorSylelin, SylelinLoader sylelinLoader, Function2 function2, Continuation continuation) {
        super(3, continuation);
        this.plurks = list;
        this.anchorSylelin = anchorSylelin;
        this.owner = sylelinLoader;
        this.merge = function2;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        Object plurksValue = ((Result) first).value;
        Object anchorValue = ((Result) second).value;
        Continuation continuation = (Continuation) completion;
        SylelinEntity sylelinEntity = this.anchorSylelin;
        Function2 function2 = this.merge;
        // A new instance per call keeps the two reaction fields from carrying over between
        // successive pairs.
        SylelinLoadContinuation sylelinLoadContinuation = new SylelinLoadContinuation(this.plurks, sylelinEntity, this.owner, function2, continuation);
        sylelinLoadContinuation.plurksReactions = new Result(plurksValue);
        sylelinLoadContinuation.anchorReactions = new Result(anchorValue);
        return sylelinLoadContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object value = this.plurksReactions.value;
        Object anchorValue = this.anchorReactions.value;
        boolean plurksFailed = value instanceof Failure;
        // A failed lookup yields null, which skips the attach step and keeps the original list
        // object.
        ReactionsSummaryEntity summary = (ReactionsSummaryEntity) (plurksFailed ? null : value);
        List list = this.plurks;
        SylelinLoader sylelinLoader = this.owner;
        if (summary != null) {
            sylelinLoader.getClass();
            ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(list, 10));
            for (SylelinEntity sylelinEntity : (List<SylelinEntity>) list) {
                // Look up the reaction summary belonging to this sylelin
                Iterator it = ((Iterable) summary.summaries).iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (((SummaryEntity) next).postId != sylelinEntity.id);
                SummaryEntity summaryEntity = (SummaryEntity) next;
                if (summaryEntity != null) {
                    // The copy carries the summary's reactions; the result list keeps the input
                    // order and length.
                    sylelinEntity = SylelinEntity.copy(sylelinEntity, 0, 0, false, false, 0, false, 0L, 0, summaryEntity.reactions, -1, 127);
                }
                arrayList.add(sylelinEntity);
            }
            list = arrayList;
        }
        boolean anchorFailed = anchorValue instanceof Failure;
        ReactionsSummaryEntity anchorSummary = (ReactionsSummaryEntity) (anchorFailed ? null : anchorValue);
        SylelinEntity anchor = this.anchorSylelin;
        if (anchorSummary != null) {
            // Only the first summary is used, whatever its sylelin id, since the anchor lookup
            // covers one id.
            SummaryEntity firstSummary = (SummaryEntity) CollectionUtils.firstOrNull((List) anchorSummary.summaries);
            if (firstSummary != null) {
                sylelinLoader.getClass();
                SylelinEntity copied = anchor != null ? SylelinEntity.copy(anchor, 0, 0, false, false, 0, false, 0L, 0, firstSummary.reactions, -1, 127) : null;
                // copied is null only when anchor is null, so a null anchor stays null.
                anchor = copied == null ? anchor : copied;
            }
        }
        // Example: if the list lookup failed, the unmodified list goes to putPlurks; if it
        // succeeded, the updated list goes to upsertPlurks.
        if (plurksFailed) {
            ((SylelinRepository) sylelinLoader.store).putPlurks(list);
        } else {
            ((SylelinRepository) sylelinLoader.store).upsertPlurks(list);
        }
        // A null anchor is never written; its store call follows anchorFailed the same way the
        // list follows plurksFailed.
        if (anchor != null) {
            if (anchorFailed) {
                ((SylelinRepository) sylelinLoader.store).putSylelin(anchor);
            } else {
                ((SylelinRepository) sylelinLoader.store).upsertSylelin(anchor);
            }
        }
        // merge always receives the list, possibly updated, and the anchor, possibly null.
        return new Result(this.merge.invoke(list, anchor));
    }
}
