package collections;

/** The initial capacity Kotlin gives a hash map or set for an expected size (mapCapacity). */
public final class MapSizing {
    private MapSizing() {
    }

    /** Enough room for expectedSize entries at the default load factor of 0.75. */
    public static int capacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
