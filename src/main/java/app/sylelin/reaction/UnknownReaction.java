/*
 * Catch-all reaction error that ReactionViewModel returns for unrecognised codes, shared as
 * UNKNOWN. Every UnknownReaction equals every other and hashes to one fixed constant.
 */
package app.sylelin.reaction;

public final class UnknownReaction extends ReactionError {
    public static final UnknownReaction UNKNOWN = new UnknownReaction("");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UnknownReaction;
    }

    @Override
    public final int hashCode() {
        return 110649103;
    }

    @Override
    public final String toString() {
        // Prints Unknown and leaves out the message.
        return "Unknown";
    }

    public UnknownReaction(String str) {
        super(str);
    }
}
