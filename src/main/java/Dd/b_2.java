package Dd;

/** The system property helpers of kotlinx.coroutines under their R8 name. */
public final class b_2 {
    private b_2() {
    }

    /**
     * systemProp: the int system property name, or defaultValue when it is not set; a value that is
     * no number, or lies outside minValue..maxValue, is refused.
     */
    public static int m(String name, int defaultValue, int minValue, int maxValue) {
        String text = System.getProperty(name);
        if (text == null) {
            return defaultValue;
        }
        int value;
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        if (value < minValue || value > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + "'");
        }
        return value;
    }
}
