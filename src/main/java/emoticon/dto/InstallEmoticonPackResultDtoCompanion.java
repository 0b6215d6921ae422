/*
 * Returns the shared InstallEmoticonPackResultDtoSerializer instance from serializer().
 */
package emoticon.dto;

import androidx.annotation.NonNull;

public final class InstallEmoticonPackResultDtoCompanion {
    @NonNull
    public final Id.a_2 serializer() {
        return InstallEmoticonPackResultDtoSerializer.INSTANCE;
    }
}
