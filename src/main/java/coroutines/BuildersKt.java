package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import yd.p0_2;
import yd.z_2;

/**
 * launch and runBlocking as the app's Java code calls them: the trailing mask marks the
 * arguments left to their defaults (bit 1 the context, bit 2 the start mode).
 */
public final class BuildersKt {
    private BuildersKt() {
    }

    public static p0_2 launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return z_2.w(scope, context, start, block, mask);
    }

    /** Runs block on this thread in the given context and returns its result. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        return z_2.A(context, block);
    }
}
