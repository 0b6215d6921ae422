/*
 * Single-method callback interface that hands a Bitmap to its implementer.
 */
package app.editor.input2;

import android.graphics.Bitmap;

public interface BitmapReceiver {
    void onBitmapReceived(Bitmap bitmap);
}
