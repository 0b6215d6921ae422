/*
 * Immutable record describing a custom emoticon group: its id, the hash id and url of the
 * thumbnail shown for it, and its position among groups. Equality, hashing and the text form all
 * use these four fields, and both strings must be non-null at construction.
 */
package app.emoticon3;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEmoticonGroupEntity {

    public final int groupId;

    public final String thumbnailHashId;

    public final String thumbnailUrl;

    public final int groupOrder;

    /**
     * Parameters arrive as id, order, thumbnail hash, thumbnail url, which differs from field
     * order, so a positional call that swaps the two ints silently reorders groups.
     */
    public CustomEmoticonGroupEntity(int groupId, int groupOrder, String thumbnailHashId, String thumbnailUrl) {
        Intrinsics.checkNotNullParameter(thumbnailHashId, "thumbnailHashId");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        this.groupId = groupId;
        this.thumbnailHashId = thumbnailHashId;
        this.thumbnailUrl = thumbnailUrl;
        this.groupOrder = groupOrder;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomEmoticonGroupEntity)) {
            return false;
        }
        CustomEmoticonGroupEntity customEmoticonGroupEntity = (CustomEmoticonGroupEntity) other;
        return this.groupId == customEmoticonGroupEntity.groupId && Intrinsics.areEqual(this.thumbnailHashId, customEmoticonGroupEntity.thumbnailHashId) && Intrinsics.areEqual(this.thumbnailUrl, customEmoticonGroupEntity.thumbnailUrl) && this.groupOrder == customEmoticonGroupEntity.groupOrder;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Chains groupId, thumbnailHashId and thumbnailUrl with multiplier 31 and adds groupOrder
        // last, unmultiplied, keeping the hash consistent with equals.
        return Integer.hashCode(this.groupOrder) + HashHelper.hashField(this.thumbnailUrl, HashHelper.hashField(this.thumbnailHashId, Integer.hashCode(this.groupId) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomEmoticonGroupEntity(groupId=");
        sb.append(this.groupId);
        sb.append(", thumbnailHashId=");
        sb.append(this.thumbnailHashId);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", groupOrder=");
        sb.append(this.groupOrder);
        sb.append(")");
        return sb.toString();
    }
}
