/*
 * Base for cached images: each subclass reports its byte cost and builds a drawable for a context,
 * and key starts as an empty string.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ImageItem {
    public String key = "";

    public abstract Drawable createDrawable(Context context);

    public abstract int getByteCount2();
}
