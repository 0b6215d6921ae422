/*
 * Holds a thumbnail's url and hash id, both required. The constructor accepts them only when the
 * decoder's seen mask has both bit 0 and bit 1 set. equals and hashCode use both strings, in the
 * same order.
 */
package emoticon.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Objects;

/**
 * Thumbnail URL Schema
 */
@kotlinx.serialization.Serializable
public final class ThumbnailDto {
    @NonNull
    public static final ThumbnailDtoCompanion Companion = new ThumbnailDtoCompanion();

    @NonNull
    public final String url;

    @NonNull
    public final String hashId;

    public ThumbnailDto(int seen, String url, String hashId) {
        // Mask 3 covers url (bit 0) and hashId (bit 1), the bits ThumbnailDtoSerializer sets. seen
        // = 1, meaning url alone, gives 1 & 3 = 1 and fails the check.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ThumbnailDtoSerializer.INSTANCE.d());
        }
        this.url = url;
        this.hashId = hashId;
    }

    @Override
    public final String toString() {
        return "ThumbnailDto(" + "" + "url=" + this.url + ", hashId=" + this.hashId + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.url.hashCode();
        result = (result * 31 + this.hashId.hashCode());
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ThumbnailDto)) {
            return false;
        }

        ThumbnailDto thu = (ThumbnailDto) other;

        // url is compared before hashId; two thumbnails are equal only when both match.
        if (!Objects.equals(this.url, thu.url)) {
            return false;
        } else {
            return Objects.equals(this.hashId, thu.hashId);
        }
    }
}
