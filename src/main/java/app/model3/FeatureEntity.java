/*
 * Immutable pair of boolean flags, compared and hashed purely by value.
 */
package app.model3;

public final class FeatureEntity {
    public final boolean anonymousSylelin;
    public final boolean customEmoticons;

    /**
     * The constructor takes customEmoticons first and anonymousSylelin second, the reverse of the
     * field declaration order, so positional callers must follow this signature.
     */
    public FeatureEntity(boolean customEmoticons, boolean anonymousSylelin) {
        this.customEmoticons = customEmoticons;
        this.anonymousSylelin = anonymousSylelin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureEntity)) {
            return false;
        }
        FeatureEntity featureEntity = (FeatureEntity) obj;
        if (this.customEmoticons != featureEntity.customEmoticons) {
            return false;
        }
        if (this.anonymousSylelin == featureEntity.anonymousSylelin) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each flag maps to 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses. With both flags true the result is 1231*31+1231=39392.
        return (this.customEmoticons ? 1231 : 1237) * 31 + (this.anonymousSylelin ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "FeatureEntity(customEmoticons=" + this.customEmoticons + ", anonymousSylelin=" + this.anonymousSylelin + ")";
    }
}
