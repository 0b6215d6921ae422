package app.image2;

import android.graphics.Bitmap;

/** One decoded frame of a GIF: its bitmap and how long it shows, in milliseconds. */
public final class GifFrame {
    public Bitmap frame;
    public int size;
}
