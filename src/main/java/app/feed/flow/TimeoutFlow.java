/*
 * Flow that collects a StateFlow of events through a TimeoutCollector built from the caller's
 * collector, the stored timeout and the fixed variant 1.
 */
package app.feed.flow;

import collectors.TimeoutCollector;

import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class TimeoutFlow implements Flow {

    public final StateFlow events;

    public final long timeout;

    public TimeoutFlow(StateFlow responseUiEvent, long timeout) {
        this.events = responseUiEvent;
        this.timeout = timeout;
    }

    /**
     * events must also be a CollectableFlow, or the cast in collect throws ClassCastException.
     */
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        ((CollectableFlow) this.events).collect(new TimeoutCollector(collector, this.timeout, 1), continuation);
        // Always reports suspension, whatever the upstream collect returned
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
