package reactions.request;

import Id.KSerializer;

public final class ReactionsSummaryApiRequestCompanion {
    /**
     * Always returns the shared serializer; it never creates one.
     */
    public final KSerializer serializer() {
        return ReactionsSummaryApiRequestSerializer.INSTANCE;
    }
}
