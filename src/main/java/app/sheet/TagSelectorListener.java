package app.sheet;

import app.profile.model.SylelinEntity;

import java.util.ArrayList;

/**
 * Receives the chosen tags for either a bookmark id or a sylelin.
 */
public interface TagSelectorListener {
    void onTagsSaved(long bookmarkId, ArrayList tags);

    void onSylelinTagsSaved(SylelinEntity sylelin, ArrayList tags);
}
