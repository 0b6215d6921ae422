package emoticon.dto;

import androidx.annotation.NonNull;

/**
 * Gives access to the ThumbnailDto serializer.
 */
public final class ThumbnailDtoCompanion {
    /**
     * Returns the single static ThumbnailDtoSerializer instance; no serializer is built per call.
     */
    @NonNull
    public final Id.a_2 serializer() {
        return ThumbnailDtoSerializer.INSTANCE;
    }
}
