/*
 * Singleton flow collector that passes each emitted value to Result.exceptionOrNull and, when that
 * yields a throwable, writes its stack trace to the error log under the ErrorLogger tag. Values
 * without a throwable are dropped, and emit returns without suspending.
 */
package app.common;

import kotlinx.coroutines.flow.FlowCollector;
import Sc.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.util.Log;

public final class ErrorLogger implements FlowCollector {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Throwable error = Result.exceptionOrNull(obj);
        if (error != null) {
            Log.e("ErrorLogger", Log.getStackTraceString(error));
        }
        return Unit.INSTANCE;
    }
}
