/*
 * Holds two strings, thumbnailHashId and thumbnailUrl. The mask constructor, used by
 * GroupMetaDtoSerializer, demands both fields, while the no-arg constructor fills them without any
 * input. equals, hashCode and toString cover the same two fields.
 */
package emoticon.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import com.google.android.gms.internal.measurement.n2_2;

@kotlinx.serialization.Serializable
public final class GroupMetaDto {
    public static final GroupMetaDtoCompanion Companion = new GroupMetaDtoCompanion();
    public final String thumbnailHashId;
    public final String thumbnailUrl;

    public GroupMetaDto() {
        this.thumbnailHashId = "";
        this.thumbnailUrl = "";
    }

    public GroupMetaDto(int i, String str, String str2) {
        // Both bits are required. For example, i = 1 (thumbnailUrl missing) throws, so a decoded
        // object never falls back to the no-arg values.
        if (3 == (i & 3)) {
            this.thumbnailHashId = str;
            this.thumbnailUrl = str2;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 3, GroupMetaDtoSerializer.INSTANCE.d());
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupMetaDto)) {
            return false;
        }
        GroupMetaDto groupMetaDto = (GroupMetaDto) obj;
        if (!id.k.a(this.thumbnailHashId, groupMetaDto.thumbnailHashId)) {
            return false;
        }
        if (!id.k.a(this.thumbnailUrl, groupMetaDto.thumbnailUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies thumbnailHashId's hash by 31 and adds thumbnailUrl's hash, over the same
        // fields that equals compares.
        return this.thumbnailUrl.hashCode() + (this.thumbnailHashId.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GroupMetaDto(thumbnailHashId=");
        builder.append(this.thumbnailHashId);
        builder.append(", thumbnailUrl=");
        return n2_2.j(builder, this.thumbnailUrl, ")");
    }
}
