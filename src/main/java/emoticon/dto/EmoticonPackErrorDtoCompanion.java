package emoticon.dto;

import androidx.annotation.NonNull;

/**
 * Gives access to the EmoticonPackErrorDto serializer.
 */
public final class EmoticonPackErrorDtoCompanion {
    /**
     * Returns the single static EmoticonPackErrorDtoSerializer instance; no serializer is built
     * per call.
     */
    @NonNull
    public final Id.a_2 serializer() {
        return EmoticonPackErrorDtoSerializer.INSTANCE;
    }
}
