/*
 * Wraps one kotlinx MutableSharedFlow and forwards each emit, collect and replay-cache call to it
 * unchanged, so everything emitting into or collecting from this object shares that flow's buffer
 * and subscribers.
 */
package app.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** A shared flow that values are emitted into (kotlinx MutableSharedFlow). */
public class FlowEmitter2<T> implements MutableSharedFlow<T> {
    private final MutableSharedFlow<T> shared;

    /**
     * FlowBuilder.mutableSharedFlow resolves its mask before calling this; for example, mask 7
     * gives replay 0, buffer 0 and SUSPEND.
     */
    public FlowEmitter2(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        this.shared = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return shared.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        // Never suspends, unlike emit: it returns false when the value cannot be buffered without
        // waiting under SUSPEND overflow.
        return shared.tryEmit(value);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return shared.collect(collector, continuation);
    }

    @Override
    public List<T> getReplayCache() {
        return shared.getReplayCache();
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return shared.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        // Only the replay cache is cleared; values already buffered for slow collectors are still
        // delivered.
        shared.resetReplayCache();
    }
}
