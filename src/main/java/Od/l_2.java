package Od;

import java.util.Map;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonException;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/** kotlinx.serialization JSON helpers under their R8 names. */
public final class l_2 {
    private l_2() {
    }

    /** encodeToJsonElement: the JSON tree of value as the serializer writes it */
    public static Nd.m_2 y(Nd.b_2 json, Object value, SerializationStrategy serializer) {
        return Nd.m_2.of(json.json.encodeToJsonElement(serializer, value));
    }

    /** namingStrategy: the format's naming strategy for class descriptors, else null */
    public static JsonNamingStrategy r(SerialDescriptor descriptor, Nd.b_2 json) {
        return JsonNamesMapKt.namingStrategy(descriptor, json.json);
    }

    /** Maps name to the element index, failing when another element already took the name. */
    public static void g(Map map, SerialDescriptor descriptor, String name, int index) {
        Object taken = map.get(name);
        if (taken != null) {
            throw new JsonException("The suggested name '" + name + "' for property " + descriptor.getElementName(index)
                    + " is already one of the names for property " + descriptor.getElementName((Integer) taken) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
