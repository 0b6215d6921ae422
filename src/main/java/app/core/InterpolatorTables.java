/*
 * Builds lookup tables in a static initializer that map an even fraction of arc length back to the
 * parameter along a quarter ellipse. A mode key per keyframe picks the arc variant. For each pair
 * of neighbouring keyframes, every (x, y) pair in their values becomes one segment with a
 * 101-entry table. With the arrays as written, all zero, the single pass picks mode 3 and every
 * table stays zero; DEFAULT_VALUE is the only field.
 */
package app.core;

import A.e_2;
import A.v_2;

import java.util.Arrays;

/**
 * Precomputes arc-length lookup tables for a single default arc when the class is loaded.
 */
public abstract class InterpolatorTables {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int[] modes = new int[2];
        float[] times = new float[2];
        float[][] values = {new float[2], new float[2]};
        v_2[][] arcs = new v_2[1][];
        int lastMode = 1;
        int mode = 1;
        int next;
        // Each pass handles the keyframe pair (index, index + 1); the bound of one means a single
        // pair, and next also serves as the later keyframe.
        for (int index = 0; index < 1; index = next) {
            // Key 0 gives mode 3; keys 1 and 2 set both mode and lastMode to themselves; key 3
            // flips lastMode between 1 and 2 and uses it; keys 4 and 5 pass through; any other key
            // keeps the previous mode.
            int modeKey = modes[index];
            if (modeKey != 0) {
                if (modeKey != 1) {
                    if (modeKey != 2) {
                        if (modeKey != 3) {
                            if (modeKey != 4) {
                                if (modeKey == 5) {
                                    mode = 5;
                                }
                            } else {
                                mode = 4;
                            }
                        } else {
                            if (lastMode == 1) {
                                lastMode = 2;
                            } else {
                                lastMode = 1;
                            }
                            mode = lastMode;
                        }
                    } else {
                        lastMode = 2;
                        mode = 2;
                    }
                } else {
                    lastMode = 1;
                    mode = 1;
                }
            } else {
                mode = 3;
            }
            float[] start = values[index];
            next = index + 1;
            float[] end = values[next];
            float startTime = times[index];
            float endTime = times[next];
            int half = start.length / 2;
            // Segment count is the number of (x, y) pairs rounded up, so the two values per
            // keyframe here give one segment.
            int count = start.length % 2 + half;
            v_2[] segments = new v_2[count];
            for (int segment = 0; segment < count; segment++) {
                int xIndex = segment * 2;
                float x1 = start[xIndex];
                int yIndex = xIndex + 1;
                float y1 = start[yIndex];
                float x2 = end[xIndex];
                float y2 = end[yIndex];
                v_2 arc = new v_2();
                float dx = x2 - x1;
                float dy = y2 - y1;
                arc.a = new float[101];
                // Mode 3, or endpoints closer than 0.001 on either axis, skips the curve and
                // leaves the table all zero.
                if (mode != 3 && !(Math.abs(dx) < 0.001F) && !(Math.abs(dy) < 0.001F)) {
                    float negatedDy = y1 - y2;
                    float[] lengths = e_2.i;
                    float steps = 90;
                    float previousY = negatedDy;
                    int step = 1;
                    float total = 0.0F;
                    float previousX = 0.0F;
                    // Accumulate the length of a quarter ellipse sampled at 90 steps.
                    while (true) {
                        double angle = (float) Math.toRadians(step * 90.0 / 90);
                        float sin = (float) Math.sin(angle);
                        float cos = (float) Math.cos(angle);
                        float pointX = sin * dx;
                        float pointY = cos * negatedDy;
                        total += (float) Math.hypot(pointX - previousX, pointY - previousY);
                        lengths[step] = total;
                        if (step == 90) {
                            break;
                        }
                        step++;
                        previousY = pointY;
                        previousX = pointX;
                    }
                    int normalizeIndex = 1;
                    // Dividing by the total turns lengths[1..90] into fractions ending at 1;
                    // lengths[0] is not written here and is taken from e_2.i as it stands.
                    while (true) {
                        lengths[normalizeIndex] /= total;
                        if (normalizeIndex == 90) {
                            break;
                        }
                        normalizeIndex++;
                    }
                    float[] lut = arc.a;
                    int length = lut.length;
                    // Each entry i inverts the table: it finds where the arc-length fraction
                    // reaches i/100 and stores that sample position as a fraction of 90 steps.
                    for (int i = 0; i < length; i++) {
                        float fraction = i / 100.0F;
                        int found = Arrays.binarySearch(lengths, 0, 91, fraction);
                        // An exact hit at step k gives k/90, and -1 means i/100 lies below
                        // lengths[0], which gives 0.
                        if (found >= 0) {
                            lut[i] = found / steps;
                        } else if (found == -1) {
                            lut[i] = 0.0F;
                        } else {
                            // Otherwise the fraction lies between lengths[lower] and lengths[lower
                            // + 1] and is interpolated; for example found = -46 gives lower 44,
                            // and with lengths 0.49 and 0.51 the fraction 0.5 maps to (0.01/0.02 +
                            // 44)/90 ≈ 0.494.
                            int insertion = -found;
                            int lower = insertion - 2;
                            float lowerLength = lengths[lower];
                            lut[i] = ((fraction - lowerLength) / (lengths[insertion - 1] - lowerLength) + lower) / steps;
                        }
                    }
                } else {
                    Math.hypot(dy, dx);
                }
                segments[segment] = arc;
            }
            arcs[index] = segments;
        }
    }
}
