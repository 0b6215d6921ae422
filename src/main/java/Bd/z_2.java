package Bd;

import app.flow.ActionCollector;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A collector of the app's code under its short name: handles each value as
 * app.flow.ActionCollector does for kind, with target and extra.
 */
public final class z_2 implements FlowCollector {
    private final ActionCollector collector;

    public z_2(int kind, Object target, Object extra) {
        this.collector = new ActionCollector(kind, target, extra);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
