/*
 * Wraps a bitmap loaded from a Uri in an ImageSpan and keeps the Uri so it can be read back from
 * the span later. The private constructor forces creation through createSpan, which returns null
 * when loading fails, so callers must null-check the result.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;

import loader.BitmapLoader;

public class UriImageSpan extends ImageSpan {
	private final Uri imageUri;

	private UriImageSpan(Context context, Uri imageUri, Bitmap bitmap) {
		super(context, bitmap);
		this.imageUri = imageUri;
	}

	public static UriImageSpan createSpan(Context context, Uri imageUri, int maxWidth) {
		Bitmap bitmap = null;
		// Any exception from BitmapLoader, not only I/O errors, is swallowed and treated the same
		// as a null bitmap.
		try {
			bitmap = BitmapLoader.loadBitmap(context, imageUri, maxWidth);
		} catch (Exception e) {
			//ignore
		}
		if (bitmap == null) {
			return null;
		}
		return new UriImageSpan(context, imageUri, bitmap);
	}

	public Uri getImageUri() {
		return imageUri;
	}
}
