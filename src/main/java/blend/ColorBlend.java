package blend;

/** The colour helpers' shared scratch space. */
public final class ColorBlend {
    /** A scratch XYZ triple for each thread, so colour conversions need not allocate. */
    public static final ThreadLocal<double[]> TEMP_XYZ = new ThreadLocal<>();

    private ColorBlend() {
    }
}
