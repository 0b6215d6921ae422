/*
 * Parcelable creator that rebuilds a SavedZoomableState from a boolean int, then a presence int
 * that decides whether a nested gesture state follows.
 */
package app.timeline.touch;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import me.saket.telephoto.zoomable.internal.SavedGestureState;
import me.saket.telephoto.zoomable.internal.SavedZoomableState;

public final class SavedZoomableStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        // Any nonzero first int means true; a zero presence int yields null and reads nothing more
        // from the parcel.
        return new SavedZoomableState(parcel.readInt() != 0, (SavedGestureState) (parcel.readInt() == 0 ? null : SavedGestureState.CREATOR.createFromParcel(parcel)));
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavedZoomableState[i];
    }
}
