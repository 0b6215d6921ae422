/*
 * Holds five fixed int values in one shared static array.
 */
package app.theme;

public abstract class ThemeAttrs {

    public static final int[] themeAttrs = {2130969082, 2130969205, 2130969662, 2130969663, 2130969664};
}
