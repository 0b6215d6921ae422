/*
 * Rebuilds an AuthorEntity from a Parcel by reading id, nickName and displayName in the same order
 * AuthorEntity.writeToParcel writes them, and makes typed arrays for the Parcelable framework.
 */
package com.sylelin.android.kotlin.emoticon.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import id.k;

public final class AuthorEntityCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    k.f(parcel, "parcel");
    return new EmoticonPackEntity.AuthorEntity(parcel.readLong(), parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new EmoticonPackEntity.AuthorEntity[size];
  }
}
