package Md;

import kotlinx.serialization.internal.LongSerializer;

/** kotlinx.serialization's LongSerializer under its R8 name; a is the shared instance. */
public final class L_2 extends LibrarySerializer {
    public static final L_2 a = new L_2();

    private L_2() {
        super(LongSerializer.INSTANCE);
    }
}
