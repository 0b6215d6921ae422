package Md;

import kotlinx.serialization.internal.StringSerializer;

/** kotlinx.serialization's StringSerializer under its R8 name; a is the shared instance. */
public final class i0_2 extends LibrarySerializer {
    public static final i0_2 a = new i0_2();

    private i0_2() {
        super(StringSerializer.INSTANCE);
    }
}
