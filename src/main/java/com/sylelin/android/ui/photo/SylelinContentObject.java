/*
 * Parcelable holder of a content item's ids, text, URLs, flags, tags and size. writeToParcel
 * flattens it in a fixed field order, and CREATOR builds instances from a parcel.
 */
package com.sylelin.android.ui.photo;

import app.parcel.SylelinContentObjectCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelin.android.data.sylelin.SylelinContent;

public class SylelinContentObject implements Parcelable {
    public int contentType;
    public long contentId;
    /**
     * Not written to the parcel, so it is not carried across.
     */
    public SylelinContent content;
    public String contentText;
    public long userId;
    public String thumbnailUrl;
    public String mediaUrl;
    public String previewUrl;
    public String linkUrl;
    public boolean hasThumbnail;
    public boolean hasPreview;
    public String[] tags;
    public int width, height;
    public int count;

    /**
     * Reads a parcel back into an object; it must read fields in the same order writeToParcel
     * writes them.
     */
    public static final Creator<SylelinContentObject> CREATOR
            = new SylelinContentObjectCreator(6);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentType);
        dest.writeLong(contentId);
        dest.writeString(contentText);
        dest.writeLong(userId);
        dest.writeString(thumbnailUrl);
        dest.writeString(mediaUrl);
        dest.writeString(previewUrl);
        dest.writeString(linkUrl);

        // Both booleans are written as one two-element array, with hasThumbnail first and
        // hasPreview second.
        boolean[] flags2 = new boolean[] { hasThumbnail, hasPreview };
        dest.writeBooleanArray(flags2);

        dest.writeStringArray(tags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(count);
    }
}
