package listeners;

import app.editor.ResponseBinder;
import app.reactions.ReactionEntity;
import app.reactions3.ReactionListener;

/**
 * The reactions row of a sylelin's response page (kind 28, target the page's ResponseBinder). Its
 * clicks go to the binder's post action listener, as SylelinActionHandler takes them: a tap posts
 * the reaction, a long press opens the reactions tab, the add button asks for a new reaction.
 */
public final class AdapterCallback implements ReactionListener {
    public final int kind;
    public final Object target;

    public AdapterCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAddReactionClick(long ownerId) {
        ((ResponseBinder) this.target).pagingSource.onItemDeleted(ownerId);
    }

    @Override
    public void onReactionClick(long ownerId, ReactionEntity reactionEntity) {
        ((ResponseBinder) this.target).pagingSource.onResponseAdded(ownerId, reactionEntity);
    }

    @Override
    public void onReactionLongClick(long ownerId, ReactionEntity reactionEntity) {
        ((ResponseBinder) this.target).pagingSource.onResponseEdited(ownerId, reactionEntity);
    }
}
