package v9;

/**
 * 頁面檢視介面狀態
 */
public abstract class PageViewUiState {

    /**
     * 取得分頁
     */
    public abstract SylelinInfoListTabViewUiState getTab();
}
