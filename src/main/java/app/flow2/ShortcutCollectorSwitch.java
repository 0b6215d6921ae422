/*
 * Collects upstream through a fresh CacheUpdateCollector on each collect call; the collector holds
 * the downstream collector and the stored entity. Variants 0 and 1 map to tags 0 and 1, and any
 * other value, negative ones included, maps to 2. If upstream suspends, COROUTINE_SUSPENDED is
 * passed back unchanged; otherwise collect returns Unit. ShortcutRepositoryImpl.fetchShortcut
 * builds it with variant 0.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.shortcut3.ShortcutEntity;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps the downstream collector in a CacheUpdateCollector. The tag given to it depends on variant.
 */
public final class ShortcutCollectorSwitch implements Flow {
    // selects which collector variant wraps the downstream collector
    public final int variant;
    public final Flow upstream;
    public final ShortcutEntity entity;

    public ShortcutCollectorSwitch(Flow flow, ShortcutEntity shortcutEntity, int i) {
        this.variant = i;
        this.upstream = flow;
        this.entity = shortcutEntity;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    CacheUpdateCollector entityCollector = new CacheUpdateCollector(collector, entity, 0);
                    Object result = upstream.collect(entityCollector, continuation);
                    // The identity check against COROUTINE_SUSPENDED lets a suspended upstream
                    // suspend the caller too; a finished collection always reports Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    CacheUpdateCollector entityCollector = new CacheUpdateCollector(collector, entity, 1);
                    Object result = upstream.collect(entityCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    CacheUpdateCollector entityCollector = new CacheUpdateCollector(collector, entity, 2);
                    Object result = upstream.collect(entityCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
