package app.provider;

import od.d_2;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a value on demand through get.
 */
public interface ValueSupplier extends d_2, Function0 {
    Object get();
}
