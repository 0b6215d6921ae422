/*
 * Returns the single shared ReactionDtoSerializer instance for ReactionDto.
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;

public final class ReactionDtoCompanion {
    public final KSerializer serializer() {
        return ReactionDtoSerializer.INSTANCE;
    }
}
