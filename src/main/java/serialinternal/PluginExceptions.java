package serialinternal;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** kotlinx.serialization's PluginExceptionsKt under the name the reactions DTOs use. */
public final class PluginExceptions {
    private PluginExceptions() {
    }

    /** Throws MissingFieldException naming the required elements whose bits are not in seen. */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
