/*
 * Rebuilds an EmoticonEntity from a parcel by reading two strings, and supplies typed
 * EmoticonEntity arrays to the Parcelable framework.
 */
package com.sylelin.android.kotlin.emoticon.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EmoticonEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The two strings are read in constructor-argument order, which must match the order in
        // which they were written.
        return new EmoticonPackEntity.EmoticonEntity(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmoticonPackEntity.EmoticonEntity[size];
    }
}
