/*
 * Holds one decoded emoticon pack: identity, text, thumbnail, author, timestamps, counters, two
 * flags and two optional lists. The constructor takes a bit mask of the fields the decoder
 * actually saw and rejects the object when a required bit is missing. It then stores null for each
 * of the three optional fields whose bit is clear. equals, hashCode and toString cover all
 * thirteen fields, so two packs compare equal only when every field matches.
 */
package emoticon.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;
import java.util.Objects;

/**
 * Emoticon pack
 */
@kotlinx.serialization.Serializable
public final class EmoticonPackDto {
    @NonNull
    public static final EmoticonPackDtoCompanion Companion = new EmoticonPackDtoCompanion();

    // Element serializers; only the two list fields need one
    public static final Id.a_2[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null,
            new Md.d_2(EmoticonDtoSerializer.INSTANCE, 0), new Md.d_2(InstalledDtoSerializer.INSTANCE, 0)};

    public final long id;

    @NonNull
    public final String title;

    @NonNull
    public final String description;

    @NonNull
    public final ThumbnailDto thumbnail;

    @NonNull
    public final AuthorDto author;

    /**
     * createdAt carries no annotation, but its bit 32 is part of the constructor's required mask.
     */
    public final String createdAt;

    @Nullable
    public final String lastEdited;

    public final int coinReceived;

    public final int installationCount;

    public final boolean isPublic;

    public final boolean isOriginal;

    /**
     * Raw List type; the constructor receives a List<EmoticonDto> here, and bit 2048 in seen
     * decides between that list and null.
     */
    @Nullable
    public final List emoticons;

    /**
     * Raw List type; the constructor receives a List<InstalledDto> here, and bit 4096 in seen
     * decides between that list and null.
     */
    @Nullable
    public final List installed;

    /**
     * seen carries one bit per field in declaration order, from bit 0 (1) for id up to bit 12
     * (4096) for installed. These bits line up with childSerializers, whose indexes 11 and 12 are
     * the two list fields.
     */
    public EmoticonPackDto(int seen, long id, String title, String description, ThumbnailDto thumbnail, AuthorDto author,
                           String createdAt, String lastEdited,
                           int coinReceived, int installationCount,
                           boolean isPublic, boolean isOriginal, List<EmoticonDto> emoticons,
                           List<InstalledDto> installed) {
        // The mask leaves out 64, 2048 and 4096, the bits of lastEdited, emoticons and installed,
        // so it equals 1983. For example, seen = 1983 | 64 = 2047 passes and keeps lastEdited.
        // seen = 1967 lacks author's bit 16, so 1967 & 1983 = 1967 differs from 1983 and the check
        // fails.
        final int flag = 1 | 2 | 4 | 8 | 16 | 32 | 128 | 256 | 512 | 1024;
        if (flag != (seen & flag)) {
            PluginExceptionsKt.throwMissingFieldException(seen, flag, EmoticonPackDtoSerializer.INSTANCE.d());
        }
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.author = author;
        this.createdAt = createdAt;
        // Optional field: null when absent from the input
        if ((seen & 64) == 0) {
            this.lastEdited = null;
        } else {
            this.lastEdited = lastEdited;
        }
        this.coinReceived = coinReceived;
        this.installationCount = installationCount;
        this.isPublic = isPublic;
        this.isOriginal = isOriginal;
        // Optional field: null when absent from the input
        if ((seen & 2048) == 0) {
            this.emoticons = null;
        } else {
            this.emoticons = emoticons;
        }
        // Optional field: null when absent from the input
        if ((seen & 4096) == 0) {
            this.installed = null;
        } else {
            this.installed = installed;
        }
    }

    @Override
    public final String toString() {
        return "EmoticonPackDto(" + "" + "id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", thumbnail=" + this.thumbnail + ", author=" + this.author + ", createdAt=" + this.createdAt + ", lastEdited=" + this.lastEdited + ", coinReceived=" + this.coinReceived + ", installationCount=" + this.installationCount + ", isPublic=" + this.isPublic + ", isOriginal=" + this.isOriginal + ", emoticons=" + this.emoticons + ", installed=" + this.installed + ')';
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by XORing its high and low halves, the same result as
        // Long.hashCode. Each later field is mixed in with a multiply-by-31 step.
        int result = (int) (id ^ id >>> 32);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.thumbnail.hashCode();
        result = result * 31 + this.author.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        // Nullable fields go through Objects.hashCode, which gives 0 for null; title, description,
        // thumbnail, author and createdAt are hashed directly.
        result = result * 31 + Objects.hashCode(this.lastEdited);
        result = result * 31 + this.coinReceived;
        result = result * 31 + this.installationCount;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = result * 31 + (this.isPublic ? 1231 : 1237);
        result = result * 31 + (this.isOriginal ? 1231 : 1237);
        result = result * 31 + Objects.hashCode(this.emoticons);
        result = result * 31 + Objects.hashCode(this.installed);
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EmoticonPackDto)) {
            return false;
        }

        EmoticonPackDto obj = (EmoticonPackDto) other;

        // Fields are compared in declaration order, and the first difference returns false.
        // Nullable fields use Objects.equals, so two nulls count as equal.
        if (this.id != obj.id) {
            return false;
        } else if (!Objects.equals(this.title, obj.title)) {
            return false;
        } else if (!Objects.equals(this.description, obj.description)) {
            return false;
        } else if (!Objects.equals(this.thumbnail, obj.thumbnail)) {
            return false;
        } else if (!Objects.equals(this.author, obj.author)) {
            return false;
        } else if (!Objects.equals(this.createdAt, obj.createdAt)) {
            return false;
        } else if (!Objects.equals(this.lastEdited, obj.lastEdited)) {
            return false;
        } else if (this.coinReceived != obj.coinReceived) {
            return false;
        } else if (this.installationCount != obj.installationCount) {
            return false;
        } else if (this.isPublic != obj.isPublic) {
            return false;
        } else if (this.isOriginal != obj.isOriginal) {
            return false;
        } else if (!Objects.equals(this.emoticons, obj.emoticons)) {
            return false;
        } else {
            return Objects.equals(this.installed, obj.installed);
        }
    }

}
