/*
 * Carries six optional permission flags and makes them Parcelable so Android can pass them between
 * components. writeToParcel writes each flag as a presence int, followed by a value int only when
 * the flag is set. CREATOR reads them back in the same field order, so changing the order or
 * adding a field means editing both sides together.
 */
package com.sylelin.android.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable

data class PermissionEntity(
        val editable: Boolean? = null,
        val deletable: Boolean? = null,
        val respondable: Boolean? = null,
        val lockable: Boolean? = null,
        val removable: Boolean? = null,
        val giftable: Boolean? = null
) : Parcelable {

    /**
     * Returns 0 because only ints are written, never file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null flag writes just 0, while a set flag writes 1 and then its value, so
        // editable=false writes 1,0.
        if (editable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (editable) 1 else 0)
        }
        if (deletable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (deletable) 1 else 0)
        }
        if (respondable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (respondable) 1 else 0)
        }
        if (lockable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (lockable) 1 else 0)
        }
        if (removable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (removable) 1 else 0)
        }
        if (giftable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (giftable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionEntity> = object : Parcelable.Creator<PermissionEntity> {
            override fun createFromParcel(parcel: Parcel): PermissionEntity {
                // Kotlin evaluates arguments left to right, so each value is read only after a
                // nonzero presence int. For example, the ints 0,1,1 give editable=null and
                // deletable=true.
                return PermissionEntity(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Returns an array of null slots for the framework to fill.
            override fun newArray(size: Int): Array<PermissionEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
}
