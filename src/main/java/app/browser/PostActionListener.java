/*
 * Callbacks for actions on timeline posts. Most methods receive the affected SylelinEntity,
 * onItemDeleted and onItemRead take only an id, onRefresh takes nothing, and the response methods
 * pair a post id with the reaction added or edited.
 */
package app.browser;

import app.profile.model.SylelinEntity;

import app.reactions.ReactionEntity;

public interface PostActionListener {

    void onItemDeleted(long id);

    void onItemFavorited(SylelinEntity item);

    void onItemHidden(SylelinEntity item);

    void onItemMuted(SylelinEntity item);

    void onItemPinned(SylelinEntity item);

    void onItemReported(SylelinEntity item);

    void onItemShared(SylelinEntity item);

    void onItemUnfavorited(SylelinEntity item);

    void onItemRefreshed(SylelinEntity item);

    void onRefresh();

    void onItemExpanded(SylelinEntity item);

    void onItemRead(long id);

    void onResponseAdded(long itemId, ReactionEntity item);

    void onResponseEdited(long itemId, ReactionEntity item);
}
