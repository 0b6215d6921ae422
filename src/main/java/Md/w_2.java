package Md;

import kotlinx.serialization.internal.EnumSerializer;

/** kotlinx.serialization's EnumSerializer under its R8 name; a holds the enum's constants. */
public final class w_2 extends LibrarySerializer {
    public final Enum[] a;

    public w_2(String serialName, Enum[] values) {
        super(new EnumSerializer(serialName, values));
        this.a = values;
    }
}
