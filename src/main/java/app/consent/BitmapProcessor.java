package app.consent;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sylelin.android.util.BrightContrastFilter;
import com.sylelin.android.util.SylelinImage;

import app.editor.input2.BitmapReceiver;

/**
 * Turns a profile picture into a background: darkens a copy (BrightContrastFilter) on its own
 * thread, then hands it to the receiver on the main thread.
 */
public final class BitmapProcessor extends Thread {
    public final Bitmap source;
    public final BitmapReceiver receiver;

    public BitmapProcessor(Bitmap source, BitmapReceiver receiver) {
        this.source = source;
        this.receiver = receiver;
    }

    public void process() {
        start();
    }

    public void execute() {
        start();
    }

    @Override
    public void run() {
        Bitmap copy = this.source.copy(Bitmap.Config.ARGB_8888, true);
        final Bitmap result = BrightContrastFilter.process(new SylelinImage(copy)).image;
        new Handler(Looper.getMainLooper()).post(() -> this.receiver.onBitmapReceived(result));
    }
}
