/*
 * Shares one static, mutable int array that holds a single constant value.
 */
package app.core2;

public abstract class StyleableAttrs {
    public static final int[] attrs = {2130968954};
}
