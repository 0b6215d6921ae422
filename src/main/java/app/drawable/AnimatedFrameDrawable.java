/*
 * Plays a decoded GIF by drawing one frame at a time, stretched to fill the current bounds.
 * start() resets playback to frame 0, reads that frame's delay and posts frameCallback through
 * scheduleSelf. stop() clears the running flag and removes the callback. setVisible() chooses
 * between the two. draw() reads frameIndex and frameDelay, which are shared with whatever the
 * posted callback runs. Any failure while fetching or drawing a frame is reported together with
 * the decoder's source URL instead of being thrown.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.blocklist.TaskRunner;
import crash.CrashReporter;
import app.image2.GifDecoder;

public final class AnimatedFrameDrawable extends Drawable implements Animatable {
    /**
     * Runnable that start() posts and stop() removes; it is handed this drawable when it is built.
     */
    public final TaskRunner frameCallback = new TaskRunner(15, this);
    public int frameDelay = 0;
    public int frameIndex = 0;
    /**
     * -1 tells the framework there is no intrinsic size, so layouts size this drawable from its
     * bounds alone.
     */
    public int intrinsicHeight = -1;
    public int intrinsicWidth = -1;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();
    public final float scale = 1.0f;
    public final GifDecoder source;
    public boolean visible = false;
    public boolean running = false;

    public AnimatedFrameDrawable(GifDecoder gifDecoder) {
        this.source = gifDecoder;
        new Rect(0, 0, gifDecoder.width, gifDecoder.height);
    }

    @Override
    public final void draw(Canvas canvas) {
        GifDecoder gifDecoder = this.source;
        float f = this.scale;
        Rect bounds = getBounds();
        try {
            Bitmap frame = gifDecoder.getFrame(this.frameIndex);
            // The X and Y factors are computed independently, so aspect ratio is not kept: a
            // 100x50 frame in 200x200 bounds scales by 2 and 4.
            float width = (((float) bounds.width()) / ((float) frame.getWidth())) * f;
            float height = (((float) bounds.height()) / ((float) frame.getHeight())) * f;
            Matrix frameMatrix = this.matrix;
            frameMatrix.setScale(width, height);
            // Below a scale of 1 the shrunken frame is shifted to stay centred. Bounds at 0,0 that
            // are 200 wide at scale 0.5 give an x offset of 100 - 50 = 50.
            if (f < 1.0f) {
                frameMatrix.postTranslate(((float) bounds.centerX()) - ((((float) bounds.width()) / 2.0f) * f), ((float) bounds.centerY()) - ((((float) bounds.height()) / 2.0f) * f));
            }
            canvas.drawBitmap(frame, frameMatrix, this.paint);
        } catch (Exception e) {
            CrashReporter instance = CrashReporter.getInstance();
            instance.setKey("url", gifDecoder.sourceUrl);
            instance.recordException(e);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final boolean setVisible(boolean isVisible, boolean restart) {
        // Hiding always stops playback. Showing starts it only while the visible field is false;
        // otherwise it stops.
        if (!isVisible || this.visible) {
            stop();
        } else {
            start();
        }
        return super.setVisible(isVisible, restart);
    }

    @Override
    public final void start() {
        // The guard keeps a second start() from posting a duplicate callback. Every fresh start
        // begins at frame 0 and uses frame 0's delay.
        if (!this.running) {
            this.running = true;
            this.frameIndex = 0;
            int delay = this.source.getDelay(0);
            this.frameDelay = delay;
            // The delay is added to uptime, so the first callback fires one frame-0 delay from
            // now.
            scheduleSelf(this.frameCallback, SystemClock.uptimeMillis() + ((long) delay));
        }
    }

    @Override
    public final void stop() {
        // frameIndex is left unchanged here; the next start() resets it to 0.
        this.running = false;
        unscheduleSelf(this.frameCallback);
    }
}
