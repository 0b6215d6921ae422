/*
 * Returns the single PublicProfileDtoSerializer instance shared by all callers.
 */
package app.user;

import kotlinx.serialization.KSerializer;

public final class PublicProfileDtoCompanion {
    public final KSerializer serializer() {
        return PublicProfileDtoSerializer.instance;
    }
}
