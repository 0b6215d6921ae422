package v9;

import id.k;

import java.util.ArrayList;
import java.util.List;

/**
 * 噗文資訊列表對話框檢視介面狀態
 *
 * @property isMySylelin 是否我的噗文
 * @property isLoading 是否正在載入
 * @property selectedIndex 選擇索引
 * @property pages 頁面集合
 */
public final class SylelinInfoListDialogViewUiState {

    public final boolean isMySylelin;

    public final boolean isLoading;

    public final int selectedIndex;

    public final List pages;

    public SylelinInfoListDialogViewUiState(boolean isMySylelin, boolean isLoading, int selectedIndex, List pages) {
        k.f(pages, "pages");
        this.isMySylelin = isMySylelin;
        this.isLoading = isLoading;
        this.selectedIndex = selectedIndex;
        this.pages = pages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SylelinInfoListDialogViewUiState)) return false;
        SylelinInfoListDialogViewUiState sylelinInfoListDialogViewUiState = (SylelinInfoListDialogViewUiState) other;
        if (this.isMySylelin != sylelinInfoListDialogViewUiState.isMySylelin) return false;
        if (this.isLoading != sylelinInfoListDialogViewUiState.isLoading) return false;
        if (this.selectedIndex != sylelinInfoListDialogViewUiState.selectedIndex) return false;
        if (!k.a(this.pages, sylelinInfoListDialogViewUiState.pages)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false. Example: isMySylelin true, isLoading
        // false and index 0 give ((1231*31+1237)*31+0)*31 = 37861478, plus pages.hashCode().
        return this.pages.hashCode() + ((((((this.isMySylelin ? 1231 : 1237) * 31) + (this.isLoading ? 1231 : 1237)) * 31) + this.selectedIndex) * 31);
    }

    @Override
    public final String toString() {
        return "SylelinInfoListDialogViewUiState(isMySylelin=" + this.isMySylelin + ", isLoading=" + this.isLoading + ", selectedIndex=" + this.selectedIndex + ", pages=" + this.pages + ")";
    }

    /**
     * Each set mask bit keeps the old field instead of the argument: 2 keeps isLoading, 4 keeps
     * selectedIndex, 8 keeps pages. Bit 1 is ignored and isMySylelin is always kept. Example: mask
     * 10 keeps isLoading and pages and takes only the new selectedIndex.
     */
    public static SylelinInfoListDialogViewUiState copy$default(SylelinInfoListDialogViewUiState state, boolean isLoading, int selectedIndex, ArrayList pages, int mask) {
        boolean isMySylelin = state.isMySylelin;
        if ((mask & 2) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 4) != 0) {
            selectedIndex = state.selectedIndex;
        }
        List newPages = pages;
        if ((mask & 8) != 0) {

            newPages = state.pages;
        }
        
        k.f(newPages, "pages");
        return new SylelinInfoListDialogViewUiState(isMySylelin, isLoading, selectedIndex, newPages);
    }
}
