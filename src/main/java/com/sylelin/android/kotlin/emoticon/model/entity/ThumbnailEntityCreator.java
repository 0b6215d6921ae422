/*
 * Rebuilds a ThumbnailEntity from two parcel strings, read in constructor-argument order, and
 * supplies typed ThumbnailEntity arrays to the Parcelable framework.
 */
package com.sylelin.android.kotlin.emoticon.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new EmoticonPackEntity.ThumbnailEntity(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmoticonPackEntity.ThumbnailEntity[size];
    }
}
