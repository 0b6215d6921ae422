/*
 * Value holder for the custom emoticon collection: a list of emoticon groups plus an optional
 * lastModified stamp, compared and hashed field by field.
 */
package emoticon;

import id.k;

import java.util.ArrayList;

public final class CustomEmoticonEverythingEntity {

    /**
     * Groups are kept in list order, and equals and hashCode depend on that order through
     * ArrayList's own equals and hashCode.
     */
    public final ArrayList<CustomEmoticonsInfoEntity> customEmoticonsInfo;

    /**
     * Nullable; hashCode maps null to 0.
     */
    public final Long lastModified;

    public CustomEmoticonEverythingEntity(ArrayList customEmoticonsInfo, Long lastModified) {
        this.customEmoticonsInfo = customEmoticonsInfo;
        this.lastModified = lastModified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomEmoticonEverythingEntity)) {
            return false;
        }
        CustomEmoticonEverythingEntity customEmoticonEverything = (CustomEmoticonEverythingEntity) obj;
        return this.customEmoticonsInfo.equals(customEmoticonEverything.customEmoticonsInfo) && k.a(this.lastModified, customEmoticonEverything.lastModified);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.customEmoticonsInfo.hashCode() * 31;
        Long l = this.lastModified;
        // For an empty list (hash 1) and a null lastModified, this yields 1*31+0 = 31. A
        // lastModified of 5L gives 36 instead.
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomEmoticonEverythingEntity(customEmoticonsInfo=");
        sb.append(this.customEmoticonsInfo);
        sb.append(", lastModified=");
        sb.append(this.lastModified);
        sb.append(")");
        return sb.toString();
    }
}
