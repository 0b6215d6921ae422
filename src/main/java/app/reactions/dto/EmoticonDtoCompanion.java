/*
 * Returns the single shared EmoticonDtoSerializer instance for EmoticonDto.
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;

public final class EmoticonDtoCompanion {
    public final KSerializer serializer() {
        return EmoticonDtoSerializer.INSTANCE;
    }
}
