/*
 * A Function1 that takes a list, copies the source result with that list, stores the copy under
 * index in the owner's stateStore, and returns it. kind is 0 when the owner is a StoreHolder, and
 * any other value when it is a StoreHolderAlt; both paths do the same work apart from that cast.
 */
package app.loading;

import app.flow5.CacheStore;
import app.flow5.ChannelRepository;
import app.profile.model.SylelinResultEntity;

import id.k;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FlowMapper implements Function1 {

    public final SylelinResultEntity source;
    public final Object owner;
    public final int index;
    /**
     * A mismatch between kind and the owner's real type throws ClassCastException at the cast.
     */
    public final int kind;

    public FlowMapper(SylelinResultEntity source, Object owner, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects which holder type the owner is
        switch (kind) {
            case 0 -> {
                List mergedList = (List) obj;
                k.f(mergedList, "it");

                // The list goes into the copy of source; the other two passed values are null, and
                // the mask argument is fixed.
                SylelinResultEntity mergedResult = SylelinResultEntity.copy(
                        source,
                        null,
                        null,
                        mergedList,
                        8388575);

                // The holder's stateStore must be a CacheStore, or the cast below throws
                // ClassCastException.
                ChannelRepository store = ((StoreHolder) owner).stateStore;
                // The local index shadows the field, so it is read through FlowMapper.this.
                int index = FlowMapper.this.index;
                ((CacheStore) store).putResult(index, mergedResult);
                return mergedResult;
            }
            default -> {
                List list = (List) obj;
                k.f(list, "it");

                SylelinResultEntity mergedResult = SylelinResultEntity.copy(
                        source,
                        null,
                        null,
                        list,
                        8388575);

                ChannelRepository store = ((StoreHolderAlt) owner).stateStore;
                int index = FlowMapper.this.index;
                ((CacheStore) store).putResult(index, mergedResult);
                return mergedResult;
            }
        }
    }

}
