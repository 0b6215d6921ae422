package app.home;

/** Told by the main screen's bottom bar which page to show; the editor tab is not a page. */
public interface ToolbarListener {
    void onTabSelected(int index);
}
