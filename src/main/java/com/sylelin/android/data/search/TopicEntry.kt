/*
 * Holds one topic search result and parcels it for passing between Android components.
 * Creator.createFromParcel must read in writeToParcel's order: name, color marker and value, type,
 * logo URL, title, URL, or later fields shift.
 */
package com.sylelin.android.data.search

import android.os.Parcel
import android.os.Parcelable

data class TopicEntry(
    val topicName: String? = null,
    val backgroundColor: Int? = null,
    val entryType: String? = null,
    val logoImageUrl: String? = null,
    val title: String? = null,
    val url: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicEntry> = Creator()
    }

    class Creator : Parcelable.Creator<TopicEntry> {
        override fun createFromParcel(parcel: Parcel): TopicEntry {
            // A written marker of 0 with no color Int following it gives a null backgroundColor.
            return TopicEntry(
                topicName = parcel.readString(),
                // A 0 marker means no color was written.
                backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                entryType = parcel.readString(),
                logoImageUrl = parcel.readString(),
                title = parcel.readString(),
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopicEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 means no file descriptors are among the written contents.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topicName)
        // Presence marker (0 or 1) followed by the color when present.
        if (backgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backgroundColor)
        }
        dest.writeString(entryType)
        dest.writeString(logoImageUrl)
        dest.writeString(title)
        dest.writeString(url)
    }
}
