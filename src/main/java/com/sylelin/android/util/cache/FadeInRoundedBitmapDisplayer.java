package com.sylelin.android.util.cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a loaded image with rounded corners and fades it in over durationMillis; an image taken
 * from the memory cache appears at once, as with the plain fade-in displayer.
 */
public class FadeInRoundedBitmapDisplayer extends RoundedBitmapDisplayer {
    public final int durationMillis;

    public FadeInRoundedBitmapDisplayer(int durationMillis, int cornerRadius) {
        super(cornerRadius);
        this.durationMillis = durationMillis;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        super.display(bitmap, imageAware, loadedFrom);
        if (loadedFrom != LoadedFrom.MEMORY_CACHE) {
            FadeInBitmapDisplayer.animate(imageAware.getWrappedView(), durationMillis);
        }
    }
}
