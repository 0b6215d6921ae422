package app.sheetanim;

/**
 * The pull-to-refresh indicator of a list while its page loads; hide() ends it once the page is
 * in (ChatPagerFragment hands its GifRefreshLayout's finishRefreshing).
 */
public interface SheetAnimator {
    void hide();
}
