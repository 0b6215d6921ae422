/*
 * Forwards each dispatch and dispatch-needed check to kotlinx's Dispatchers.IO, so INSTANCE, the
 * object scheduling.Dispatchers.IO exposes, runs blocks on the library's IO pool.
 */
package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher as the app's code names it: runs blocks on Dispatchers.IO. */
public class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getIO().isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        // Gives the library dispatcher's name, since all work goes to it.
        return "Dispatchers.IO";
    }
}
