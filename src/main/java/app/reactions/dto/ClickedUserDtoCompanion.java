/*
 * Returns the single ClickedUserDtoSerializer, reached through ClickedUserDto.Companion.
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;

public final class ClickedUserDtoCompanion {
    public final KSerializer serializer() {
        return ClickedUserDtoSerializer.INSTANCE;
    }
}
