/*
 * Holds a forum user's profile and makes it Parcelable by hand. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Strings go in directly, while the nullable
 * Long, Boolean and ForumRole fields are each preceded by an int flag: 0 means null and 1 means a
 * value follows.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole

data class UserEntity(
    val avatar: String? = null,
    val displayColor: String? = null,
    val displayName: String? = null,
    val id: Long? = null,
    val isAnonymous: Boolean? = null,
    val joinDate: Long? = null,
    val nickName: String? = null,
    val userId: Long? = null,
    val forumId: Long? = null,
    val isIgnored: Boolean? = null,
    val role: ForumRole? = null,
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes. A 0 flag yields null without reading a value;
     * otherwise the next value is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else ForumRole.valueOf(parcel.readString()!!) },
    )


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(displayColor)
        dest.writeString(displayName)
        dest.writeLongNullable(id)
        // A false value is written as flag 1 then 0, so it reads back as false, not null.
        dest.writeBooleanNullable(isAnonymous)
        dest.writeLongNullable(joinDate)
        dest.writeString(nickName)
        dest.writeLongNullable(userId)
        dest.writeLongNullable(forumId)
        dest.writeBooleanNullable(isIgnored)
        // The role is stored by its enum name after the flag and rebuilt with ForumRole.valueOf,
        // which throws if that name is not a current constant.
        dest.writeInt(role?.run { 1 } ?: 0)
        role?.run { dest.writeString(name) }
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors.
        return 0
    }

    /**
     * Android finds this CREATOR field to rebuild instances; newArray returns null slots for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}

// Writes a presence flag (0 or 1) followed by the value when present.
private fun Parcel.writeLongNullable(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

// Writes a presence flag (0 or 1) followed by the value as 0 or 1 when present.
private fun Parcel.writeBooleanNullable(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}
