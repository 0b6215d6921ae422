package emoticon.dto;

/**
 * Hands out the single shared EmoticonDtoSerializer.INSTANCE.
 */
public final class EmoticonDtoCompanion {
    public final Id.a_2 serializer() {
        return EmoticonDtoSerializer.INSTANCE;
    }
}
