/*
 * Paging state for a reaction list: whether more items exist, whether a load is running, the
 * loaded items and a cursor. Only items is passed to k.f in the constructor. cursor is a nullable
 * Integer, and equals and hashCode both accept null there. Equality requires all four fields to
 * match, with items and cursor compared through k.a.
 */
package v9;

import id.k;

import java.util.List;

import app.render.DrawUtils;

/**
 * 噗文資訊列表反應檢視介面狀態
 *
 * @property hasMore 是否有更多
 * @property isLoading 是否正在載入
 * @property items 項目集合
 * @property cursor 游標
 */
public final class SylelinInfoListReactionsListViewUiState {

    public final boolean hasMore;

    public final boolean isLoading;

    public final List items;

    /**
     * Nullable; a null cursor adds 0 to hashCode and equals another null cursor only as far as k.a
     * treats two nulls.
     */
    public final Integer cursor;

    public SylelinInfoListReactionsListViewUiState(boolean hasMore, boolean isLoading, List items, Integer cursor) {
        k.f(items, "items");
        this.hasMore = hasMore;
        this.isLoading = isLoading;
        this.items = items;
        this.cursor = cursor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SylelinInfoListReactionsListViewUiState)) return false;
        SylelinInfoListReactionsListViewUiState sylelinInfoListReactionsListViewUiState = (SylelinInfoListReactionsListViewUiState) other;
        if (this.hasMore != sylelinInfoListReactionsListViewUiState.hasMore) return false;
        if (this.isLoading != sylelinInfoListReactionsListViewUiState.isLoading) return false;
        if (!k.a(this.items, sylelinInfoListReactionsListViewUiState.items)) return false;
        if (!k.a(this.cursor, sylelinInfoListReactionsListViewUiState.cursor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The boolean seed uses 1231 for true and 1237 for false. For example, both flags true
        // give (1231*31+1231)*31 = 1221152, which DrawUtils.hashList then combines with items
        // using 31.
        int hashList = DrawUtils.hashList(this.items, ((((this.hasMore ? 1231 : 1237) * 31) + (this.isLoading ? 1231 : 1237)) * 31), 31);
        Integer cursor = this.cursor;
        // The null check keeps a missing cursor from throwing; a present cursor adds its int value
        // through Integer.hashCode.
        return hashList + (cursor == null ? 0 : cursor.hashCode());
    }

    @Override
    public final String toString() {
        return "SylelinInfoListReactionsListViewUiState(hasMore=" + this.hasMore + ", isLoading=" + this.isLoading + ", items=" + this.items + ", cursor=" + this.cursor + ")";
    }
}
