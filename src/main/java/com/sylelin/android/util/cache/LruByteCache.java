/*
 * LRU cache of downloaded bytes keyed by URL; sizeOf charges each entry its array length, so the
 * capacity counts bytes rather than entries.
 */
package com.sylelin.android.util.cache;

import android.content.Context;
import androidx.collection.LruCache;
import android.util.DisplayMetrics;

public class LruByteCache extends LruCache<String, byte[]> {

	public LruByteCache(int maxSize) {
		super(maxSize);
	}

	public LruByteCache(Context ctx) {
		this(getCacheSize(ctx));
	}

	@Override
	protected int sizeOf(String key, byte[] value) {
		return value.length;
	}

	public byte[] getData(String url) {
		return get(url);
	}

	public void putData(String url, byte[] data) {
		put(url, data);
	}

	/**
	 * Room for ten screens at 4 bytes per pixel: a 1080x1920 screen gives 1080*1920*4 = 8,294,400
	 * bytes, times 10 = 82,944,000.
	 */
	public static int getCacheSize(Context ctx) {
		final DisplayMetrics displayMetrics = ctx.getResources()
				.getDisplayMetrics();
		final int screenWidth = displayMetrics.widthPixels;
		final int screenHeight = displayMetrics.heightPixels;

		final int screenBytes = screenWidth * screenHeight * 4;
		final int size = screenBytes * 10;

		return size;
	}
}
