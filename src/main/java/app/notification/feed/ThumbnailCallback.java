/*
 * Handles the finished thumbnail load for the one holder and row given by the adapter's type 0
 * bind. Any color it samples is cached in the row, so later binds reuse it.
 */
package app.notification.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.image2.BitmapImage;
import app.image2.ImageItem;
import app.image2.ResponseListener;

/** Shows the loaded thumbnail and tints the row from its edge pixel */
public final class ThumbnailCallback implements ResponseListener {
    public final SylelinItemViewHolder holder;
    public final SylelinItemRow row;

    public ThumbnailCallback(SylelinItemViewHolder holder,
                      SylelinItemRow row) {
        this.holder = holder;
        this.row = row;
    }

    @Override
    public void onResponse(ImageItem imageItem, String tag) {
        final SylelinItemViewHolder holder = this.holder;

        Drawable drawable = imageItem.createDrawable(holder.itemView.getContext());

        // Samples only while the row has no cached color (-1) and the image is bitmap-backed. The
        // pixel is the top-right one, for example (199, 0) for a 200-pixel-wide bitmap.
        if (row.backgroundColor == -1
                && imageItem instanceof BitmapImage) {
            Bitmap bmp = ((BitmapImage) imageItem).bitmap;
            int color = bmp.getPixel(bmp.getWidth() - 1, 0);
            row.backgroundColor = color;
            holder.itemView.setBackgroundColor(color);
            holder.titleView.setTextColor(-1);
            holder.dismissButton.setTextColor(-1);
        }

        // The drawable is set whether or not a color was sampled.
        holder.thumbnail.setImageDrawable(drawable);
    }
}
