package Nd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

/** The serializer of a JsonObject under its R8 name; b is its descriptor. */
public final class B_2 {
    public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();

    private B_2() {
    }
}
