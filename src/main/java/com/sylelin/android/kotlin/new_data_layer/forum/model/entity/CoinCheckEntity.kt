/*
 * Carries a daily coin allowance (left and limit) and a wallet value as nullable integers, and
 * makes them Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the three
 * fields in the same order: dailyLeft, dailyLimit, wallet. Each field is stored as a presence
 * flag, followed by its value when present.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CoinCheckEntity(
    val dailyLeft: Int? = null,
    val dailyLimit: Int? = null,
    val wallet: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field writes a single 0, and a present value writes 1 and then the value. For
        // example, dailyLeft = 5 writes 1, 5 and null writes 0, so a real 0 stays distinct from
        // null.
        dailyLeft.let {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dailyLimit.let {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        wallet.let {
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
        val CREATOR = object : Parcelable.Creator<CoinCheckEntity> {
            // Reads one flag per field in constructor argument order and reads the value only when
            // the flag is nonzero, so a null field uses one int and a present one uses two.
            override fun createFromParcel(parcel: Parcel) = CoinCheckEntity(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            )
            // Returns an array of nulls of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<CoinCheckEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
