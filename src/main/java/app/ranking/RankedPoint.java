/*
 * A ZXing result point that also carries a float score and an integer rank, the two values
 * RankComparator sorts by.
 */
package app.ranking;

import com.google.zxing.ResultPoint;

public final class RankedPoint extends ResultPoint {

    public final float score;
    public final int rank;

    public RankedPoint(float x, float y, float score, int rank) {
        super(x, y);
        this.score = score;
        this.rank = rank;
    }
}
