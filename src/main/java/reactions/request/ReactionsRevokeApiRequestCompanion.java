package reactions.request;

import Id.KSerializer;

public final class ReactionsRevokeApiRequestCompanion {
    /**
     * Always returns the shared serializer; it never creates one.
     */
    public final KSerializer serializer() {
        return ReactionsRevokeApiRequestSerializer.INSTANCE;
    }
}
