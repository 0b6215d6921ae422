package app.user;

import serialization.KSerializer;

public final class PublicProfileDtoCompanion {
    /**
     * Returns the shared singleton serializer for PublicProfileDto.
     */
    public final KSerializer serializer() {
        return PublicProfileDtoSerializer.instance;
    }
}
