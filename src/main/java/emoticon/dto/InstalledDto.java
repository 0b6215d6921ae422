/*
 * Holds one entry of an installed list: a group id, a hash id, a keyword and an order, all
 * required. The constructor checks the decoder's seen mask before assigning. equals and hashCode
 * both cover the same four fields, so equal entries always hash alike.
 */
package emoticon.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Objects;

/**
 * Entry of an emoticon pack's installed list
 */
@kotlinx.serialization.Serializable
public final class InstalledDto {
    @NonNull
    public static final InstalledDtoCompanion Companion = new InstalledDtoCompanion();

    public final int groupId;

    @NonNull
    public final String hashId;

    @NonNull
    public final String keyword;

    public final int order;

    /**
     * The constructor lists order before hashId and keyword, unlike the order in which the fields
     * are declared.
     */
    public InstalledDto(int seen, int groupId, int order, String hashId, String keyword) {
        // Mask 15 covers bits 0 to 3, so all four fields are required; any missing bit sends
        // control to throwMissingFieldException.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, InstalledDtoSerializer.INSTANCE.d());
        }
        this.groupId = groupId;
        this.hashId = hashId;
        this.keyword = keyword;
        this.order = order;
    }

    @Override
    public final String toString() {
        return "InstalledDto(" + "" + "groupId=" + this.groupId + ", hashId=" + this.hashId + ", keyword=" + this.keyword + ", order=" + this.order + ')';
    }

    @Override
    public final int hashCode() {
        // Mixes groupId, hashId, keyword and order in that order with multiply-by-31 steps. The
        // two strings are hashed directly, and the two ints are added as they are.
        int result = (this.groupId * 31);
        result = (result + this.hashId.hashCode()) * 31;
        result = (result + this.keyword.hashCode()) * 31;
        result = (result + this.order);
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InstalledDto)) {
            return false;
        }

        InstalledDto sub = (InstalledDto) other;

        // Compares groupId first, then the two strings with Objects.equals, then order; the first
        // mismatch returns false.
        if (this.groupId != sub.groupId) {
            return false;
        } else if (!Objects.equals(this.hashId, sub.hashId)) {
            return false;
        } else if (!Objects.equals(this.keyword, sub.keyword)) {
            return false;
        } else {
            return this.order == sub.order;
        }
    }
}
