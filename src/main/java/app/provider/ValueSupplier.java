/*
 * Combines KProperty and Function0, exposing the current value through get().
 */
package app.provider;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface ValueSupplier extends KProperty, Function0 {
    Object get();
}
