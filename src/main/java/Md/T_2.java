package Md;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.NullableSerializer;

/** kotlinx.serialization's NullableSerializer under its R8 name: also reads and writes null. */
public final class T_2 extends LibrarySerializer {
    public T_2(KSerializer serializer) {
        super(new NullableSerializer(serializer));
    }
}
