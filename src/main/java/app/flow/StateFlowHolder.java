package app.flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/** A read-only view of a shared flow (kotlinx asSharedFlow): source is the shared flow it shows. */
public class StateFlowHolder<T> implements SharedFlow<T> {
    public final SharedFlow<T> source;

    public StateFlowHolder(SharedFlow<T> flow) {
        this.source = flow;
    }

    @Override
    public List<T> getReplayCache() {
        return source.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return source.collect(collector, continuation);
    }
}
