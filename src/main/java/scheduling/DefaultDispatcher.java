/*
 * Forwards each dispatch and dispatch-needed check to kotlinx's Dispatchers.Default, so INSTANCE,
 * the object scheduling.Dispatchers.DEFAULT exposes, runs blocks on the library's default pool.
 */
package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher as the app's code names it: runs blocks on Dispatchers.Default. */
public class DefaultDispatcher extends CoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getDefault().isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        // Gives the library dispatcher's name, since this one only delegates to it.
        return "Dispatchers.Default";
    }
}
