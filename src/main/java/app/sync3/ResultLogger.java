package app.sync3;

import app.flow.FlowCollector;

import runtime.DepthFilteredList;
import runtime.Unit;

import continuation.Continuation;

public final class ResultLogger implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only failures are read. Success values are ignored, and errors are never rethrown, so
        // collection continues.
        Throwable error = DepthFilteredList.exceptionOrNull(((DepthFilteredList) obj).value);
        if (error != null) {
            error.getMessage();
        }
        return Unit.INSTANCE;
    }
}
