package app.ui.sheets;

/** The host of a PublicTimelineLanguageSheet: it is told which public timeline language was picked. */
public interface FrameSource {
    void onLanguageSelected(String language);
}
