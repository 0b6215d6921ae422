package plugin;

import maps.SerializerMap;

/** Where kotlinx.serialization keeps its built-in serializers. */
public final class SerializerRegistry {
    public static final SerializerMap serializers = new SerializerMap();

    private SerializerRegistry() {
    }
}
