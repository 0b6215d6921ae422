// Stand-in for the outside service ClickForce ad SDK: the view of an animated (GIF) banner. The
// stand-in does not animate: its render thread decodes the bytes once and shows the first frame.
package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Shows an animated banner from its bytes. */
public class AnimatedImageView extends ImageView implements Runnable {
    private byte[] bytes;
    public boolean bytesLoaded;
    /** The frame being shown, once decoded. */
    public Bitmap renderTarget;
    public Thread renderThread;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
        if (bytes != null) {
            renderTarget = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    @Override
    public void run() {
        final Bitmap frame = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (frame != null) {
            post(() -> setImageBitmap(frame));
        }
        renderThread = null;
    }
}
