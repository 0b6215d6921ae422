/*
 * Maps an image URL to the Drawable that should be shown for it.
 */
package com.sylelin.android.data.sylelin;

import android.graphics.drawable.Drawable;

public interface UrlImageDrawableCallback {
	Drawable getDrawable(String url);
}
