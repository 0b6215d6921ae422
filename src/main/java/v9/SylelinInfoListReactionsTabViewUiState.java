/*
 * Header state for one reaction tab: hashId, emoticonUrl and a count. The two strings are passed
 * to k.f in the constructor. Equality compares hashId, emoticonUrl and count in that order, and
 * hashCode and toString use the same three fields.
 */
package v9;

import app.core.HashHelper;

import id.k;

/**
 * 噗文資訊列表反應分頁檢視介面狀態
 *
 * @property hashId 表情圖示識別碼
 * @property emoticonUrl 表情圖示網址
 * @property count 數量
 */
public final class SylelinInfoListReactionsTabViewUiState {

    public final String hashId;

    public final String emoticonUrl;

    public final int count;

    public SylelinInfoListReactionsTabViewUiState(String hashId, String emoticonUrl, int count) {
        k.f(hashId, "hashId");
        k.f(emoticonUrl, "emoticonUrl");
        this.hashId = hashId;
        this.emoticonUrl = emoticonUrl;
        // count is stored as given, so zero or negative counts are kept unchanged.
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SylelinInfoListReactionsTabViewUiState)) return false;
        SylelinInfoListReactionsTabViewUiState sylelinInfoListReactionsTabViewUiState = (SylelinInfoListReactionsTabViewUiState) other;
        if (!k.a(this.hashId, sylelinInfoListReactionsTabViewUiState.hashId)) return false;
        if (!k.a(this.emoticonUrl, sylelinInfoListReactionsTabViewUiState.emoticonUrl)) return false;
        if (this.count != sylelinInfoListReactionsTabViewUiState.count) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashId's hash times 31 seeds HashHelper.addHash with emoticonUrl, and count is added
        // without a multiply. Two tabs that differ only by counts 1 and 2 therefore hash exactly
        // one apart.
        return HashHelper.addHash(this.emoticonUrl, this.hashId.hashCode() * 31, 31) + this.count;
    }

    @Override
    public final String toString() {
        // The builder holds every label plus hashId and emoticonUrl; HashHelper.appendInt then
        // adds count and the closing parenthesis.
        return HashHelper.appendInt(new StringBuilder("SylelinInfoListReactionsTabViewUiState(hashId=").append(this.hashId).append(", emoticonUrl=").append(this.emoticonUrl).append(", count="), this.count, ")");
    }
}
