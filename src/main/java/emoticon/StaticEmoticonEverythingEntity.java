/*
 * Value holder for the static emoticon collection: a plain list, karma-threshold groups,
 * recruited-threshold groups, a random list and an optional version number. equals compares the
 * four lists element by element in order and then compares the version. hashCode folds the fields
 * in the same order.
 */
package emoticon;

import id.k;

import java.util.ArrayList;

public final class StaticEmoticonEverythingEntity {

    public final ArrayList<StaticEmoticonEntity> appEmoticons;

    public final ArrayList<KarmaEmoticonEntity> karmaEmoticons;

    public final ArrayList<RecruitedEmoticonEntity> recruitedEmoticons;

    public final ArrayList<StaticEmoticonEntity> randomEmoticons;

    /**
     * Nullable; hashCode counts null as 0.
     */
    public final Integer version;

    /**
     * The lists are stored as passed, so a caller that keeps and later mutates them changes this
     * object's equality and hash.
     */
    public StaticEmoticonEverythingEntity(ArrayList appEmoticons, ArrayList karmaEmoticons, ArrayList recruitedEmoticons, ArrayList randomEmoticons, Integer version) {
        this.appEmoticons = appEmoticons;
        this.karmaEmoticons = karmaEmoticons;
        this.recruitedEmoticons = recruitedEmoticons;
        this.randomEmoticons = randomEmoticons;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticEmoticonEverythingEntity)) {
            return false;
        }
        StaticEmoticonEverythingEntity staticEmoticonEverything = (StaticEmoticonEverythingEntity) obj;
        return this.appEmoticons.equals(staticEmoticonEverything.appEmoticons) && this.karmaEmoticons.equals(staticEmoticonEverything.karmaEmoticons) && this.recruitedEmoticons.equals(staticEmoticonEverything.recruitedEmoticons) && this.randomEmoticons.equals(staticEmoticonEverything.randomEmoticons) && k.a(this.version, staticEmoticonEverything.version);
    }

    @Override
    public final int hashCode() {
        // Folds each list hash with factor 31 in declaration order. Four empty lists (hash 1 each)
        // give ((1*31+1)*31+1)*31+1 = 30784, which times 31 is 954304. A null version then adds 0.
        int hashCode = (this.randomEmoticons.hashCode() + ((this.recruitedEmoticons.hashCode() + ((this.karmaEmoticons.hashCode() + (this.appEmoticons.hashCode() * 31)) * 31)) * 31)) * 31;
        Integer num = this.version;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StaticEmoticonEverythingEntity(appEmoticons=");
        sb.append(this.appEmoticons);
        sb.append(", karmaEmoticons=");
        sb.append(this.karmaEmoticons);
        sb.append(", recruitedEmoticons=");
        sb.append(this.recruitedEmoticons);
        sb.append(", randomEmoticons=");
        sb.append(this.randomEmoticons);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(")");
        return sb.toString();
    }
}
