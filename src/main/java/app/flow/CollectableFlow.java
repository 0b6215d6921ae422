package app.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A state flow holding one value (kotlinx MutableStateFlow), with the update calls the app's code
 * makes. Those pass the expected value first: null sets the value whatever it is, anything else
 * sets it only while the flow still holds that value.
 */
public class CollectableFlow<T> implements MutableStateFlow<T> {
    private final MutableStateFlow<T> state;

    public CollectableFlow(T initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    /** Sets value, unless expected is given and the flow no longer holds it; says whether it set. */
    @SuppressWarnings("unchecked")
    public boolean updateState(Object expected, Object value) {
        if (expected == null) {
            state.setValue((T) value);
            return true;
        }
        return state.compareAndSet((T) expected, (T) value);
    }

    @Override
    public boolean compareAndSet(T expected, T value) {
        return updateState(expected, value);
    }

    public boolean set(Object expected, Object value) {
        return updateState(expected, value);
    }

    public boolean setValue(Object expected, Object value) {
        return updateState(expected, value);
    }

    public boolean emit(Object expected, Object value) {
        return updateState(expected, value);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return state.tryEmit(value);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }

    @Override
    public List<T> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        state.resetReplayCache();
    }
}
