/*
 * Holds a single required status string decoded by InstallEmoticonPackResultDtoSerializer. The
 * constructor accepts it only when the decoder's seen mask has bit 0 set. equals, hashCode and
 * toString all use status alone.
 */
package emoticon.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Objects;

@kotlinx.serialization.Serializable
public final class InstallEmoticonPackResultDto {
    @NonNull
    public static final InstallEmoticonPackResultDtoCompanion Companion = new InstallEmoticonPackResultDtoCompanion();

    @NonNull
    public final String status;

    public InstallEmoticonPackResultDto(int seen, String status) {
        // Mask 1 requires status; when it is missing, seen and the descriptor are passed to throwMissingFieldException.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, InstallEmoticonPackResultDtoSerializer.INSTANCE.d());
        }
        this.status = status;
    }

    @Override
    public final String toString() {
        return "InstallEmoticonPackResultDto(" + "" + "status=" + this.status + ')';
    }

    @Override
    public final int hashCode() {
        // The hash is status's own hash, so two DTOs with equal status strings hash alike, as
        // equals requires.
        return this.status.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InstallEmoticonPackResultDto)) {
            return false;
        }

        InstallEmoticonPackResultDto dto = (InstallEmoticonPackResultDto) other;
        return Objects.equals(this.status, dto.status);
    }
}
