/*
 * A single callback for a join button tap. AnchoredPopup keeps one as its listener.
 */
package app.forum.article;

public interface JoinButtonListener {
    void onJoinButtonClick();
}
