/*
 * Immutable value for one emoticon image. The constructor rejects a null keyword, url or hashId,
 * and isEnabled is a plain flag. equals compares all four fields, and hashCode folds keyword, url,
 * hashId and then isEnabled with factor 31 through HashHelper.combine. toString labels the value
 * EmoticonSelectorImageUiState.
 */
package emoticon;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

import app.core.HashHelper;

public final class EmoticonImageUiState {
    public final String keyword;
    public final boolean isEnabled;
    public final String url;
    public final String hashId;

    /**
     * Argument order is keyword, url, hashId, then isEnabled, which differs from the field
     * declaration order.
     */
    public EmoticonImageUiState(String str, String str2, String str3, boolean z) {
        Intrinsics.checkNotNullParameter(str, "keyword");
        Intrinsics.checkNotNullParameter(str2, "url");
        Intrinsics.checkNotNullParameter(str3, "hashId");
        this.keyword = str;
        this.url = str2;
        this.hashId = str3;
        this.isEnabled = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonImageUiState)) {
            return false;
        }
        EmoticonImageUiState emoticonImageUiState = (EmoticonImageUiState) obj;
        return Intrinsics.areEqual(this.keyword, emoticonImageUiState.keyword) && Intrinsics.areEqual(this.url, emoticonImageUiState.url) && Intrinsics.areEqual(this.hashId, emoticonImageUiState.hashId) && this.isEnabled == emoticonImageUiState.isEnabled;
    }

    public int hashCode() {
        int hash = this.keyword.hashCode() * 31;
        // The boolean adds 1231 for true and 1237 for false, the constants Boolean.hashCode uses,
        // so two states that differ only in isEnabled have hashes 6 apart.
        return HashHelper.combine(this.hashId, HashHelper.combine(this.url, hash, 31), 31) + (this.isEnabled ? 1231 : 1237);
    }

    public String toString() {
        return n2_2.k(new StringBuilder("EmoticonSelectorImageUiState(keyword=").append(this.keyword).append(", url=").append(this.url)
                .append(", hashId=").append(this.hashId).append(", isEnabled="), this.isEnabled, ")");
    }
}
