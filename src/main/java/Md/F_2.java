package Md;

import kotlinx.serialization.internal.IntSerializer;

/** kotlinx.serialization's IntSerializer under its R8 name; a is the shared instance. */
public final class F_2 extends LibrarySerializer {
    public static final F_2 a = new F_2();

    private F_2() {
        super(IntSerializer.INSTANCE);
    }
}
