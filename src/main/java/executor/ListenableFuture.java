/*
 * Extends Future with addListener, which takes a Runnable and the Executor to run it on.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
