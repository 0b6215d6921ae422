/*
 * Unwraps each emitted BoxedResult and reads the message of its failure, if any; successful values
 * are ignored, and emit always returns Unit.
 */
package app.sync3;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.BoxedResult;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ResultLogger implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires every emitted value to be a BoxedResult.
        Throwable error = BoxedResult.exceptionOrNull(((BoxedResult) obj).value);
        if (error != null) {
            error.getMessage();
        }
        return Unit.INSTANCE;
    }
}
