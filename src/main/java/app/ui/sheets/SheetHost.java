package app.ui.sheets;

/**
 * The host of a PublicTimelineLanguageSheet as the anonymous timeline names it: search loads the
 * timeline again once a public timeline language is picked (and stored by the sheet).
 */
public interface SheetHost extends FrameSource {
    void search(String language);

    @Override
    default void onLanguageSelected(String language) {
        search(language);
    }
}
