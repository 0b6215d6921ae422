/*
 * Reactions page state: a header tab, a list of tabs and a selected index. Every field is final,
 * so withSelectedIndex derives a new state that keeps the old tab and tabs and changes only the
 * index. Equality compares tab and tabs through k.a and the index directly, and hashCode combines
 * all three.
 */
package v9;

import id.k;

import java.util.List;

/**
 * 反應頁面檢視介面狀態
 *
 * @property tab 分頁
 * @property selectedIndex 選擇索引
 * @property tabs 分頁集合
 */
public final class ReactionsPageViewUiState extends PageViewUiState {

    public final SylelinInfoListTabViewUiState tab;

    public final int selectedIndex;

    public final List tabs;

    public ReactionsPageViewUiState(SylelinInfoListTabViewUiState tab, int selectedIndex, List tabs) {
        super();
        k.f(tab, "tab");
        k.f(tabs, "tabs");
        this.tab = tab;
        this.selectedIndex = selectedIndex;
        this.tabs = tabs;
    }

    /**
     * 以新的選擇索引複製狀態
     */
    public static ReactionsPageViewUiState withSelectedIndex(ReactionsPageViewUiState state, int selectedIndex) {
        // Shares the same tab object and tabs list with the source state instead of copying them.
        // selectedIndex is not checked against tabs.size(), so any int is accepted, including
        // negative values.
        SylelinInfoListTabViewUiState tab = state.tab;
        k.f(tab, "tab");
        List tabs = state.tabs;
        k.f(tabs, "tabs");
        return new ReactionsPageViewUiState(tab, selectedIndex, tabs);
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
        if (!(other instanceof ReactionsPageViewUiState)) return false;
        ReactionsPageViewUiState reactionsPageViewUiState = (ReactionsPageViewUiState) other;
        if (!k.a(this.tab, reactionsPageViewUiState.tab)) return false;
        if (this.selectedIndex != reactionsPageViewUiState.selectedIndex) return false;
        if (!k.a(this.tabs, reactionsPageViewUiState.tabs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: tab hash 1, selectedIndex 2 and tabs hash 3 give (1*31+2)*31+3 = 1026.
        return this.tabs.hashCode() + ((this.tab.hashCode() * 31) + this.selectedIndex) * 31;
    }

    @Override
    public final String toString() {
        return "ReactionsPageViewUiState(tab=" + this.tab + ", selectedIndex=" + this.selectedIndex + ", tabs=" + this.tabs + ")";
    }
}
