package Kd;

import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx.serialization's SerialKind.ENUM under its R8 name. */
public final class k {
    public static final SerialKind f = SerialKind.ENUM.INSTANCE;

    private k() {
    }
}
