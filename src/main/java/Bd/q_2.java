package Bd;

import app.flow.FlowBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The flow factories and operators as the app's code calls them under their short names. The
 * suspending ones take the caller's continuation last and may return COROUTINE_SUSPENDED.
 */
public final class q_2 {
    private q_2() {
    }

    /** MutableStateFlow(value). */
    public static w0_2 c(Object value) {
        return new w0_2(value);
    }

    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); mask bits 1, 2 and 4 leave
     * them to their defaults: 0, 0 and SUSPEND.
     */
    public static MutableSharedFlow b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((mask & 4) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    /** flow.stateIn(scope, started, initialValue), read-only. */
    public static StateFlow x(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    /** combine(flow1, flow2, flow3, transform). */
    public static Flow j(Flow flow1, Flow flow2, Flow flow3, Function4 transform) {
        return FlowBuilder.of(FlowKt.combine(flow1, flow2, flow3, transform));
    }

    /** flow.flowOn(context). */
    public static Flow v(Flow flow, CoroutineContext context) {
        return FlowBuilder.of(FlowKt.flowOn(flow, context));
    }

    /**
     * flow.transformLatest(transform): transform of the latest value, cancelled by the next. The
     * transform is a Function3 (collector, value, continuation), as a Kotlin suspend lambda is too.
     */
    public static Cd.m_2 y(Flow flow, Object transform) {
        return new Cd.m_2(FlowKt.transformLatest(flow, (Function3) transform));
    }

    /** flow.distinctUntilChanged(). */
    public static Flow m(Flow flow) {
        return FlowBuilder.of(FlowKt.distinctUntilChanged(flow));
    }

    /** collector.emitAll(flow): emits every value of flow. */
    public static Object o(FlowCollector collector, Flow flow, Continuation continuation) {
        return FlowKt.emitAll(collector, flow, continuation);
    }

    /** flow.first(). */
    public static Object q(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    /** flow.first(predicate). */
    public static Object r(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }

    /** flow.firstOrNull(). */
    public static Object s(Flow flow, Continuation continuation) {
        return FlowKt.firstOrNull(flow, continuation);
    }

    /** flow.firstOrNull(predicate). */
    public static Object t(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.firstOrNull(flow, predicate, continuation);
    }
}
