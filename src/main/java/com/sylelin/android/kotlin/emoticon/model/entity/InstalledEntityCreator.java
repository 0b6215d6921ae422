/*
 * Rebuilds an InstalledEntity from a parcel by reading an int, two strings and another int, and
 * supplies typed arrays of it.
 */
package com.sylelin.android.kotlin.emoticon.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        int readInt2 = parcel.readInt();
        // The constructor takes both ints first, so the read order (int, string, string, int)
        // differs from the argument order. The reads must not be reshuffled to match the
        // arguments.
        return new EmoticonPackEntity.InstalledEntity(readInt, readInt2, readString, readString2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmoticonPackEntity.InstalledEntity[size];
    }
}
