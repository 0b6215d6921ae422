/*
 * Value holder pairing an int threshold with a list of StaticEmoticonEntity items. equals and
 * hashCode cover both fields, including list order.
 */
package emoticon;

import java.util.ArrayList;

public final class KarmaEmoticonEntity {

    public final int threshold;

    public final ArrayList<StaticEmoticonEntity> emoticons;

    public KarmaEmoticonEntity(int threshold, ArrayList emoticons) {
        this.threshold = threshold;
        this.emoticons = emoticons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Has the same layout as RecruitedEmoticonEntity, but this instanceof check keeps the two
        // types unequal even when their data is identical.
        if (!(obj instanceof KarmaEmoticonEntity)) {
            return false;
        }
        KarmaEmoticonEntity karmaEmoticonGroup = (KarmaEmoticonEntity) obj;
        return this.threshold == karmaEmoticonGroup.threshold && this.emoticons.equals(karmaEmoticonGroup.emoticons);
    }

    @Override
    public final int hashCode() {
        // Computes threshold*31 + listHash. A threshold of 10 with an empty list gives 310 + 1 =
        // 311.
        return this.emoticons.hashCode() + (this.threshold * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KarmaEmoticonEntity(threshold=");
        sb.append(this.threshold);
        sb.append(", emoticons=");
        sb.append(this.emoticons);
        sb.append(")");
        return sb.toString();
    }
}
