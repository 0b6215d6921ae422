/*
 * Value holder for one custom emoticon group: its id, thumbnail hash id and url, its position
 * among groups, and the list of CustomEmoticonInfoEntity items it contains. All five fields take
 * part in equals, hashCode and toString. As a result, two groups holding the same items in a
 * different list order are unequal.
 */
package emoticon;

import app.core.HashHelper;
import id.k;

import java.util.ArrayList;

public final class CustomEmoticonsInfoEntity {

    public final int groupId;

    public final String thumbnailHashId;

    public final String thumbnailUrl;

    public final int groupOrder;

    /**
     * Items are kept in list order. The list may be empty, in which case its hash is 1.
     */
    public final ArrayList<CustomEmoticonInfoEntity> emoticons;

    public CustomEmoticonsInfoEntity(int groupId, String thumbnailHashId, String thumbnailUrl, int groupOrder, ArrayList emoticons) {
        k.f(thumbnailHashId, "thumbnailHashId");
        k.f(thumbnailUrl, "thumbnailUrl");
        this.groupId = groupId;
        this.thumbnailHashId = thumbnailHashId;
        this.thumbnailUrl = thumbnailUrl;
        this.groupOrder = groupOrder;
        this.emoticons = emoticons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomEmoticonsInfoEntity)) {
            return false;
        }
        CustomEmoticonsInfoEntity customEmoticonsGroup = (CustomEmoticonsInfoEntity) obj;
        // The two ints and the thumbnail strings are checked before the list. Because of &&
        // short-circuiting, the element-by-element list comparison runs only after all preceding
        // checks pass.
        return this.groupId == customEmoticonsGroup.groupId && k.a(this.thumbnailHashId, customEmoticonsGroup.thumbnailHashId) && k.a(this.thumbnailUrl, customEmoticonsGroup.thumbnailUrl) && this.groupOrder == customEmoticonsGroup.groupOrder && this.emoticons.equals(customEmoticonsGroup.emoticons);
    }

    @Override
    public final int hashCode() {
        // Seeds with groupId*31, folds in thumbnailHashId and then thumbnailUrl through
        // HashHelper.accumulateHash, and adds groupOrder. It then multiplies by 31 and adds the
        // list hash last.
        return this.emoticons.hashCode() + ((HashHelper.accumulateHash(this.thumbnailUrl, HashHelper.accumulateHash(this.thumbnailHashId, this.groupId * 31, 31), 31) + this.groupOrder) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomEmoticonsInfoEntity(groupId=");
        sb.append(this.groupId);
        sb.append(", thumbnailHashId=");
        sb.append(this.thumbnailHashId);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", groupOrder=");
        sb.append(this.groupOrder);
        sb.append(", emoticons=");
        sb.append(this.emoticons);
        sb.append(")");
        return sb.toString();
    }
}
