/*
 * Carries five optional permission flags and passes them through an Android Parcel. Each flag is
 * written as a presence int (0 for null, 1 otherwise), followed by 1 or 0 for its value when
 * present. The constructor reads the flags back in the same field order.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable

data class PermissionEntity (
  val editable: Boolean? = null,
  val respondable: Boolean? = null,
  val lockable: Boolean? = null,
  val removable: Boolean? = null,
  val giftable: Boolean? = null
) : Parcelable {
  /**
   * Example: editable=true and respondable=null are written as 1,1,0. Reading 1 leads to the next
   * int, 1, giving true. Reading 0 next gives null without reading a value int.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readInt() != 0
    },
    if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readInt() != 0
    },
    if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readInt() != 0
    },
    if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readInt() != 0
    },
    if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readInt() != 0
    }
  ) {
  }

  /**
   * The field order here must match the constructor's reads, or the flags land in the wrong
   * properties.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (editable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (editable) 1 else 0)
    }
    if (respondable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (respondable) 1 else 0)
    }
    if (lockable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (lockable) 1 else 0)
    }
    if (removable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (removable) 1 else 0)
    }
    if (giftable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (giftable) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PermissionEntity> {
    override fun createFromParcel(parcel: Parcel): PermissionEntity {
      return PermissionEntity(parcel)
    }

    /**
     * Returns an array of nulls that the caller fills.
     */
    override fun newArray(size: Int): Array<PermissionEntity?> {
      return arrayOfNulls(size)
    }
  }
}
