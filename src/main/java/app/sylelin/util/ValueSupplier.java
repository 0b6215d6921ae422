package app.sylelin.util;

/**
 * Interface definition for a callback to be invoked to return value to request on demand.
 */
public interface ValueSupplier {
    /**
     * Create a value when you need it.
     * @return the value to use.
     */
    Object get();
}
