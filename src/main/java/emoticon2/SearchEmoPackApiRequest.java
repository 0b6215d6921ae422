/*
 * Holds a pack search body with four optional fields: keyword, a list of emoticon hash ids, offset
 * and limit, all null by default. The static childSerializers array holds a list serializer only
 * at index 1, and SearchEmoPackApiRequestSerializer reads it from there for that element. The mask
 * constructor is used after decoding, and the other constructor takes its own mask for defaulting
 * its first two arguments.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import internal.ListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class SearchEmoPackApiRequest {
    public static final SearchEmoPackApiRequestCompanion Companion = new SearchEmoPackApiRequestCompanion();
    /**
     * Index 1 lines up with the emoticons element of the descriptor. The null entries belong to
     * elements whose serializers the serializer class names directly.
     */
    public static final KSerializer[] childSerializers = {null, new ListSerializer(StringSerializer.INSTANCE, 0), null, null};
    /**
     * This is a raw List, and its elements are decoded as strings through childSerializers[1].
     */
    public final List emoticonHashIds;
    public final String keyword;
    public final Integer limit;
    public final String offset;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchEmoPackApiRequest)) {
            return false;
        }
        SearchEmoPackApiRequest searchEmoPackApiRequest = (SearchEmoPackApiRequest) obj;
        return Intrinsics.areEqual(this.keyword, searchEmoPackApiRequest.keyword) && Intrinsics.areEqual(this.emoticonHashIds, searchEmoPackApiRequest.emoticonHashIds) && Intrinsics.areEqual(this.offset, searchEmoPackApiRequest.offset) && Intrinsics.areEqual(this.limit, searchEmoPackApiRequest.limit);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A 31-multiplier chain over keyword, list, offset and limit in that order, with each null
        // counting as 0.
        String str = this.keyword;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        List list = this.emoticonHashIds;
        int iHashCode2 = (iHashCode + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.offset;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.limit;
        return iHashCode3 + (num != null ? num.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SearchEmoPackApiRequest(keyword=" + this.keyword + ", emoticonHashIds=" + this.emoticonHashIds + ", offset=" + this.offset + ", limit=" + this.limit + ")";
    }

    /**
     * Bits 1, 2, 4 and 8 keep keyword, emoticonHashIds, offset and limit. For example, seenFields
     * 5 keeps keyword and offset and nulls the other two.
     */
    public SearchEmoPackApiRequest(int seenFields, String keyword, List emoticonHashIds, String offset, Integer limit) {
        if ((seenFields & 1) == 0) {
            this.keyword = null;
        } else {
            this.keyword = keyword;
        }
        if ((seenFields & 2) == 0) {
            this.emoticonHashIds = null;
        } else {
            this.emoticonHashIds = emoticonHashIds;
        }
        if ((seenFields & 4) == 0) {
            this.offset = null;
        } else {
            this.offset = offset;
        }
        if ((seenFields & 8) == 0) {
            this.limit = null;
        } else {
            this.limit = limit;
        }
    }

    // Bits in defaultMask select which of the first two arguments fall back to null.
    public SearchEmoPackApiRequest(String keyword, List emoticonHashIds, String offset, Integer limit, int defaultMask) {
        // defaultMask 3 nulls both keyword and emoticonHashIds whatever was passed. offset and
        // limit are always taken as given.
        keyword = (defaultMask & 1) != 0 ? null : keyword;
        emoticonHashIds = (defaultMask & 2) != 0 ? null : emoticonHashIds;
        this.keyword = keyword;
        this.emoticonHashIds = emoticonHashIds;
        this.offset = offset;
        this.limit = limit;
    }
}
