/*
 * A Function2 that takes a merged list and a merge-point entity and builds a copy of the stored
 * result with both. It then writes an ordered form of the copy's listPlurks under key into the
 * state map of the holder's CacheStore, and returns the copy. The holder's stateStore must be a
 * CacheStore.
 */
package app.loading;

import Bd.w0_2;

import app.order.ForumOrder;

import Tc.B_2;
import Tc.m_2;

import id.k;
import app.flow5.CacheStore;
import app.profile.model.SylelinEntity;
import app.profile.model.SylelinResultEntity;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class MergeUpdater implements Function2<Object, Object, Object> {

    public final SylelinResultEntity result;
    public final StoreHolderSecond holder;
    public final int key;

    public MergeUpdater(SylelinResultEntity result, StoreHolderSecond holder, int key) {
        this.result = result;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List mergedList = (List) obj;
        SylelinEntity mergePoint = (SylelinEntity) obj2;
        k.f(mergedList, "mergedList");

        // Unlike FlowMapper, the merge point is passed into the copy instead of null.
        SylelinResultEntity mergedResult = SylelinResultEntity.copy(
                result,
                null,
                mergePoint,
                mergedList,
                8388567);

        CacheStore store = (CacheStore) holder.stateStore;
        Object oldState, newState;

        w0_2 flow;

        // Retry until the updated map is swapped in atomically
        do {
            // Each pass rereads stateFlow's current value and builds newState from that fresh
            // read, so a repeat never reuses a map built from an older state.
            flow = store.stateFlow;
            oldState = flow.getValue();
            Map map = B_2.l0((Map) oldState);
            // The int key is boxed to Integer, so map entries are keyed by Integer values.
            Integer thisKey = key;

            ForumOrder forumOrder = new ForumOrder(14);

            // Only the entry for this key is replaced; it holds whatever m_2.n0 returns for the
            // merged listPlurks and a ForumOrder.
            map.put(thisKey, m_2.n0(mergedResult.listPlurks, forumOrder));
            newState = map;
        } while (!flow.n(oldState, newState));

        return mergedResult;
    }

}
