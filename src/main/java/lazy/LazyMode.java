package lazy;

import kotlin.LazyThreadSafetyMode;

/** How a lazy value guards its first computation: kotlin.LazyThreadSafetyMode under the app's name. */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /** The stdlib's mode of the same name. */
    public LazyThreadSafetyMode toKotlin() {
        return LazyThreadSafetyMode.valueOf(name());
    }
}
