package yd;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The coroutine builders as the app's code calls them. A trailing mask marks the arguments left
 * to their defaults, as in Kotlin's calls: bit 1 the context, bit 2 the start mode.
 */
public final class z_2 {
    private z_2() {
    }

    /** launch(scope, context, start, block) with defaults for the masked arguments. */
    public static p0_2 w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return p0_2.launch(scope, context, start, block);
    }

    /** launch(scope, context, start, block) with every argument given. */
    public static p0_2 v(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return p0_2.launch(scope, context, start, block);
    }

    /** runBlocking(context, block): runs block on this thread and returns its result. */
    public static Object A(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** runBlocking(block) in an empty context. */
    public static Object B(Function2 block) {
        return A(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Job(): a new job with no parent. */
    public static d0_2 b() {
        return new d0_2(null);
    }
}
