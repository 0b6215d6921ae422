package reload;

import app.ui.sheets.FrameSource;

/**
 * A screen whose plurks depend on the public timeline language: a language picked in the
 * language sheet reloads them.
 */
public interface ReloadListener extends FrameSource {
    void reloadPlurks(String language);

    @Override
    default void onLanguageSelected(String language) {
        reloadPlurks(language);
    }
}
