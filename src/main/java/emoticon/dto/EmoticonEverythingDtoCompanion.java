package emoticon.dto;

import androidx.annotation.NonNull;

/**
 * Gives access to the EmoticonEverythingDto serializer.
 */
public final class EmoticonEverythingDtoCompanion {
    /**
     * Returns the single static EmoticonEverythingDtoSerializer instance; no serializer is built
     * per call.
     */
    @NonNull
    public final Id.a_2 serializer() {
        return EmoticonEverythingDtoSerializer.INSTANCE;
    }
}
