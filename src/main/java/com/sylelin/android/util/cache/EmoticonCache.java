/*
 * Supplies emoticon images from one shared instance, backed by a byte cache sized from the screen.
 * One path turns a GIF URL inside a Sylelin's spanned content into an animated span. It tries a
 * drawable held by SylelinContentService first, then cached bytes, and only then a blocking
 * download. The other path fills a GifImageView through a Volley request, and checks the view's
 * tag before drawing so a reused view is not given a stale image.
 */
package com.sylelin.android.util.cache;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.sylelin.android.data.emoticon.Emoticon;
import com.sylelin.android.data.sylelin.Sylelin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EmoticonCache {

	private static EmoticonCache mInstance;
	private RequestQueue mRequestQueue;
	private LruByteCache mCache;
	/**
	 * Context from the first getInstance call; contexts passed by later callers are ignored.
	 */
	private Context mContext;

	public static synchronized EmoticonCache getInstance(Context context) {
		if (mInstance == null) {
			synchronized (EmoticonCache.class) {
				if (mInstance == null) {
					mInstance = new EmoticonCache(context);
				}
			}
		}

		return mInstance;
	}

	private EmoticonCache(Context context) {
		mContext = context;
		mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
		mCache = new LruByteCache(mContext.getApplicationContext());
	}

	/**
	 * Blocks on network I/O when the bytes are not cached, so it has to run off the UI thread;
	 * ImageCache calls it from doInBackground. If every source fails, the drawable stays null and
	 * the range start..end keeps its old span.
	 */
	public void set(Sylelin sylelin, int start, int end, String urlString) {
		SpannableStringBuilder content = sylelin.getSpannedContent(mContext);
		AnimatedGifDrawable drawable = SylelinContentService.getInstance(mContext).getGif(urlString);
		if (drawable == null) {
			byte[] data = mCache.getData(urlString);
			if (data == null) {
				InputStream is = null;
				try {
					URL url = new URL(urlString);
					URLConnection urlConnection = url.openConnection();
					is = urlConnection.getInputStream();
					data = IOUtils.toByteArray(is);
					// The bytes are cached before decoding, so a decode failure still leaves them
					// for the next call.
					mCache.putData(urlString, data);
					drawable = new AnimatedGifDrawable(mContext, new ByteArrayInputStream(data));
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					IOUtils.closeQuietly(is);
				}
			} else {
				drawable = new AnimatedGifDrawable(mContext, new ByteArrayInputStream(data));
			}
		}

		if (drawable != null) {
			// Recording the URL is what makes SylelinContentView.update animate this gif. Storing
			// the drawable lets other Plurks with the same URL reuse one instance.
			sylelin.gifs.add(urlString);
			SylelinContentService.getInstance(mContext).putGif(urlString, drawable);
			DynamicDrawableSpan span = new AnimatedImageSpan(drawable);
			content.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * With no cached bytes the image appears only when the Volley response arrives, and a failed
	 * request leaves the view unchanged.
	 */
	public void set(final Emoticon emo, final GifImageView gifImageView) {
		byte[] data = mCache.getData(emo.url);
		if (data == null) {
			ByteRequest request = new ByteRequest(
					emo.url,
					new Response.Listener<byte[]>() {
						@Override
						public void onResponse(byte[] response) {
							emo.emoticon = response;
							mCache.putData(emo.url, response);

							setImage(emo.url, gifImageView, response);
						}
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			}
			);

			mRequestQueue.add(request);
		} else {
			emo.emoticon = data;
			setImage(emo.url, gifImageView, data);
		}
	}

	/**
	 * Draws only if the view's tagged Emoticon is absent or has the same URL, ignoring case, so a
	 * view rebound to another emoticon while the request ran keeps its new image. A URL ending in
	 * .gif becomes an animated GifDrawable, and anything else is decoded as a bitmap.
	 */
	private void setImage(String url, GifImageView gifImageView, byte[] data) {
		try {
			Emoticon preEmo = (Emoticon)gifImageView.getTag();
			if (preEmo == null || url.equalsIgnoreCase(preEmo.url)) {
				Drawable image = url.endsWith(".gif") ? new GifDrawable(data) : new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
				gifImageView.setImageDrawable(image);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
