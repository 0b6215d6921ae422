/*
 * An immutable value of four fields. Equality compares hashId, keyword, url and isEnabled, and the
 * hash combines them in that same order.
 */
package app.emoticon;

import app.core.HashHelper;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

public final class SelectedEmoticon {
    public final String hashId;
    public final String keyword;
    public final boolean isEnabled;
    public final String url;

    /**
     * Arguments come in the order hashId, keyword, url, isEnabled. All three strings must be
     * non-null, and they are checked before any field is set.
     */
    public SelectedEmoticon(String hashId, String keyword, String url, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(url, "url");
        this.hashId = hashId;
        this.keyword = keyword;
        this.url = url;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectedEmoticon)) {
            return false;
        } else {
            SelectedEmoticon emoticon = (SelectedEmoticon) other;
            if (!Intrinsics.areEqual(this.hashId, emoticon.hashId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.keyword, emoticon.keyword)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, emoticon.url)) {
                return false;
            } else {
                return this.isEnabled == emoticon.isEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts as hashId's hash times 31. Keyword and url are then folded in through
        // HashHelper.hashStep with factor 31, and finally 1231 is added for true or 1237 for
        // false, the Boolean.hashCode values.
        int hash = this.hashId.hashCode() * 31;
        int keywordHash = HashHelper.hashStep(this.keyword, hash, 31);
        int enabledHash;
        if (this.isEnabled) {
            enabledHash = 1231;
        } else {
            enabledHash = 1237;
        }

        return HashHelper.hashStep(this.url, keywordHash, 31) + enabledHash;
    }

    @Override
    public final String toString() {
        return n2_2.k(new StringBuilder("SelectedEmoticon(hashId=").append(this.hashId).append(", keyword=").append(this.keyword)
                .append(", url=").append(this.url).append(", isEnabled="), this.isEnabled, ")");
    }
}
