package app.provider;

import od.d_2;

/**
 * Supplies a value on demand through get.
 */
public interface ValueSupplier extends d_2, hd.a_2 {
    Object get();
}
