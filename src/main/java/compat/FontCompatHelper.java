package compat;

/**
 * The companion object of a fragment or sheet class (its static side): the minifier merged the
 * companions of several classes into this one, and kind tells whose companion an instance is.
 */
public final class FontCompatHelper {
    public final int kind;

    public FontCompatHelper(int kind) {
        this.kind = kind;
    }
}
