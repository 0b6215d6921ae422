/*
 * Builds the exponent and logarithm tables once, so that multiplication and inversion become table
 * lookups. INSTANCE is the shared copy. The zero and one fields are ScrollAwareFabHolder values
 * built over this field with a single coefficient each.
 */
package galois.field;

import T0.ScrollAwareFabHolder;

// Arithmetic in the prime field of size 929, with 3 as generator.
public final class GaloisField929 {

    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];

    public static final GaloisField929 INSTANCE = new GaloisField929();

    public final ScrollAwareFabHolder zero;
    public final ScrollAwareFabHolder one;

    public GaloisField929() {
        int x = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = x;
            // x always stays below 929, so x * 3 cannot overflow an int.
            x = (x * 3) % 929;
        }

        // The loop stops at 928 because expTable[928] is 1 again; including it would overwrite
        // logTable[1] with 928.
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new ScrollAwareFabHolder(this, new int[]{0});
        one = new ScrollAwareFabHolder(this, new int[]{1});
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }

        int logSum = logTable[a] + logTable[b];
        // logSum can reach 1854, so it wraps modulo 928. Example: multiply(3, 9) gives logs 1 + 2
        // = 3, and expTable[3] = 27.
        return expTable[logSum % 928];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }

        // Example: for a = 1 the log is 0, which selects expTable[928], and that entry is 1.
        return expTable[928 - logTable[a]];
    }
}
