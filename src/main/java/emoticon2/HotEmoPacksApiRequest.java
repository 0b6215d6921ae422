/*
 * Holds the paging fields of a hot-packs request: an optional string offset and an optional
 * integer limit, both null by default. equals, hashCode and toString take offset first and limit
 * second, matching the serializer's element indices 0 and 1.
 */
package emoticon2;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class HotEmoPacksApiRequest {
    public static final HotEmoPacksApiRequestCompanion Companion = new HotEmoPacksApiRequestCompanion();
    public final Integer limit;
    public final String offset;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotEmoPacksApiRequest)) {
            return false;
        }
        HotEmoPacksApiRequest hotEmoPacksApiRequest = (HotEmoPacksApiRequest) obj;
        return Intrinsics.areEqual(this.offset, hotEmoPacksApiRequest.offset) && Intrinsics.areEqual(this.limit, hotEmoPacksApiRequest.limit);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.offset;
        // The hash is 31 times the offset hash plus the limit hash, with null counting as 0.
        // Offset "a" and limit null give 97*31 = 3007.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.limit;
        return iHashCode + (num != null ? num.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HotEmoPacksApiRequest(offset=" + this.offset + ", limit=" + this.limit + ")";
    }

    /**
     * Bit 0 keeps offset and bit 1 keeps limit, and an unset bit forces null. For example,
     * seenFields 1 keeps the offset and nulls limit.
     */
    public HotEmoPacksApiRequest(int seenFields, String offset, Integer limit) {
        if ((seenFields & 1) == 0) {
            this.offset = null;
        } else {
            this.offset = offset;
        }
        if ((seenFields & 2) == 0) {
            this.limit = null;
        } else {
            this.limit = limit;
        }
    }

    public HotEmoPacksApiRequest(String offset, Integer limit) {
        this.offset = offset;
        this.limit = limit;
    }
}
