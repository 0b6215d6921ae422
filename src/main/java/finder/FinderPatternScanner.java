/*
 * Searches a BitMatrix for a vertical band of rows whose pixel runs match a start pattern, then
 * for a second band matching a guard pattern, and reports the corners of each band. decodeRows
 * calls findEdges twice, starting the second search from a point found by the first, and spreads
 * both four-point results into one eight-slot array. findEdges finds a matching row, climbs upward
 * and then follows the match downward, calling findRange for each row. findRange slides a window
 * of run lengths along the row and scores it with patternScore.
 */
package finder;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FinderPatternScanner {
	 public static ArrayList decodeRows(BitMatrix bitMatrix) {
	        final ArrayList candidates = new ArrayList();
	        final int width = bitMatrix.getWidth();
	        final int height = bitMatrix.getHeight();

	        // An empty matrix gives an empty list; otherwise the block below adds at most one
	        // candidate.
	        if (height <= 0) return candidates;

	      {
	            final ResultPoint[] edges = new ResultPoint[8];

	            int cursor = 0;
	            ResultPoint[] pointsA = findEdges(bitMatrix, height, width, cursor, cursor, startPattern);
	            edges[indexOrderA[0]] = pointsA[0];
	            edges[indexOrderA[1]] = pointsA[1];
	            edges[indexOrderA[2]] = pointsA[2];
	            edges[indexOrderA[3]] = pointsA[3];

	            // the guard search starts where the start pattern's first edge was found
	            int row = ((edges[4] == null) ? 0 : (int) edges[4].getY());
	            // edges[4] holds the start pattern's top-row right end (pointsA[1]), so the guard
	            // search begins on that row at that column; with no start match, both fall back to
	            // 0.
	            cursor = ((edges[4] == null) ? 0 : (int) edges[4].getX());
	            ResultPoint[] pointsB = findEdges(bitMatrix, height, width, row, cursor, guardPattern);
	            edges[indexOrderB[0]] = pointsB[0];
	            edges[indexOrderB[1]] = pointsB[1];
	            edges[indexOrderB[2]] = pointsB[2];
	            edges[indexOrderB[3]] = pointsB[3];

	            // If no expected edges found, then skip
	            if (!(edges[0] == null && edges[3] == null)) {
	                // Added when either the start's top-left or the guard's bottom-right point
	                // exists, so other slots may still be null.
	                candidates.add(edges);
	            }
	        }

	        return candidates;
	    }

	    /**
	     * findEdges returns top-left, top-right, bottom-left, bottom-right; these tables put them
	     * in slots 0, 4, 1, 5 for the start pattern and 6, 2, 7, 3 for the guard.
	     */
	    public static final int indexOrderA[] = new int[]{0, 4, 1, 5};
	    public static final int indexOrderB[] = new int[]{6, 2, 7, 3};

		/**
		 * Relative widths of alternating runs that begin with set pixels: even indexes are set
		 * runs and odd indexes unset runs, totalling 17 modules here and 18 in the guard.
		 */
		public static final int startPattern[] = new int[] {8, 1, 1, 1, 1, 1, 1, 3};

		public static final int guardPattern[] = new int[] {7, 1, 1, 3, 1, 1, 1, 2, 1};
		
	    public static int[] findRange(BitMatrix bitMatrix, int startX, int y, int width, int pattern[], int localRow[]) {
	        Arrays.fill(localRow, 0, localRow.length, 0);
	        int center = startX;
	        int errorSkip = 0;
	        // Steps left over at most three set pixels, stopping at the first unset pixel or at
	        // column 0.
	        while ((errorSkip < 3) && bitMatrix.get(center, y) && center > 0) {
	            ++errorSkip;
	            --center;
	        }
	        int l = pattern.length;
	        boolean inPattern = false;
	        int left = center;
	        int parityError = 0;
	        int x = center;
	        for (; x < width; ++x) {
	            boolean isPool = bitMatrix.get(x, y);
	            if (isPool ^ inPattern) {
	                ++localRow[parityError];
	            } else {
	                if (parityError == l - 1) {
	                    final float score = patternScore(localRow, pattern);
	                    if (score < 0.42f) {
	                        return new int[] {left, x};
	                    } else {
	                        // On a poor score the window slides by one set/unset pair: left moves
	                        // past those two runs and the remaining counts shift down, so even
	                        // indexes stay on set runs.
	                        left += localRow[0] + localRow[1];
	                        System.arraycopy(localRow, 2, localRow, 0, l - 2);
	                        localRow[l - 2] = 0;
	                        localRow[l - 1] = 0;
	                        --parityError;
	                    }
	                } else {
	                    ++parityError;
	                }
	                localRow[parityError] = 1;
	                inPattern = !inPattern;
	            }
	        }
	        if (parityError == l - 1) {
	            if (patternScore(localRow, pattern) < 0.42f) {
	                // At the end of the row x equals width, so x - 1 is the last column, whereas
	                // the in-loop return gives the first column after the match.
	                return new int[] { left, x - 1};
	            }
	        }
	        return null;
	    }

	    public static ResultPoint[] findEdges(BitMatrix bitMatrix, int height, int width, int y, int x, int pattern[]) {
	        ResultPoint[] edges = new ResultPoint[4];
	        boolean state = false;
	        int[] localRow = new int[pattern.length];
	        while (y < height) {
	            int[] range = findRange(bitMatrix, x, y, width, pattern, localRow);
	            if (range != null) {
	                state = true;
	                // go up
	                while (y > 0) {
	                    int[] previous = findRange(bitMatrix, x, y - 1, width, pattern, localRow);
	                    if (previous != null) {
	                        range = previous;
	                        --y;
	                    } else {
	                        break;
	                    }
	                }
	                edges[0] = new ResultPoint(range[0], y);
	                edges[1] = new ResultPoint(range[1], y);
	                break;
	            }
	            y += 5;
	        }
	        int rangeEnd = y + 1;
	        int[] old = null;
	        int skip = 0;
	        if (state) {
	            old = new int[] {(int) edges[0].getX(), (int) edges[1].getX()};
	            for (; (rangeEnd < height); ++rangeEnd) {
	                int[] range = findRange(bitMatrix, old[0], rangeEnd, width, pattern, localRow);
	                // A row extends the band only if both of its ends lie within 4 pixels of the
	                // previous match; up to 26 consecutive misses are tolerated before the loop
	                // stops.
	                if ((range != null) && Math.abs(old[0] - range[0]) < 5 && Math.abs(old[1] - range[1]) < 5) {
	                    old = range;
	                    skip = 0;
	                } else {
	                    if (skip > 25) {
	                        break;
	                    }
	                    ++skip;
	                }
	            }
	            // Subtracting skip + 1 lands on the last matching row, whether the loop broke
	            // after 26 misses or ran off the bottom.
	            rangeEnd -= skip + 1;
	            edges[2] = new ResultPoint(old[0], rangeEnd);
	            edges[3] = new ResultPoint(old[1], rangeEnd);
	        }
	        // Bands spanning fewer than 10 rows are dropped; when nothing matched, rangeEnd is y +
	        // 1, the span is 2, and all four points stay null.
	        if (rangeEnd - y + 1 < 10) {
	            for (int i = 0; i < 4; ++i) {
	                edges[i] = null;
	            }
	        }
	        return edges;
	    }

	    public static float patternScore(int[] pattern, int[] target) {
	        int p = pattern.length;
	        int patternSum = 0;
	        int targetSum = 0;
	        for (int i = 0; i < p; ++i) {
	            patternSum += pattern[i];
	            targetSum += target[i];
	        }
	        if (patternSum < targetSum) {
	            return java.lang.Float.POSITIVE_INFINITY;
	        }
	        // Example against startPattern: runs 17,2,2,2,2,2,2,5 sum to 34 against 17, so unit is
	        // 2 and maxVar 1.6; deviations of 1 and 1 give 2/34, about 0.06, under the 0.42
	        // cutoff.
	        final float unit = patternSum / (float) targetSum;
	        final float maxVar = 0.8f * unit;
	        float totalVar = 0;
	        for (int i = 0; i < p; ++i) {
	            int v = pattern[i];
	            float t = target[i] * unit;
	            float var = (v > t) ? (v - t) : (t - v);
	            if (var > maxVar) {
	                return java.lang.Float.POSITIVE_INFINITY;
	            }
	            totalVar += var;
	        }
	        return totalVar / patternSum;
	    }

}
