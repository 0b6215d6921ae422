/*
 * Gives static access to the single ReactionUsersDtoSerializer instance through serializer().
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;

public final class ReactionUsersDtoCompanion {
    public ReactionUsersDtoCompanion() {

    }

    public final KSerializer serializer() {
        return ReactionUsersDtoSerializer.INSTANCE;
    }
}
