package emoticon.dto;

import androidx.annotation.NonNull;

/**
 * Gives access to the EmoticonPackResultDto serializer.
 */
public final class EmoticonPackResultDtoCompanion {
    /**
     * Returns the single static EmoticonPackResultDtoSerializer instance; no serializer is built
     * per call.
     */
    @NonNull
    public final Id.a_2 serializer() {
        return EmoticonPackResultDtoSerializer.INSTANCE;
    }
}
