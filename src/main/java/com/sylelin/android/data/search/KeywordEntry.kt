/*
 * Carries a search keyword and its image URL through an Android Parcel. Both strings may be null
 * and are written and read in one fixed order, imageUrl then keyword.
 */
package com.sylelin.android.data.search

import android.os.Parcel
import android.os.Parcelable

data class KeywordEntry(
    val imageUrl: String? = null,
    val keyword: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeywordEntry> = Creator()
    }

    class Creator : Parcelable.Creator<KeywordEntry> {
        /**
         * Reading out of writeToParcel's order would swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): KeywordEntry {
            return KeywordEntry(
                imageUrl = parcel.readString(),
                keyword = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KeywordEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(keyword)
    }
}
