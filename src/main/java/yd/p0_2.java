package yd;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** A coroutine started by the app's launch helpers, as kotlinx's launch starts one. */
public class p0_2 extends AbstractCoroutine<Unit> {

    public p0_2(CoroutineContext context) {
        super(context, true, true);
    }

    /** Starts block in a new coroutine of scope, with context added to the scope's context. */
    public static p0_2 launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        p0_2 coroutine = new p0_2(CoroutineContextKt.newCoroutineContext(scope, context));
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /** An exception that ends the coroutine goes to the context's exception handler. */
    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
