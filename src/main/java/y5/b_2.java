package y5;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** An R8-merged bag of static helpers; s0 is kotlinx.serialization's serializer lookup. */
public final class b_2 {
    private b_2() {
    }

    /** SerializersKt.serializer: the serializer of a @Serializable class */
    public static KSerializer s0(KClass type) {
        return SerializersKt.serializer(type);
    }
}
