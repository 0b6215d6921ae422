package G;

/**
 * The BoxWithConstraints scope as BoxConstraintsContent reads it: the density (a) and the maximum
 * size (b: width in the upper 32 bits, height in the lower, Constraints.Infinity where unbounded;
 * read with a1.a_2).
 */
public final class r_2 {
    public final a1.c_2 a;
    public final long b;

    public r_2(a1.c_2 density, long maxSize) {
        this.a = density;
        this.b = maxSize;
    }
}
