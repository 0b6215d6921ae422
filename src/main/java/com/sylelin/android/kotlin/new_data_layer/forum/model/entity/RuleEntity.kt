/*
 * Holds a forum rule's raw content, id and title, and copies it to and from an Android Parcel in
 * the fixed order contentRaw, id, title.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable

data class RuleEntity(
    val contentRaw: String? = null,
    val id: Long? = null,
    val title: String? = null,
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; the int before id is 0 for a null id,
     * otherwise a long with the id follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentRaw)
        if (id == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(id) }
        dest.writeString(title)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "RuleEntity(" +
            "contentRaw=$contentRaw" +
            ", id=$id" +
            ", title=$title" +
        ")"
    }

    class Creator : Parcelable.Creator<RuleEntity> {
        override fun createFromParcel(parcel: Parcel): RuleEntity {
            return RuleEntity(parcel)
        }
        override fun newArray(size: Int): Array<RuleEntity?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The static CREATOR field lets Parcel readers find this class's Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RuleEntity> = Creator()
    }
}
