package emoticon.dto;

import androidx.annotation.NonNull;

/**
 * Gives access to the InstalledDto serializer.
 */
public final class InstalledDtoCompanion {
    /**
     * Returns InstalledDtoSerializer.INSTANCE rather than building a serializer on each call.
     */
    @NonNull
    public final Id.a_2 serializer() {
        return InstalledDtoSerializer.INSTANCE;
    }
}
