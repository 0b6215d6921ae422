/*
 * Wraps a tag string, keeping the original text for display and a lowercased copy as key; equals
 * and hashCode use only the key, so "Work" equals "work".
 */
package com.sylelin.android.data.bookmark;

public class Tag {

    public final String key;
    public final String displayName;

    public Tag(String tag) {
        this.key = tag.toLowerCase();
        this.displayName = tag;
    }

    @Override
    public boolean equals(Object tag) {
        if (tag instanceof Tag)
            return ((Tag) tag).key.equals(this.key);
        else
            return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
