package emoticon.dto;

/**
 * Returns EmoDtoSerializer.INSTANCE, so every call yields the same serializer.
 */
public final class EmoDtoCompanion {
    public final Id.a_2 serializer() {
        return EmoDtoSerializer.INSTANCE;
    }
}
