/*
 * Suspend lambda that takes a list of entities, a map from Long id to entity and a Long, and
 * returns a new list built from them without suspending. For each list element it looks up the map
 * entry with the same id, passes that entity, false and the Long to C_2.a, and keeps each non-null
 * result in list order; elements whose id is absent from the map are dropped. variant selects one
 * of seven branches in both invoke and invokeSuspend. Variant 1 also keeps only results whose
 * isBookmark is true, and every other variant returns the full mapped list. DateSearchViewModel
 * builds variant 0.
 */
package app.datesearch;

import Tc.C_2;

import app.profile.model.SylelinEntity;

import kd.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class EntryMappingContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Fixed at construction and copied to each new instance that invoke creates. Values 0 to 5 are
     * kept as they are, and any other value becomes 6, which invokeSuspend handles in its default
     * branch.
     */
    public final int variant;
    /**
     * The list whose element ids drive the lookup and fix the output order; only each element's id
     * is read.
     */
    public List items;
    /**
     * Looked up by a boxed Long id, so keys stored as another number type never match.
     */
    public Map map;
    /**
     * Third argument, forwarded unchanged to every C_2.a call; a null value is passed through as
     * it is.
     */
    public Long now;

    /**
     * i goes to SuspendLambda as the arity. Every construction shown passes 4, which counts the
     * three inputs plus the continuation, and i2 becomes variant.
     */
    public EntryMappingContinuation(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    /**
     * Casts the first three arguments to List, Map and Long and the fourth to the continuation,
     * throwing ClassCastException on any other type. The values go into a new instance rather than
     * this one, so the instance held by the caller is never changed and separate calls do not
     * share fields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                Map map = (Map) obj2;
                EntryMappingContinuation entryMappingContinuation = new EntryMappingContinuation(4, (Continuation) obj4, 0);
                entryMappingContinuation.items = list;
                entryMappingContinuation.map = (Map) obj2;
                entryMappingContinuation.now = (Long) obj3;
                // invokeSuspend is called directly with Unit, so the list it builds is returned
                // straight from invoke.
                return entryMappingContinuation.invokeSuspend(Unit.INSTANCE);
            case 1:
                List list2 = (List) obj;
                Map map2 = (Map) obj2;
                EntryMappingContinuation entryMappingContinuation2 = new EntryMappingContinuation(4, (Continuation) obj4, 1);
                entryMappingContinuation2.items = list2;
                entryMappingContinuation2.map = (Map) obj2;
                entryMappingContinuation2.now = (Long) obj3;
                return entryMappingContinuation2.invokeSuspend(Unit.INSTANCE);
            case 2:
                List list3 = (List) obj;
                Map map3 = (Map) obj2;
                EntryMappingContinuation entryMappingContinuation3 = new EntryMappingContinuation(4, (Continuation) obj4, 2);
                entryMappingContinuation3.items = list3;
                entryMappingContinuation3.map = (Map) obj2;
                entryMappingContinuation3.now = (Long) obj3;
                return entryMappingContinuation3.invokeSuspend(Unit.INSTANCE);
            case 3:
                List list4 = (List) obj;
                Map map4 = (Map) obj2;
                EntryMappingContinuation entryMappingContinuation4 = new EntryMappingContinuation(4, (Continuation) obj4, 3);
                entryMappingContinuation4.items = list4;
                entryMappingContinuation4.map = (Map) obj2;
                entryMappingContinuation4.now = (Long) obj3;
                return entryMappingContinuation4.invokeSuspend(Unit.INSTANCE);
            case 4:
                List list5 = (List) obj;
                Map map5 = (Map) obj2;
                EntryMappingContinuation entryMappingContinuation5 = new EntryMappingContinuation(4, (Continuation) obj4, 4);
                entryMappingContinuation5.items = list5;
                entryMappingContinuation5.map = (Map) obj2;
                entryMappingContinuation5.now = (Long) obj3;
                return entryMappingContinuation5.invokeSuspend(Unit.INSTANCE);
            case 5:
                List list6 = (List) obj;
                Map map6 = (Map) obj2;
                EntryMappingContinuation entryMappingContinuation6 = new EntryMappingContinuation(4, (Continuation) obj4, 5);
                entryMappingContinuation6.items = list6;
                entryMappingContinuation6.map = (Map) obj2;
                entryMappingContinuation6.now = (Long) obj3;
                return entryMappingContinuation6.invokeSuspend(Unit.INSTANCE);
            // Any variant outside 0 to 5 lands here and is copied as variant 6.
            default:
                List list7 = (List) obj;
                Map map7 = (Map) obj2;
                EntryMappingContinuation entryMappingContinuation7 = new EntryMappingContinuation(4, (Continuation) obj4, 6);
                entryMappingContinuation7.items = list7;
                entryMappingContinuation7.map = (Map) obj2;
                entryMappingContinuation7.now = (Long) obj3;
                return entryMappingContinuation7.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.U(obj);
                List list = this.items;
                Map map = this.map;
                Long l = this.now;
                // Worked example: items [A id 1, B id 2, C id 3] with map {1: A', 3: C'} give
                // [C_2.a(A', false, now), C_2.a(C', false, now)], and B is dropped. An empty list
                // gives an empty list, and an id repeated in items yields its entry twice.
                ArrayList arrayList = new ArrayList();
                // A null items list throws NullPointerException here, and a null map throws at the
                // first lookup.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // new Long(id) boxes the id for the lookup; Long.equals matches only Long keys
                    // with the same value.
                    SylelinEntity sylelinEntity = (SylelinEntity) map.get(new Long(((SylelinEntity) it.next()).id));
                    SylelinEntity sylelinEntityWithReactions = sylelinEntity != null ? C_2.a(sylelinEntity, false, l) : null;
                    if (sylelinEntityWithReactions != null) {
                        arrayList.add(sylelinEntityWithReactions);
                    }
                }
                return arrayList;
            // Variant 1 first runs the same mapping as variant 0 and then filters the mapped
            // results.
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.U(obj);
                List list2 = this.items;
                Map map2 = this.map;
                Long l2 = this.now;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    SylelinEntity sylelinEntity2 = (SylelinEntity) map2.get(new Long(((SylelinEntity) it2.next()).id));
                    SylelinEntity sylelinEntityWithReactions2 = sylelinEntity2 != null ? C_2.a(sylelinEntity2, false, l2) : null;
                    if (sylelinEntityWithReactions2 != null) {
                        arrayList2.add(sylelinEntityWithReactions2);
                    }
                }
                // This second pass keeps, in order, only results whose isBookmark is true. The
                // check is on C_2.a's output, not on the map entry. In the example above, if only
                // A's mapped result is a bookmark, the answer is that one-element list.
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : arrayList2) {
                    if (((SylelinEntity) obj2).isBookmark) {
                        arrayList3.add(obj2);
                    }
                }
                return arrayList3;
            // Variants 2 to 5 and the default branch repeat variant 0's body exactly.
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.U(obj);
                List list3 = this.items;
                Map map3 = this.map;
                Long l3 = this.now;
                ArrayList arrayList4 = new ArrayList();
                Iterator it3 = list3.iterator();
                while (it3.hasNext()) {
                    SylelinEntity sylelinEntity3 = (SylelinEntity) map3.get(new Long(((SylelinEntity) it3.next()).id));
                    SylelinEntity sylelinEntityWithReactions3 = sylelinEntity3 != null ? C_2.a(sylelinEntity3, false, l3) : null;
                    if (sylelinEntityWithReactions3 != null) {
                        arrayList4.add(sylelinEntityWithReactions3);
                    }
                }
                return arrayList4;
            // Same mapping as variant 0, with no filtering.
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.U(obj);
                List list4 = this.items;
                Map map4 = this.map;
                Long l4 = this.now;
                ArrayList arrayList5 = new ArrayList();
                Iterator it4 = list4.iterator();
                while (it4.hasNext()) {
                    SylelinEntity sylelinEntity4 = (SylelinEntity) map4.get(new Long(((SylelinEntity) it4.next()).id));
                    SylelinEntity sylelinEntityWithReactions4 = sylelinEntity4 != null ? C_2.a(sylelinEntity4, false, l4) : null;
                    if (sylelinEntityWithReactions4 != null) {
                        arrayList5.add(sylelinEntityWithReactions4);
                    }
                }
                return arrayList5;
            // Same mapping as variant 0, with no filtering.
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.U(obj);
                List list5 = this.items;
                Map map5 = this.map;
                Long l5 = this.now;
                ArrayList arrayList6 = new ArrayList();
                Iterator it5 = list5.iterator();
                while (it5.hasNext()) {
                    SylelinEntity sylelinEntity5 = (SylelinEntity) map5.get(new Long(((SylelinEntity) it5.next()).id));
                    SylelinEntity sylelinEntityWithReactions5 = sylelinEntity5 != null ? C_2.a(sylelinEntity5, false, l5) : null;
                    if (sylelinEntityWithReactions5 != null) {
                        arrayList6.add(sylelinEntityWithReactions5);
                    }
                }
                return arrayList6;
            // Same mapping as variant 0, with no filtering.
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.U(obj);
                List list6 = this.items;
                Map map6 = this.map;
                Long l6 = this.now;
                ArrayList arrayList7 = new ArrayList();
                Iterator it6 = list6.iterator();
                while (it6.hasNext()) {
                    SylelinEntity sylelinEntity6 = (SylelinEntity) map6.get(new Long(((SylelinEntity) it6.next()).id));
                    SylelinEntity sylelinEntityWithReactions6 = sylelinEntity6 != null ? C_2.a(sylelinEntity6, false, l6) : null;
                    if (sylelinEntityWithReactions6 != null) {
                        arrayList7.add(sylelinEntityWithReactions6);
                    }
                }
                return arrayList7;
            // Reached for variant 6 and any other value; same mapping as variant 0.
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.U(obj);
                List list7 = this.items;
                Map map7 = this.map;
                Long l7 = this.now;
                ArrayList arrayList8 = new ArrayList();
                Iterator it7 = list7.iterator();
                while (it7.hasNext()) {
                    SylelinEntity sylelinEntity7 = (SylelinEntity) map7.get(new Long(((SylelinEntity) it7.next()).id));
                    SylelinEntity sylelinEntityWithReactions7 = sylelinEntity7 != null ? C_2.a(sylelinEntity7, false, l7) : null;
                    if (sylelinEntityWithReactions7 != null) {
                        arrayList8.add(sylelinEntityWithReactions7);
                    }
                }
                return arrayList8;
        }
    }
}
