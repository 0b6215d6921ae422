/*
 * Emoticon URL, count and a mutable added flag.
 */
package com.sylelin.android.data.emoticon;

public class HotEmos {

    public final String url;
    public final int count;
    public boolean isAdded;

    public HotEmos(String rawUrl, int count, boolean isAdded) {
        if(rawUrl.startsWith("http://")) rawUrl = rawUrl.replace("http://", "https://");
        this.url = rawUrl;
        this.count = count;
        this.isAdded = isAdded;
    }
}
