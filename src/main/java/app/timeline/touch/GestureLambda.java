/*
 * One Function1 class serves five unrelated callbacks, picked by $r8$classId, with two captured
 * objects f$0 and f$1 whose types depend on the branch. Branch 0 turns a drag into a clamped zoom
 * factor and forwards it with the drag start position. Branch 1 marks one load type as loading in
 * combined paging states. Branch 2 detaches a cache editor under the cache lock after an I/O
 * error. Branches 3 and 4 place a layout at the origin with a layer block read from f$1. Each id
 * must be paired with its captured types, or the casts fail.
 */
package app.timeline.touch;

import app.compose.canvas.GraphicsLayerNode;
import app.compose.canvas.LayerBlockNode;
import app.consent.CacheEditor;
import app.databinding.ItemUserBinding;
import kotlin.jvm.functions.Function1;
import app.graphics.GraphicsLayerBlock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.layout.LayoutOwner;
import app.layout.PlacementScope;
import app.paging.CombinedLoadStates;
import app.paging.LoadState;
import app.paging.LoadStates;
import app.paging.LoadType;
import app.pointer.PointerChange;
import app.pointer.PointerChanges;
import app.support.AppUtils;

import io.diskcache.DiskLruCache;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

public final class GestureLambda extends Lambda implements Function1 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public GestureLambda(int i, Object obj, Object obj2) {
        super(1);
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                {
                    PointerChange drag = (PointerChange) obj;
                    Intrinsics.checkNotNull(drag, "drag");
                    PointerChange start = (PointerChange) this.f$1;
                    // Vertical drag distance scales the zoom factor.
                    float zoom = AppUtils.coerceInFloat(Float.intBitsToFloat((int) (PointerChanges.positionChange(drag, false) & 0xffffffffL)) * 0.004F + 1.0F,
                            0.1F, 2.0F);
                    // Worked example: a y change of 100 gives 100 * 0.004 + 1 = 1.4; 300 gives
                    // 2.2, clamped to 2.0; -250 gives 0.0, clamped to 0.1.
                    long position = start.position;
                    ZoomDelta zoomDelta = new ZoomDelta(position, zoom);
                    ((TransformCallbackLambda) this.f$0).invoke(zoomDelta);
                    // Marks the change consumed so that other handlers checking consumption skip
                    // it.
                    drag.consume();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CombinedLoadStates states = (CombinedLoadStates) obj;
                    LoadStates source;
                    // Null states or a null source fall back to LoadStates.IDLE, while a null
                    // states yields a null mediator.
                    if (states == null || (source = states.source) == null) {
                        source = LoadStates.IDLE;
                    }
                    LoadStates mediator = states != null ? states.mediator : null;
                    LoadType loadType = (LoadType) this.f$0;
                    LoadState loading = LoadState.LOADING;
                    Intrinsics.checkNotNull(loadType, "loadType");
                    // Ordinals 0, 1 and 2 put LOADING into the first, second or third slot of the
                    // copy; any other ordinal throws.
                    int ordinal = loadType.ordinal();
                    LoadStates updated;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            updated = LoadStates.copy(source, null, null, loading, 3);
                        } else {
                            updated = LoadStates.copy(source, null, loading, null, 5);
                        }
                    } else {
                        updated = LoadStates.copy(source, loading, null, null, 6);
                    }
                    // merge gets the original states and mediator together with the updated
                    // source.
                    return ItemUserBinding.merge((ItemUserBinding) this.f$1, states, updated, mediator);
                }
            case 2:
                {
                    // The exception must be non-null, but its content is not used.
                    Intrinsics.checkNotNull((IOException) obj, "it");
                    DiskLruCache cache = (DiskLruCache) this.f$0;
                    CacheEditor editor = (CacheEditor) this.f$1;
                    // Holding the cache's monitor keeps the detach from interleaving with other
                    // code that synchronizes on the same cache.
                    synchronized (cache) {
                        editor.detach();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    PlacementScope scope = (PlacementScope) obj;
                    Lambda layerBlock = ((LayerBlockNode) this.f$1).layerBlock;
                    // The layer block is read from the node each time this runs, so a block
                    // assigned later is used at the next placement.
                    PlacementScope.placeWithLayer(scope, (LayoutOwner) this.f$0, 0, 0, (Function1) layerBlock, 4);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlacementScope scope = (PlacementScope) obj;
                    GraphicsLayerBlock layerBlock = ((GraphicsLayerNode) this.f$1).layerBlock;
                    // Same placement as branch 3, but the block comes from a GraphicsLayerNode
                    // field typed as GraphicsLayerBlock, so no cast is needed.
                    PlacementScope.placeWithLayer(scope, (LayoutOwner) this.f$0, 0, 0, layerBlock, 4);
                    return Unit.INSTANCE;
                }
        }
    }
}
