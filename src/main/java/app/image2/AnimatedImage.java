/*
 * Wraps a decoded animated image as an image item whose byte cost is estimated from its first
 * frame and whose drawable is sized in device pixels. createDrawable scales the decoder's frame
 * size by screen density and then shrinks it, keeping the aspect ratio, to fit the shared limit in
 * LoaderState.bitmapPool. Only the one key compared below skips the fitting and gets density
 * scaling alone.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.drawable.AnimatedFrameDrawable;
import app.editor.input2.Size;

public final class AnimatedImage extends ImageItem {
    public int byteCount;
    public final GifDecoder source;

    public AnimatedImage(GifDecoder gifDecoder, String str) {
        this.source = gifDecoder;
        this.key = str;
        this.byteCount = 0;
        if (gifDecoder.frames.size() > 0) {
            // The estimate assumes every frame costs as much as the first, so a 40000-byte first
            // frame with frameCount 10 gives 400000. With no frames the cost stays 0.
            this.byteCount = gifDecoder.getFrame(0).getByteCount() * gifDecoder.frameCount;
        }
    }

    @Override
    public final int getByteCount2() {
        return this.byteCount;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        float f = context.getResources().getDisplayMetrics().density;
        AnimatedFrameDrawable animatedFrameDrawable = new AnimatedFrameDrawable(this.source);
        Size size = new Size(this.source.width, this.source.height);
        if (this.key == null || !this.key.equalsIgnoreCase("s.sylelin.com")) {
            float f2 = size.width * f;
            float f3 = size.height * f;
            // These are ratios of the limit to the scaled size, and a ratio below 1 means that
            // axis overflows.
            float f4 = LoaderState.bitmapPool.width / f2;
            float f5 = LoaderState.bitmapPool.height / f3;
            if (f4 >= 1.0d && f5 >= 1.0d) {
                size = new Size((int) f2, (int) f3);
            } else if (f4 < f5) {
                size = new Size((int) (f2 * f4), (int) (f3 * f4));
            } else {
                size = new Size((int) (f2 * f5), (int) (f3 * f5));
            }
        } else {
            // Images from this host are only scaled by the screen density
            size.width = (int) (size.width * f);
            size.height = (int) (size.height * f);
        }
        int i = size.width;
        int i2 = size.height;
        // Intrinsic size and bounds both take the final size so layout and drawing agree.
        animatedFrameDrawable.intrinsicWidth = i;
        animatedFrameDrawable.intrinsicHeight = i2;
        animatedFrameDrawable.setBounds(0, 0, i, i2);
        return animatedFrameDrawable;
    }
}
