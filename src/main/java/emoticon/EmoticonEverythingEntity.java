/*
 * Top-level pair of the custom and static emoticon collections, compared and hashed from both
 * parts.
 */
package emoticon;

import id.k;

public final class EmoticonEverythingEntity {

    public final CustomEmoticonEverythingEntity customEmoticonEverythingEntity;

    public final StaticEmoticonEverythingEntity staticEmoticonEverythingEntity;

    /**
     * Both references are stored as given, so later changes to the lists inside them show through
     * this object's equals and hashCode.
     */
    public EmoticonEverythingEntity(CustomEmoticonEverythingEntity customEmoticonEverythingEntity, StaticEmoticonEverythingEntity staticEmoticonEverythingEntity) {
        this.customEmoticonEverythingEntity = customEmoticonEverythingEntity;
        this.staticEmoticonEverythingEntity = staticEmoticonEverythingEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonEverythingEntity)) {
            return false;
        }
        EmoticonEverythingEntity emoticonEverything = (EmoticonEverythingEntity) obj;
        return k.a(this.customEmoticonEverythingEntity, emoticonEverything.customEmoticonEverythingEntity) && k.a(this.staticEmoticonEverythingEntity, emoticonEverything.staticEmoticonEverythingEntity);
    }

    @Override
    public final int hashCode() {
        // Computes customHash*31 + staticHash. Take a custom part with an empty list and a null
        // lastModified (hash 31), and a static part with four empty lists and a null version (hash
        // 954304). The result is 961 + 954304 = 955265.
        return this.staticEmoticonEverythingEntity.hashCode() + (this.customEmoticonEverythingEntity.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmoticonEverythingEntity(customEmoticonEverythingEntity=");
        sb.append(this.customEmoticonEverythingEntity);
        sb.append(", staticEmoticonEverythingEntity=");
        sb.append(this.staticEmoticonEverythingEntity);
        sb.append(")");
        return sb.toString();
    }
}
