/*
 * A flow collector that fails on every emit by rethrowing the throwable it was built with, even a
 * checked one, unwrapped.
 */
package app.flow;

public final class ThrowingCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Throwable exception;

    public ThrowingCollector(Throwable th) {
        this.exception = th;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // sneakyThrow never returns, so the outer throw is never reached. It only gives emit a
        // statement that ends it.
        throw ThrowingCollector.<RuntimeException>sneakyThrow(this.exception);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
