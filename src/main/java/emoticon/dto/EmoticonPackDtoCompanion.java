package emoticon.dto;

/**
 * Hands out the single shared EmoticonPackDtoSerializer.INSTANCE.
 */
public final class EmoticonPackDtoCompanion {
    public final Id.a_2 serializer() {
        return EmoticonPackDtoSerializer.INSTANCE;
    }
}
