package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import yd.p0_2;
import yd.z_2;

/**
 * launch as the app's Java code calls it under this short name: the start mode comes as its
 * ordinal, and the trailing mask marks the defaults (bit 1 the context, bit 2 the start mode).
 */
public final class C_2 {
    private C_2() {
    }

    public static p0_2 m(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return z_2.w(scope, context, CoroutineStart.values()[start], block, mask);
    }
}
