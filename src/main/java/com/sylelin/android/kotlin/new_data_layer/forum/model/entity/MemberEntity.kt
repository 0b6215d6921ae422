/*
 * Holds one forum member's profile and settings so it can be passed through an Android Parcel.
 * writeToParcel writes the fields in constructor order, and the Parcel constructor reads them back
 * in that same order, so the two must always change together. Nullable memberId, role and userId
 * each get a 0/1 presence int before their value, while strings are written as they are.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel

data class MemberEntity(
    val avatar: String? = null,
    val displayColor: String? = null,
    val displayName: String? = null,
    val handle: String? = null,
    val memberId: Long? = null,
    val id: Long,
    val joinDate: String? = null,
    val nickName: String? = null,
    val notificationLevel: NotificationLevel,
    val role: ForumRole? = null,
    val userId: Long? = null,
    val forumId: Long,
    val isIgnored: Boolean = false
) : Parcelable {

  // Owners and admins both count as having admin permission.
  val hasAdminPermission by lazy {
    // Computed once on first access and cached; role is a val, so the cached result cannot go
    // stale. It is outside the primary constructor, so equals and copy ignore it.
    role == ForumRole.OWNER ||
           role == ForumRole.ADMIN
  }

  /**
   * Each read must match the type and position of the write in writeToParcel; one mismatch shifts
   * every later read.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readLong()
    },
    parcel.readLong(),
    parcel.readString(),
    parcel.readString(),
    NotificationLevel.valueOf(parcel.readString()!!),
    if (parcel.readInt() == 0) {
      null
    } else {
      // valueOf throws if the stored name matches no ForumRole constant.
      ForumRole.valueOf(parcel.readString()!!)
    },
    if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readLong()
    },
    parcel.readLong(),
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(avatar)
    parcel.writeString(displayColor)
    parcel.writeString(displayName)
    parcel.writeString(handle)
    // For example, memberId 42 is written as int 1 then long 42, and null is written as int 0
    // alone.
    if (memberId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(memberId)
    }
    parcel.writeLong(id)
    parcel.writeString(joinDate)
    parcel.writeString(nickName)
    // Enums are stored by name.
    parcel.writeString(notificationLevel.name)
    if (role == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(role.name)
    }
    if (userId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(userId)
    }
    parcel.writeLong(forumId)
    parcel.writeInt(if (isIgnored) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Parcelable looks up this companion by the name CREATOR to rebuild instances.
   */
  companion object CREATOR : Parcelable.Creator<MemberEntity> {
    override fun createFromParcel(parcel: Parcel): MemberEntity {
      return MemberEntity(parcel)
    }

    override fun newArray(size: Int): Array<MemberEntity?> {
      return arrayOfNulls(size)
    }
  }

}
