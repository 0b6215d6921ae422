/*
 * Immutable keyword, URL and hash id for one emoticon, plus two mutable values, threshold and
 * lastUse, both starting at zero.
 */
package com.sylelin.android.data.emoticon;

public class Emos {
    public final String keyword;
    public final String url;
    public final String hashId;

    public int threshold = 0;
    public long lastUse = 0;

    public Emos(String keyword, String url, String hashId) {
        this.keyword = keyword;
        this.url = url;
        this.hashId = hashId;
    }
}
