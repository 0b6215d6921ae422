package maps;

import kotlin.reflect.KClass;
import kotlinx.serialization.internal.PrimitivesKt;

/** kotlinx.serialization's built-in serializers (primitives, String, Unit and the like) by class. */
public final class SerializerMap {
    /** The built-in serializer of the class, or null when it has none. */
    public Object get(KClass type) {
        return PrimitivesKt.builtinSerializerOrNull(type);
    }
}
