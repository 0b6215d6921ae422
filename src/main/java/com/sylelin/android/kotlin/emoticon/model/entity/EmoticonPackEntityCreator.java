/*
 * Rebuilds a whole EmoticonPackEntity from one parcel. It reads the id and two strings, then the
 * nested thumbnail and author through their own creators, then two serialized dates, two ints and
 * two flags, and finally two count-prefixed lists of emoticons and installs. Every read advances
 * the same parcel cursor, so this sequence must mirror the writer's exactly.
 */
package com.sylelin.android.kotlin.emoticon.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

public final class EmoticonPackEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        long readLong = parcel.readLong();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // The nested creators read their fields inline from this same parcel, so those fields sit
        // at fixed positions between the two strings and the dates.
        EmoticonPackEntity.ThumbnailEntity createFromParcel = EmoticonPackEntity.ThumbnailEntity.CREATOR.createFromParcel(parcel);
        EmoticonPackEntity.AuthorEntity createFromParcel2 = EmoticonPackEntity.AuthorEntity.CREATOR.createFromParcel(parcel);
        Date date = (Date) parcel.readSerializable();
        Date date2 = (Date) parcel.readSerializable();
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        // Booleans travel as ints: any non-zero value reads as true, and 0 reads as false.
        boolean booleanValue = parcel.readInt() != 0;
        boolean booleanValue2 = parcel.readInt() != 0;
        int readInt3 = parcel.readInt();
        // Each list is preceded by its element count. For example, a count of 3 reads three
        // EmoticonEntity records here before the installs count is read.
        ArrayList arrayList = new ArrayList(readInt3);
        for (int i = 0; i != readInt3; i++) {
            arrayList.add(EmoticonPackEntity.EmoticonEntity.CREATOR.createFromParcel(parcel));
        }
        int readInt4 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt4);
        for (int i = 0; i != readInt4; i++) {
            arrayList2.add(EmoticonPackEntity.InstalledEntity.CREATOR.createFromParcel(parcel));
        }
        return new EmoticonPackEntity(readLong, readString, readString2, createFromParcel, createFromParcel2, date, date2, readInt, readInt2, booleanValue, booleanValue2, arrayList, arrayList2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmoticonPackEntity[size];
    }
}
