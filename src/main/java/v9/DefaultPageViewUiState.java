/*
 * Default page state that pairs a tab header with an ArrayList of items, and returns the tab
 * through getTab as every PageViewUiState does. Two states are equal only when both the tab and
 * the items match, and hashCode and toString are built from the same two fields.
 */
package v9;

import java.util.ArrayList;

/**
 * 預設頁面檢視介面狀態
 *
 * @property tab 分頁
 * @property items 項目
 */
public final class DefaultPageViewUiState extends PageViewUiState {

    public final SylelinInfoListTabViewUiState tab;

    public final ArrayList items;

    public DefaultPageViewUiState(SylelinInfoListTabViewUiState sylelinInfoListTabViewUiState, ArrayList arrayList) {
        this.tab = sylelinInfoListTabViewUiState;
        this.items = arrayList;
    }

    /**
     * 取得分頁
     *
     * @return 分頁
     */
    @Override
    public final SylelinInfoListTabViewUiState getTab() {
        return this.tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DefaultPageViewUiState)) return false;
        DefaultPageViewUiState defaultPageViewUiState = (DefaultPageViewUiState) other;
        // The constructor does no null checks, so a null tab or items throws NullPointerException
        // here. Items compare with ArrayList.equals, element by element in order.
        if (!this.tab.equals(defaultPageViewUiState.tab)) return false;
        if (!this.items.equals(defaultPageViewUiState.items)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination of the two fields: for example, tab hash 2 and items hash
        // 5 give 2*31+5 = 67.
        return this.items.hashCode() + (this.tab.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DefaultPageViewUiState(tab=" + this.tab + ", items=" + this.items + ")";
    }
}
