/*
 * Title and count for one tab header. title is passed to k.f, and both fields take part in
 * equality, hashing and toString.
 */
package v9;

import id.k;

/**
 * 噗文資訊列表分頁檢視介面狀態
 *
 * @property title 標題
 * @property count 數量
 */
public final class SylelinInfoListTabViewUiState {

    public final String title;

    public final int count;

    public SylelinInfoListTabViewUiState(String title, int count) {
        k.f(title, "title");
        this.title = title;
        // count is stored unchecked, so any int, including zero or a negative value, is kept.
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SylelinInfoListTabViewUiState)) return false;
        SylelinInfoListTabViewUiState sylelinInfoListTabViewUiState = (SylelinInfoListTabViewUiState) other;
        if (!k.a(this.title, sylelinInfoListTabViewUiState.title)) return false;
        if (this.count != sylelinInfoListTabViewUiState.count) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title "A" hashes to 65, so count 3 gives 65*31+3 = 2018.
        return (this.title.hashCode() * 31) + this.count;
    }

    @Override
    public final String toString() {
        return "SylelinInfoListTabViewUiState(title=" + this.title + ", count=" + this.count + ")";
    }
}
