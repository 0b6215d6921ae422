package Bd;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * The sharing start policies as the app's code names them: a is Eagerly, and a(stop, mask) is
 * WhileSubscribed(stopTimeoutMillis), its replay expiration left to the default (never). Mask bit
 * 1 leaves the stop timeout to its default, 0.
 */
public final class m0_2 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    private m0_2() {
    }

    public static SharingStarted a(long stopTimeoutMillis, int mask) {
        if ((mask & 1) != 0) {
            stopTimeoutMillis = 0;
        }
        return SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
    }
}
