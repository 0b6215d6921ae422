package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads a picture's EXIF orientation (the platform ExifInterface). */
public final class ExifReader {
    public final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    /** The orientation tag (1 to 8), or defaultValue when the picture has none. */
    public int getOrientation(int defaultValue) {
        return this.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }

    /** Degrees clockwise to turn the picture upright: 0, 90, 180 or 270. */
    public int getRotationDegrees() {
        switch (getOrientation(ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }
}
