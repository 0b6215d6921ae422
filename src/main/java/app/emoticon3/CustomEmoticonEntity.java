/*
 * Immutable value record for a user-added emoticon, a kind of EmoticonEntity holding its hash id,
 * keyword, image url, owning group and position. The constructor rejects null strings through
 * Kotlin's null-parameter checks. copy derives a new record with a new order and possibly a new
 * group. equals, hashCode and toString all cover the same five fields, so records with equal
 * fields are interchangeable as map keys or set members.
 */
package app.emoticon3;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEmoticonEntity extends EmoticonEntity {

    public final String hashId;

    public final String keyword;

    public final String url;

    public final int groupId;

    public final int order;

    /**
     * Argument order differs from field order: groupId comes second and order fourth, so
     * positional calls must follow this signature.
     */
    public CustomEmoticonEntity(String hashId, int groupId, String keyword, int order, String url) {
        super();
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(url, "url");
        this.hashId = hashId;
        this.keyword = keyword;
        this.url = url;
        this.groupId = groupId;
        this.order = order;
    }

    // Copies the entity; the group id is only taken from the argument when bit 8 of the mask is clear
    public static CustomEmoticonEntity copy(CustomEmoticonEntity customEmoticonEntity, int groupId, int order, int mask) {
        String hashId = customEmoticonEntity.hashId;
        String keyword = customEmoticonEntity.keyword;
        String url = customEmoticonEntity.url;
        // Only the order argument is always used; for example, mask 8 with groupId 5 keeps the
        // original group, while mask 0 moves the copy into group 5.
        if ((mask & 8) != 0) {
            groupId = customEmoticonEntity.groupId;
        }
        customEmoticonEntity.getClass();
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(url, "url");
        return new CustomEmoticonEntity(hashId, groupId, keyword, order, url);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomEmoticonEntity)) {
            return false;
        }
        CustomEmoticonEntity customEmoticonEntity = (CustomEmoticonEntity) other;
        return Intrinsics.areEqual(this.hashId, customEmoticonEntity.hashId) && Intrinsics.areEqual(this.keyword, customEmoticonEntity.keyword) && Intrinsics.areEqual(this.url, customEmoticonEntity.url) && this.groupId == customEmoticonEntity.groupId && this.order == customEmoticonEntity.order;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds hashId, keyword, url, groupId and order with multiplier 31, the same fields equals
        // compares, so equal records hash alike.
        return (HashHelper.hashField(this.url, HashHelper.hashField(this.keyword, this.hashId.hashCode() * 31, 31), 31) + this.groupId) * 31 + this.order;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomEmoticonEntity(hashId=");
        sb.append(this.hashId);
        sb.append(", keyword=");
        sb.append(this.keyword);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", groupId=");
        sb.append(this.groupId);
        sb.append(", order=");
        return HashHelper.appendLast(sb, this.order, ")");
    }
}
