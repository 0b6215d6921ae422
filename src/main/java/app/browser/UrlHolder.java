/*
 * Pairs a fixed URL with a mutable counter that starts at zero.
 */
package app.browser;

public final class UrlHolder {
    public int count = 0;
    public final String url;

    public UrlHolder(String str) {
        this.url = str;
    }
}
