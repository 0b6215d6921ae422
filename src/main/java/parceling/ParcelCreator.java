/*
 * Both methods switch on the kind fixed at construction, so createFromParcel and newArray must
 * agree on the type for each kind. Any kind without a case fails in both with
 * IllegalArgumentException.
 */
package parceling;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelin.android.kotlin.topic_timeline.model.entity.TopicMetaDataEntity;

import java.util.Date;

/**
 * The CREATOR of the app's parcelable entities, picked by kind; each kind reads the fields in the
 * order its entity's writeToParcel writes them. Kind 19: TopicMetaDataEntity.
 */
@SuppressWarnings("unchecked")
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        switch (kind) {
            case 19:
                // Nine reads in a fixed order (a string, an int, a string, two serializable Dates,
                // then four strings), so a change on either the read or the write side shifts
                // every later field.
                return (T) new TopicMetaDataEntity(parcel.readString(), parcel.readInt(), parcel.readString(),
                        (Date) parcel.readSerializable(), (Date) parcel.readSerializable(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString());
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 19:
                return (T[]) new TopicMetaDataEntity[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
