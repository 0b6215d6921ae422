/*
 * Keeps an in-memory cache of sylelin entities keyed by id in plurksState, plus the pinned sylelin
 * id in pinnedIdState, and builds the flows that run remote actions against them. Each write
 * copies the current map into a new LinkedHashMap, changes only that copy and passes it to
 * compareAndSet, so a map already held by the state is not changed in place. The upsert methods
 * replace whole entries, the put methods keep cached reactions, and applySylelinUpdates replaces
 * reactions alone. Each observe method wraps a ContactService action in a SourceFlow, adds a local
 * step and an error step, and moves the chain onto dispatcher with FlowBuilder.flowOn.
 */
package app.feed.flow;

import kotlin.jvm.internal.Intrinsics;
import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowBuilder;
import app.flow.FlowTransform;
import app.sylelin.action.ContactService;
import app.sylelin.action.ContextBoundHolder;
import app.sylelin.action.LikeSylelinFlow;
import app.sylelin.action.Replurk;
import app.sylelin.action.UnlikeSylelin;
import app.sylelin.action.UnmuteSylelin;
import app.sylelin.action.UnpinSylelin;
import app.sylelin.action.Unreplurk;
import app.sylelin.action.UpdatePinnedSylelin;
import app.premium.data.SourceFlow;
import app.profile.model.SylelinEntity;
import app.reactions.ReactionEntity;
import app.reactions.ReactionsSummaryEntity;
import app.reactions.SummaryEntity;
import app.util3.AppUtils;
import app.util3.IterablesKt;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SylelinRepository implements AccountPreferencesStore {
    /**
     * Every observe method casts this to ContextBoundHolder, so any other ContactService
     * implementation fails there with ClassCastException.
     */
    public final ContactService dataSource;
    public final CoroutineDispatcher dispatcher;
    public final CollectableFlow plurksState;
    public final CollectableFlow plurksFlow;
    public final CollectableFlow pinnedIdState;
    public final CollectableFlow pinnedIdFlow;
    public final LinkedHashSet seenIds;

    public SylelinRepository(ContactService dataSource) {
        Fd.e_2 defaultDispatcher = yd.I_2.a;
        Fd.d_2 ioDispatcher = Fd.d_2.v;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.dataSource = dataSource;
        // Only this value is kept; every observe method hands it to FlowBuilder.flowOn.
        this.dispatcher = ioDispatcher;
        Map emptyMap = java.util.Collections.emptyMap();
        this.plurksState = FlowBuilder.createState(emptyMap);
        // The same object as plurksState, so it exposes exactly the maps the write methods hand to
        // the state.
        this.plurksFlow = plurksState;
        UserObject userObject = User.INSTANCE.getUserObject();
        // Read once at construction: with no user object the state starts at -1, otherwise at the
        // user's pinnedSylelinId.
        this.pinnedIdState = FlowBuilder.createState(Long.valueOf(userObject != null ? userObject.pinnedSylelinId : -1L));
        this.pinnedIdFlow = pinnedIdState;
        this.seenIds = new LinkedHashSet();
    }

    /**
     * Replaces the whole cached entry, reactions included, unlike putSylelin, which keeps the cached
     * reactions.
     */
    public final void upsertSylelin(SylelinEntity sylelinEntity) {
        Intrinsics.checkNotNullParameter(sylelinEntity, "sylelin");
        CollectableFlow collectableFlow = plurksState;
        // The held map is never modified; the copy has any same-id entry overwritten.
        Map map = new LinkedHashMap((Map) collectableFlow.getValue());
        map.put(Long.valueOf(sylelinEntity.id), sylelinEntity);
        collectableFlow.getClass();
        collectableFlow.compareAndSet(null, map);
    }

    /**
     * Stores every sylelin, keyed by id. If the list has the same id twice, the last one wins. An
     * empty list leaves the contents unchanged.
     */
    public final void upsertPlurks(List list) {
        Intrinsics.checkNotNullParameter(list, "plurks");
        CollectableFlow collectableFlow = plurksState;
        Map map = new LinkedHashMap((Map) collectableFlow.getValue());
        // Sized from the list's size through AppUtils.hashCapacity, never below 16. The list is
        // gathered into its own map first, then putAll overwrites cached entries with the same
        // ids.
        int capacity = AppUtils.hashCapacity(IterablesKt.collectionSize(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            linkedHashMap.put(Long.valueOf(((SylelinEntity) next).id), next);
        }
        map.putAll(linkedHashMap);
        collectableFlow.getClass();
        collectableFlow.compareAndSet(null, map);
    }

    public final SylelinEntity getSylelin(long j) {
        // Returns null for an id that is not cached; the current map is read without copying.
        return (SylelinEntity) ((Map) plurksState.getValue()).get(Long.valueOf(j));
    }

    public final Flow observeSylelinDetails(SylelinEntity sylelinEntity) {
        Intrinsics.checkNotNullParameter(sylelinEntity, "sylelin");
        ContextBoundHolder contextBoundHolder = (ContextBoundHolder) this.dataSource;
        contextBoundHolder.getClass();
        // Built inside out: LikeSylelinFlow is the source, PageIncrementLambda the local step,
        // then IndexedFlow and ErrorRecoverySuspend, both given 0.
        return FlowBuilder.flowOn(new FlowTransform(new IndexedFlow(new FlowTransform(new PageIncrementLambda(this, sylelinEntity, null), new SourceFlow(new LikeSylelinFlow(contextBoundHolder, sylelinEntity, null))), this, 0), new ErrorRecoverySuspend(this, sylelinEntity, null, 0)), this.dispatcher);
    }

    public final Flow observeReplies(long j) {
        // Read once, here. A later change to pinnedIdState does not reach a flow already built; if
        // id 42 is pinned after this call, PagingSourceFlow still holds the earlier value.
        long pinnedId = ((Number) pinnedIdState.getValue()).longValue();
        ContextBoundHolder contextBoundHolder = (ContextBoundHolder) this.dataSource;
        contextBoundHolder.getClass();
        // No IndexedFlow or local write step is added here. PagingSourceFlow gets the sylelin id,
        // the repository and the pinned id, followed by an ErrorHandlerLambda built with 3 and 0.
        return FlowBuilder.flowOn(new FlowTransform(new PagingSourceFlow(new SourceFlow(new UpdatePinnedSylelin(contextBoundHolder, j, null)), j, this, pinnedId), new ErrorHandlerLambda(3, null, 0)), this.dispatcher);
    }

    public final Flow observeFavoriteCount(SylelinEntity sylelinEntity) {
        Intrinsics.checkNotNullParameter(sylelinEntity, "sylelin");
        ContextBoundHolder contextBoundHolder = (ContextBoundHolder) this.dataSource;
        contextBoundHolder.getClass();
        // The local step, IncrementCountLambda, raises replurkersCount by one from the captured
        // sylelin; IndexedFlow and ErrorRecoverySuspend both get 2.
        return FlowBuilder.flowOn(new FlowTransform(new IndexedFlow(new FlowTransform(new IncrementCountLambda(this, sylelinEntity, null), new SourceFlow(new Replurk(contextBoundHolder, sylelinEntity, null))), this, 2), new ErrorRecoverySuspend(this, sylelinEntity, null, 2)), this.dispatcher);
    }

    public final void updateReplyCount(long j, int i) {
        // Does nothing when the id is not cached.
        SylelinEntity sylelinEntity = (SylelinEntity) ((Map) plurksState.getValue()).get(Long.valueOf(j));
        if (sylelinEntity != null) {
            // Copies the cached entry, not a caller's object, passing i as copy's second argument,
            // and replaces the entry through upsertSylelin.
            upsertSylelin(SylelinEntity.copy(sylelinEntity, 0, i, false, false, 0, false, 0L, 0, null, -8193, 255));
        }
    }

    public final Flow observeUnfavorite(SylelinEntity sylelinEntity) {
        Intrinsics.checkNotNullParameter(sylelinEntity, "sylelin");
        ContextBoundHolder contextBoundHolder = (ContextBoundHolder) this.dataSource;
        contextBoundHolder.getClass();
        // The local step lowers favoriteCount by one from the captured sylelin; IndexedFlow and
        // ErrorRecoverySuspend both get 3.
        return FlowBuilder.flowOn(new FlowTransform(new IndexedFlow(new FlowTransform(new DecrementCountLambda(this, sylelinEntity, null), new SourceFlow(new UnlikeSylelin(contextBoundHolder, sylelinEntity, null))), this, 3), new ErrorRecoverySuspend(this, sylelinEntity, null, 3)), this.dispatcher);
    }

    public final Flow observeSylelinRead(SylelinEntity sylelinEntity) {
        Intrinsics.checkNotNullParameter(sylelinEntity, "sylelin");
        ContextBoundHolder contextBoundHolder = (ContextBoundHolder) this.dataSource;
        contextBoundHolder.getClass();
        // isUnread is read when the flow is built and given to RetryErrorSuspend along with 1. The
        // local step is ResetFlagsLambda, and IndexedFlow gets 4.
        return FlowBuilder.flowOn(new FlowTransform(new IndexedFlow(new FlowTransform(new ResetFlagsLambda(this, sylelinEntity, null), new SourceFlow(new UnmuteSylelin(contextBoundHolder, sylelinEntity, null))), this, 4), new RetryErrorSuspend(this, sylelinEntity, sylelinEntity.isUnread, null, 1)), this.dispatcher);
    }

    public final Flow observeTimeline() {
        ContextBoundHolder contextBoundHolder = (ContextBoundHolder) this.dataSource;
        contextBoundHolder.getClass();
        // FilteredFlow gets 1, and since only 0 is special there, items go through a
        // SylelinEventCollector built with 6. No local write step is added.
        return FlowBuilder.flowOn(new FlowTransform(new FilteredFlow(new SourceFlow(new UnpinSylelin(contextBoundHolder, null)), this, 1), new ErrorHandlerLambda(3, null, 2)), this.dispatcher);
    }

    public final Flow observeHidden(SylelinEntity sylelinEntity) {
        Intrinsics.checkNotNullParameter(sylelinEntity, "sylelin");
        ContextBoundHolder contextBoundHolder = (ContextBoundHolder) this.dataSource;
        contextBoundHolder.getClass();
        // IndexedFlow gets 5 and ErrorRecoverySuspend gets 4; the local step,
        // DecrementIndexLambda, lowers replurkersCount by one.
        return FlowBuilder.flowOn(new FlowTransform(new IndexedFlow(new FlowTransform(new DecrementIndexLambda(this, sylelinEntity, null), new SourceFlow(new Unreplurk(contextBoundHolder, sylelinEntity, null))), this, 5), new ErrorRecoverySuspend(this, sylelinEntity, null, 4)), this.dispatcher);
    }

    /**
     * Merges reaction summaries into cached plurks. Summaries for ids that are not cached are
     * skipped. Each matched sylelin's reactions are replaced by the list from the update, so cached
     * reactions missing from that list are dropped.
     */
    public final void applySylelinUpdates(List list) {
        CollectableFlow collectableFlow = plurksState;
        // An empty list still builds and hands over an unchanged copy.
        LinkedHashMap map = new LinkedHashMap((Map) collectableFlow.getValue());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            for (SummaryEntity summaryEntity : (List<SummaryEntity>) ((ReactionsSummaryEntity) it.next()).summaries) {
                SylelinEntity sylelinEntity = (SylelinEntity) map.get(Long.valueOf(summaryEntity.postId));
                if (sylelinEntity != null) {
                    List list2 = summaryEntity.reactions;
                    // The new list keeps the update's order and length; cached reactions only
                    // supply clicked values.
                    ArrayList arrayList = new ArrayList(IterablesKt.collectionSize(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        ReactionEntity reactionEntity = (ReactionEntity) it2.next();
                        // Keep the known clicked state of a reaction the update leaves unset
                        if (reactionEntity.clicked == null) {
                            ArrayList arrayList2 = new ArrayList();
                            // Only ReactionEntity elements of the cached list are searched, once
                            // for each unset reaction.
                            Iterator it3 = sylelinEntity.reactions.iterator();
                            while (it3.hasNext()) {
                                Object next = it3.next();
                                if (next instanceof ReactionEntity) {
                                    arrayList2.add(next);
                                }
                            }
                            Iterator it4 = arrayList2.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    break;
                                }
                                ReactionEntity reactionEntity2 = (ReactionEntity) it4.next();
                                // Matches by emoticon hashId, and the first cached match ends the
                                // search. Example: an update reaction A with clicked null and a
                                // cached A with clicked true give A with clicked true; with no
                                // cached A, clicked stays null.
                                boolean matches = Intrinsics.areEqual(reactionEntity2.emoticon.hashId, reactionEntity.emoticon.hashId);
                                if (matches) {
                                    reactionEntity = ReactionEntity.copy$default(reactionEntity, reactionEntity2.clicked, 0, 14);
                                    break;
                                }
                            }
                        }
                        arrayList.add(reactionEntity);
                    }
                    // Writing the result into the map means a later summary for the same sylelin
                    // sees this merged entry.
                    map.put(Long.valueOf(sylelinEntity.id), SylelinEntity.copy(sylelinEntity, 0, 0, false, false, 0, false, 0L, 0, arrayList, -1, 127));
                }
            }
        }
        collectableFlow.getClass();
        collectableFlow.compareAndSet(null, map);
    }

    /**
     * Stores the sylelin, but an already cached entry keeps its own reactions over the incoming
     * ones. A new id is stored exactly as given.
     */
    public final void putSylelin(SylelinEntity sylelinEntity) {
        Intrinsics.checkNotNullParameter(sylelinEntity, "sylelin");
        CollectableFlow collectableFlow = plurksState;
        LinkedHashMap map = new LinkedHashMap((Map) collectableFlow.getValue());
        Long l = Long.valueOf(sylelinEntity.id);
        SylelinEntity sylelinEntity2 = (SylelinEntity) map.get(l);
        if (sylelinEntity2 != null) {
            // All other values come from the incoming entity. Example: an incoming favoriteCount
            // of 4 with an empty reaction list, against a cached entry with three reactions,
            // stores count 4 with those three reactions.
            map.put(l, SylelinEntity.copy(sylelinEntity, 0, 0, false, false, 0, false, 0L, 0, sylelinEntity2.reactions, -1, 127));
        } else {
            map.put(l, sylelinEntity);
        }
        collectableFlow.getClass();
        collectableFlow.compareAndSet(null, map);
    }

    /**
     * This is the batch form of putSylelin. A repeated id within the list merges against the entry
     * stored earlier in the same loop.
     */
    public final void putPlurks(List list) {
        Intrinsics.checkNotNullParameter(list, "plurks");
        CollectableFlow collectableFlow = plurksState;
        // One copy serves the whole loop, so the batch is handed over with a single compareAndSet.
        LinkedHashMap map = new LinkedHashMap((Map) collectableFlow.getValue());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SylelinEntity sylelinEntity = (SylelinEntity) it.next();
            // Example: an uncached id listed twice is stored as given the first time, and the
            // second occurrence then takes the reactions of the first.
            SylelinEntity sylelinEntity2 = (SylelinEntity) map.get(Long.valueOf(sylelinEntity.id));
            Long l = Long.valueOf(sylelinEntity.id);
            if (sylelinEntity2 != null) {
                map.put(l, SylelinEntity.copy(sylelinEntity, 0, 0, false, false, 0, false, 0L, 0, sylelinEntity2.reactions, -1, 127));
            } else {
                map.put(l, sylelinEntity);
            }
        }
        collectableFlow.getClass();
        collectableFlow.compareAndSet(null, map);
    }
}
