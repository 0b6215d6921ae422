package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelin.android.ui.photo.SylelinContentObject;

/**
 * Parcel creator of the photo browser's SylelinContentObject: reads the fields back in the order
 * writeToParcel wrote them. content is not parcelled and stays null until the browser builds it.
 */
public final class SylelinContentObjectCreator implements Parcelable.Creator<SylelinContentObject> {
    /** The creator's slot in the minifier's shared creator; this class serves SylelinContentObject. */
    public final int kind;

    public SylelinContentObjectCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SylelinContentObject createFromParcel(Parcel source) {
        SylelinContentObject object = new SylelinContentObject();
        object.contentType = source.readInt();
        object.contentId = source.readLong();
        object.contentText = source.readString();
        object.userId = source.readLong();
        object.thumbnailUrl = source.readString();
        object.mediaUrl = source.readString();
        object.previewUrl = source.readString();
        object.linkUrl = source.readString();
        boolean[] flags = new boolean[2];
        source.readBooleanArray(flags);
        object.hasThumbnail = flags[0];
        object.hasPreview = flags[1];
        object.tags = source.createStringArray();
        object.width = source.readInt();
        object.height = source.readInt();
        object.count = source.readInt();
        return object;
    }

    @Override
    public SylelinContentObject[] newArray(int size) {
        return new SylelinContentObject[size];
    }
}
