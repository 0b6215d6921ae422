package Md;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** kotlinx.serialization's PluginExceptionsKt under its R8 names. */
public final class V_2 {
    private V_2() {
    }

    /** throwMissingFieldException: names the required elements whose bits are missing from seen */
    public static void h(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
