/*
 * Holds a list result: an optional list of emoticon packs, a required count and an optional
 * nextOffset. The constructor receives the decoder's seen mask, where bit 0 is the list, bit 1 is
 * count and bit 2 is nextOffset. It requires only bit 1 and stores null for each optional field
 * whose bit is clear.
 */
package emoticon.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;
import java.util.Objects;

/**
 * Result schema
 */
@kotlinx.serialization.Serializable
public final class EmoticonPackResultDto {
    @NonNull
    public static final EmoticonPackResultDtoCompanion Companion = new EmoticonPackResultDtoCompanion();

    // Element serializers; only the pack list needs one
    public static final Id.a_2[] childSerializers = {new Md.d_2(EmoticonPackDtoSerializer.INSTANCE, 0), null, null};

    @Nullable
    public final List emoPacks;

    public final int count;

    @Nullable
    public final String nextOffset;

    /**
     * Parameter order differs from bit order: count and nextOffset come before emoPacks, even
     * though emoPacks owns bit 0. For example, seen = 2 yields emoPacks = null and nextOffset =
     * null, with count kept.
     */
    public EmoticonPackResultDto(int seen, int count, String nextOffset, List emoPacks) {

        // Only count is required. seen = 5, meaning list and offset but no count, fails because 5
        // & 2 is 0.
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, EmoticonPackResultDtoSerializer.INSTANCE.d());
        }
        // Optional field: null when absent from the input
        if ((seen & 1) == 0) {
            this.emoPacks = null;
        } else {
            this.emoPacks = emoPacks;
        }
        this.count = count;
        // Optional field: null when absent from the input
        if ((seen & 4) == 0) {
            this.nextOffset = null;
        } else {
            this.nextOffset = nextOffset;
        }
    }

    @Override
    public final String toString() {
        return "EmoticonPackResultDto(" + "" + "emoPacks=" + this.emoPacks + ", count=" + this.count + ", nextOffset=" + this.nextOffset + ')';
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null emoPacks or nextOffset to 0. A result with both null and
        // count 4 therefore hashes to (0 * 31 + 4) * 31 + 0 = 124.
        int result = (Objects.hashCode(this.emoPacks) * 31);
        result = (result + this.count) * 31;
        result = (result + Objects.hashCode(this.nextOffset));
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EmoticonPackResultDto)) {
            return false;
        }

        EmoticonPackResultDto that = (EmoticonPackResultDto) other;

        // Compares the list, then count, then the offset; null lists or null offsets on both sides
        // count as equal.
        if (!Objects.equals(this.emoPacks, that.emoPacks)) {
            return false;
        } else {
            if (this.count != that.count) {
                return false;
            } else {
                return Objects.equals(this.nextOffset, that.nextOffset);
            }
        }
    }

}
