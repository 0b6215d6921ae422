package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class ForumInfoEntity(
    val forum: ForumEntity? = null,
    val owners: List<UserEntity>? = null,
) : Parcelable {
    // Two entries are equal when they refer to the same forum id
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ForumInfoEntity) {
            return false
        }
        // With no forum, or a forum without an id, both sides give null, so any two such entries
        // are equal.
        return other.forum?.forumId == this.forum?.forumId
    }

    override fun hashCode(): Int {
        // The hash uses only the id to stay consistent with equals; a null id hashes to 0.
        return Objects.hashCode(this.forum?.forumId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (forum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The forum's fields are written inline, so the reader passes the same parcel to
            // ForumEntity.CREATOR at this point.
            forum.writeToParcel(dest, flags)
        }
        if (owners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(owners.size)
            owners.forEach { user ->
                user.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ForumInfoEntity> {
        override fun createFromParcel(parcel: Parcel): ForumInfoEntity {
            // Reads follow the write order: the forum flag and record first, then the owners flag,
            // count and user records.
            val forum = if (parcel.readInt() == 0) null else ForumEntity.CREATOR.createFromParcel(parcel)
            val owners = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<UserEntity>(size).apply {
                    for (i in 0 until size) {
                        add(UserEntity.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ForumInfoEntity(forum, owners)
        }

        override fun newArray(size: Int): Array<ForumInfoEntity?> {
            return arrayOfNulls(size)
        }

    }
}
