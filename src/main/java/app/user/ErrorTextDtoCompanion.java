/*
 * Hands out the shared ErrorTextDtoSerializer singleton, so every caller uses one descriptor.
 */
package app.user;

import kotlinx.serialization.KSerializer;

public final class ErrorTextDtoCompanion {
    public final KSerializer serializer() {
        return ErrorTextDtoSerializer.instance;
    }
}
