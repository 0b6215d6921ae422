/*
 * Implements EmoticonSource only by holding the given ReactionApi in a public final field.
 */
package app.data.filter;

import app.reaction.ReactionApi;

public final class EmoticonSourceImpl implements EmoticonSource {

    public final ReactionApi sourceHolder;

    public EmoticonSourceImpl(ReactionApi reactionApi) {
        this.sourceHolder = reactionApi;
    }
}
