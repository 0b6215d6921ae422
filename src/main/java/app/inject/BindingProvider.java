/*
 * A ValueSupplier that adds no members of its own.
 */
package app.inject;

import app.sylelin.util.ValueSupplier;

public interface BindingProvider extends ValueSupplier {
}
