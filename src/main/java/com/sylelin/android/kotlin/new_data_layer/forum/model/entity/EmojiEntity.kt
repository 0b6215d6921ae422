/*
 * Pairs an emoji string with a nullable count and makes the pair Parcelable by hand. The string is
 * written first, then the count as a presence flag plus value, and createFromParcel reads them
 * back in that same order.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable

data class EmojiEntity(
    val emoji: String?,
    val count: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null on its own, so emoji needs no flag, unlike count.
        dest.writeString(emoji)
        count.let {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmojiEntity> {
            // readString may return null, which matches the nullable emoji property.
            override fun createFromParcel(parcel: Parcel) = EmojiEntity(
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            )

            override fun newArray(size: Int): Array<EmojiEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
