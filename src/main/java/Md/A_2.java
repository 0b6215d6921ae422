package Md;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/** kotlinx.serialization's GeneratedSerializer under the R8 member names of Id.a_2. */
public interface A_2 extends Id.a_2, GeneratedSerializer {
    /** childSerializers: one serializer per element, in element order */
    KSerializer[] b();

    @Override
    default KSerializer[] childSerializers() {
        return b();
    }
}
