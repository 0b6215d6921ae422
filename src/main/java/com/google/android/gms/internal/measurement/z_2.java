package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the measurement service's binder calls, as the app's code names them. */
public final class z_2 {
    /** The class loader that parcelables of these calls are read back with. */
    public static final ClassLoader a = z_2.class.getClassLoader();

    private z_2() {
    }

    /** Writes an optional parcelable: 0 for none, else 1 followed by the value itself. */
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
