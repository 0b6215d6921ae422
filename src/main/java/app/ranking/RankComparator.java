/*
 * Orders detected points by rank and by how far their score lies from a fixed target, with mode
 * picking the rule; both arguments must be RankedPoint or the casts throw ClassCastException.
 */
package app.ranking;

import java.io.Serializable;
import java.util.Comparator;

public final class RankComparator implements Serializable, Comparator {

    public final int mode;

    public final float target;

    public RankComparator(int mode, float target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Higher rank first; on equal rank the score closer to the target comes first
                RankedPoint point = (RankedPoint) first;
                RankedPoint otherPoint = (RankedPoint) second;
                int otherRank = otherPoint.rank;
                int rank = point.rank;
                if (otherRank == rank) {
                    // Example with target 1.0 and equal ranks: this point at 0.8 and the other at
                    // 1.5 give distances 0.2 and 0.5, so the result is -1 and the first point
                    // sorts ahead.
                    float otherDistance = Math.abs(otherPoint.score - this.target);
                    float distance = Math.abs(point.score - this.target);
                    if (otherDistance < distance) {
                        return 1;
                    }
                    return otherDistance == distance ? 0 : -1;
                }
                return otherRank - rank;
            default:
                // Any other mode ignores rank and puts the point whose score lies farther from the
                // target first: with target 1.0, first score 0.8 and second 1.5 yield 1, so the
                // 1.5 point leads.
                RankedPoint firstPoint = (RankedPoint) first;
                float otherScore = ((RankedPoint) second).score;
                float target = this.target;
                float otherGap = Math.abs(otherScore - target);
                float gap = Math.abs(firstPoint.score - target);
                if (otherGap < gap) {
                    return -1;
                }
                return otherGap == gap ? 0 : 1;
        }
    }
}
