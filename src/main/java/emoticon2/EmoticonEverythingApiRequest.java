/*
 * Holds a request body with two optional fields, a nullable last-modified long and a nullable
 * known-version integer, both null by default. equals, hashCode and toString cover both fields.
 * The constructor that takes a mask is the one EmoticonEverythingApiRequestSerializer calls after
 * decoding, and it nulls whichever field was absent from the input.
 */
package emoticon2;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class EmoticonEverythingApiRequest {
    public static final EmoticonEverythingApiRequestCompanion Companion = new EmoticonEverythingApiRequestCompanion();
    public final Long customLastModified;
    public final Integer staticKnownVer;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonEverythingApiRequest)) {
            return false;
        }
        EmoticonEverythingApiRequest emoticonEverythingApiRequest = (EmoticonEverythingApiRequest) obj;
        return Intrinsics.areEqual(this.customLastModified, emoticonEverythingApiRequest.customLastModified) && Intrinsics.areEqual(this.staticKnownVer, emoticonEverythingApiRequest.staticKnownVer);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Long modified = this.customLastModified;
        // A null field counts as 0, so two null fields hash to 0*31+0 = 0.
        int iHashCode = (modified == null ? 0 : modified.hashCode()) * 31;
        Integer num = this.staticKnownVer;
        return iHashCode + (num != null ? num.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmoticonEverythingApiRequest(customLastModified=" + this.customLastModified + ", staticKnownVer=" + this.staticKnownVer + ")";
    }

    /**
     * Bit 0 covers customLastModified and bit 1 covers staticKnownVer. An unset bit forces the
     * field to null whatever argument was passed, so seenFields 2 with arguments 7L and 3 gives
     * null and 3.
     */
    public EmoticonEverythingApiRequest(int seenFields, Long customLastModified, Integer staticKnownVer) {
        if ((seenFields & 1) == 0) {
            this.customLastModified = null;
        } else {
            this.customLastModified = customLastModified;
        }
        if ((seenFields & 2) == 0) {
            this.staticKnownVer = null;
        } else {
            this.staticKnownVer = staticKnownVer;
        }
    }

    public EmoticonEverythingApiRequest(Long customLastModified, Integer staticKnownVer) {
        this.customLastModified = customLastModified;
        this.staticKnownVer = staticKnownVer;
    }
}
