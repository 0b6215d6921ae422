/*
 * Holds one forum search result and flattens it into an Android Parcel so it can travel between
 * components. writeToParcel and Creator.createFromParcel must share one field order: name, color
 * marker and value, type, logo URL, title, URL.
 */
package com.sylelin.android.data.search

import android.os.Parcel
import android.os.Parcelable

data class ForumEntry(
    val forumName: String? = null,
    val backgroundColor: Int? = null,
    val entryType: String? = null,
    val logoImageUrl: String? = null,
    val title: String? = null,
    val url: String? = null
) : Parcelable {

    companion object {
        /**
         * CREATOR must be a static field, because the Parcelable framework looks it up on the
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ForumEntry> = Creator()
    }

    class Creator : Parcelable.Creator<ForumEntry> {
        override fun createFromParcel(parcel: Parcel): ForumEntry {
            // Reads fields in the order writeToParcel wrote them; a marker of 1 then 255 yields
            // color 255.
            return ForumEntry(
                forumName = parcel.readString(),
                // A 0 marker means no color was written.
                backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                entryType = parcel.readString(),
                logoImageUrl = parcel.readString(),
                title = parcel.readString(),
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForumEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(forumName)
        // Presence marker (0 or 1) followed by the color when present.
        if (backgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Smart cast to Int holds because the val was null-checked just above.
            dest.writeInt(backgroundColor)
        }
        dest.writeString(entryType)
        dest.writeString(logoImageUrl)
        dest.writeString(title)
        dest.writeString(url)
    }
}
