package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * A flow built from a block (kotlinx flow { }), or another flow under the app's flow type; and
 * the flow factories and operators the app's Java code calls, several under more than one name.
 */
public class FlowBuilder implements Flow {
    private final Flow flow;

    /** flow { block }: each collection runs block with the collector as its receiver. */
    public FlowBuilder(Function2 block) {
        this.flow = FlowKt.flow(block);
    }

    protected FlowBuilder(Flow flow) {
        this.flow = flow;
    }

    /** flow under the app's flow type. */
    public static Flow of(Flow flow) {
        return flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); mask bits 1, 2 and 4 leave
     * them to their defaults: 0, 0 and SUSPEND.
     */
    public static FlowEmitter2 mutableSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((mask & 4) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return new FlowEmitter2(replay, extraBufferCapacity, onBufferOverflow);
    }

    public static FlowEmitter2 create(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return mutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }

    public static FlowEmitter2 createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return mutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }

    public static FlowEmitter2 sharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return mutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }

    public static FlowEmitter2 createEmitter(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return mutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }

    /** MutableStateFlow(value). */
    public static CollectableFlow mutableStateFlow(Object value) {
        return new CollectableFlow(value);
    }

    public static CollectableFlow createState(Object value) {
        return new CollectableFlow(value);
    }

    public static CollectableFlow createStateFlow(Object value) {
        return new CollectableFlow(value);
    }

    public static CollectableFlow stateOf(Object value) {
        return new CollectableFlow(value);
    }

    public static CollectableFlow createScope(Object value) {
        return new CollectableFlow(value);
    }

    /** flow.stateIn(scope, started, initialValue), read-only. */
    public static FlowHolder stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new FlowHolder(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    /** combine(flow1, flow2, flow3, transform): transform of the latest value of each. */
    public static Flow combine(Flow flow1, Flow flow2, Flow flow3, Function4 transform) {
        return of(FlowKt.combine(flow1, flow2, flow3, transform));
    }

    /** flow.flatMapLatest(transform): collects the flow made from the latest value. */
    public static Flow transform(Flow flow, Function2 transform) {
        return of(FlowKt.flatMapLatest(flow, transform));
    }

    /** flow.flowOn(context): the flow's upstream runs in context. */
    public static Flow flowOn(Flow flow, CoroutineContext context) {
        return of(FlowKt.flowOn(flow, context));
    }

    public static Flow shareIn(Flow flow, CoroutineContext context) {
        return flowOn(flow, context);
    }

    /** flow.distinctUntilChanged(): drops values equal to the one before. */
    public static Flow distinctUntilChanged(Flow flow) {
        return of(FlowKt.distinctUntilChanged(flow));
    }
}
