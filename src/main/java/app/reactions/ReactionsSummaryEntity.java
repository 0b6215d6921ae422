/*
 * Wraps a list of summaries and compares, hashes and prints by that list alone.
 */
package app.reactions;

import java.util.List;

public final class ReactionsSummaryEntity {
    /**
     * Stored as Object, but the constructor only accepts a List.
     */
    public final Object summaries;

    public ReactionsSummaryEntity(List summaries) {
        this.summaries = summaries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionsSummaryEntity)) {
            return false;
        }
        // equals and hashCode both call methods on summaries directly, so a null list makes them
        // throw.
        return this.summaries.equals(((ReactionsSummaryEntity) obj).summaries);
    }

    @Override
    public final int hashCode() {
        return this.summaries.hashCode();
    }

    @Override
    public final String toString() {
        return "ReactionsSummaryEntity(summaries=" + this.summaries + ")";
    }
}
