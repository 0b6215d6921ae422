/*
 * Four-argument coroutine block: invoke takes the per-type lists, the id map and the current user
 * id, stores them on a fresh instance and runs its body at once. The body picks the list for
 * tabType, looks each entry's id up in the map, passes each hit through AppUtils.withReactions
 * with false and the user id, and returns the non-null results as a new ArrayList. Entries of the
 * incoming list supply only ids; the returned objects come from the map.
 */
package app.flow7;

import kotlin.Unit;

import app.util3.AppUtils;

import kotlin.collections.EmptyList;

import app.flow7.ResponseType;

import kotlin.jvm.functions.Function4;

import prefs.AppPreferences;

import app.profile.model.SylelinEntity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Joins the id list for one tab with the id-to-sylelin map and returns the matching plurks in list
 * order.
 */
public final class SylelinMergeContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int tabType;
    /**
     * Keyed by ResponseType; a missing key reads as an empty list.
     */
    public Map plurksByType;
    public Map plurksById;
    /**
     * May be null; it is passed to withReactions as is.
     */
    public Long currentUserId;

    public SylelinMergeContinuation(int i, Continuation continuation) {
        super(4, continuation);
        this.tabType = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SylelinMergeContinuation sylelinMergeContinuation = new SylelinMergeContinuation(this.tabType, (Continuation) obj4);
        sylelinMergeContinuation.plurksByType = (Map) obj;
        sylelinMergeContinuation.plurksById = (Map) obj2;
        sylelinMergeContinuation.currentUserId = (Long) obj3;
        return sylelinMergeContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.checkFailure(obj);
        Map map = this.plurksByType;
        Map map2 = this.plurksById;
        Long l = this.currentUserId;
        int i = this.tabType;
        // Example: tabType 1 reads the FAVORITES list; 0, or any value other than 1 and 2, reads
        // REPLURK.
        ResponseType tabType = i == 0 ? ResponseType.REPLURK : i == 1 ? ResponseType.FAVORITES : i == 2 ? ResponseType.RESPONDED : ResponseType.REPLURK;
        List list = (List) map.get(tabType);
        Iterable iterable = list == null ? EmptyList.INSTANCE : list;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            long j = ((SylelinEntity) it.next()).id;
            // Keys are Long, so the boxed id matches by value. Example: list ids 5, 7, 9 with only
            // 5 and 9 in the map give two results in list order, and 7 is skipped.
            SylelinEntity sylelinEntity = (SylelinEntity) map2.get(new Long(j));
            // A null from withReactions also drops the entry, so the result can be shorter than
            // the list.
            SylelinEntity enrichedEntity = sylelinEntity != null ? AppUtils.withReactions(sylelinEntity, false, l) : null;
            if (enrichedEntity != null) {
                arrayList.add(enrichedEntity);
            }
        }
        return arrayList;
    }
}
