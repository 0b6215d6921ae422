/*
 * Callback that the avatar ImageLoader in this package calls with the bitmap it shows, whether
 * taken from its cache or from a fresh response.
 */
package app.editor.input2;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onImageLoaded(Bitmap bitmap);
}
