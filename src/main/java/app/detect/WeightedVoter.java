package app.detect;

import com.google.zxing.oned.OneDReader;

/**
 * Subclasses share these fixed-size scratch arrays; only the static helpers below read or change
 * counts.
 */
public abstract class WeightedVoter extends OneDReader {
    public final int[] pairCounts = new int[4];
    public final int[] binCounts = new int[8];
    public final float[] weights = new float[4];
    public final float[] distances = new float[4];
    /**
     * Each half array has half of binCounts' length, so 4 entries.
     */
    public final int[] leftCounts = new int[binCounts.length / 2];
    public final int[] rightCounts = new int[binCounts.length / 2];

    // Decrements the count whose value is the smallest.
    public static void decrementLeast(int[] counts, float[] values) {
        // With tied values the lowest index is kept, since only a strictly smaller value replaces
        // it. values must be at least as long as counts, and an empty values array throws.
        int leastIdx = 0;
        float leastVal = values[0];
        for (int idx = 1; idx < counts.length; idx++) {
            if (values[idx] < leastVal) {
                leastIdx = idx;
                leastVal = values[idx];
            }
        }
        counts[leastIdx]--;
    }

    // True when the first two counts make up the expected share of the total
    // and no count is ten times the smallest one or more.
    public static boolean isBalanced(int[] counts) {
        int leftSum = counts[0] + counts[1];
        int rightSum = counts[2] + counts[3];
        float leftRatio = leftSum / (float) (leftSum + rightSum);
        // When both sums are zero the ratio is NaN, which fails this test and returns false.
        if (!(leftRatio >= 0.7916667f && leftRatio <= 0.89285713f)) {
            return false;
        }
        int minCount = Integer.MAX_VALUE;
        int maxCount = Integer.MIN_VALUE;
        for (int count : counts) {
            if (count > maxCount) {
                maxCount = count;
            }
            if (count < minCount) {
                minCount = count;
            }
        }
        // If the counts are not negative, any zero count makes this false.
        return maxCount < minCount * 10;
    }

    // Increments the count whose value is the greatest.
    public static void incrementGreatest(int[] counts, float[] values) {
        // With tied values the lowest index is kept, since only a strictly greater value replaces
        // it.
        int greatestIdx = 0;
        float greatestVal = values[0];
        for (int idx = 1; idx < counts.length; idx++) {
            if (values[idx] > greatestVal) {
                greatestIdx = idx;
                greatestVal = values[idx];
            }
        }
        counts[greatestIdx]++;
    }
}
