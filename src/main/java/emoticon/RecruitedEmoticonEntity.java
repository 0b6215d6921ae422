/*
 * Value holder pairing an int threshold with a list of StaticEmoticonEntity items. equals and
 * hashCode cover both fields, including list order.
 */
package emoticon;

import java.util.ArrayList;

public final class RecruitedEmoticonEntity {

    public final int threshold;

    public final ArrayList<StaticEmoticonEntity> emoticons;

    public RecruitedEmoticonEntity(int threshold, ArrayList emoticons) {
        this.threshold = threshold;
        this.emoticons = emoticons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Has the same layout as KarmaEmoticonEntity, but this instanceof check keeps the two
        // types unequal even when their data is identical.
        if (!(obj instanceof RecruitedEmoticonEntity)) {
            return false;
        }
        RecruitedEmoticonEntity recruitedEmoticonGroup = (RecruitedEmoticonEntity) obj;
        return this.threshold == recruitedEmoticonGroup.threshold && this.emoticons.equals(recruitedEmoticonGroup.emoticons);
    }

    @Override
    public final int hashCode() {
        // Computes threshold*31 + listHash. A threshold of 5 with an empty list gives 155 + 1 =
        // 156.
        return this.emoticons.hashCode() + (this.threshold * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecruitedEmoticonEntity(threshold=");
        sb.append(this.threshold);
        sb.append(", emoticons=");
        sb.append(this.emoticons);
        sb.append(")");
        return sb.toString();
    }
}
