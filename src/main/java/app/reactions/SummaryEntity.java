/*
 * Reaction summary for one post: the post id and its reaction list, compared on both and hashed by
 * folding the id as Long.hashCode does.
 */
package app.reactions;

import java.util.ArrayList;

public final class SummaryEntity {
    public final long postId;
    public final ArrayList reactions;

    public SummaryEntity(long postId, ArrayList reactions) {
        this.postId = postId;
        this.reactions = reactions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SummaryEntity)) {
            return false;
        }
        SummaryEntity summaryEntity = (SummaryEntity) obj;
        // The ids are compared first, so the lists are only compared for the same post.
        return this.postId == summaryEntity.postId && this.reactions.equals(summaryEntity.reactions);
    }

    @Override
    public final int hashCode() {
        long id = this.postId;
        // For postId 7, the folded id is 7, so the hash is 217 plus the hash of the reaction list.
        return this.reactions.hashCode() + (((int) (id ^ (id >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        // The output labels postId as sylelinId.
        return "SummaryEntity(sylelinId=" + this.postId + ", reactions=" + this.reactions + ")";
    }
}
