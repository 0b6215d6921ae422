/*
 * Renders one sylelin's content into a TextView and fills in its images as they load.
 * setContentObject builds the span text, whose image spans ask drawableCallback for drawables by
 * URL, then queues a load for every image URL with a token kept in gifDrawableTasks. Each
 * onResponse stores the drawable under its URL, drops the token and sets the text again so the
 * spans can draw it. releaseAllResources undoes this: it cancels pending tokens, detaches
 * drawables, resets spans and empties the view.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import loader.BitmapLoader;

import prefs.AppPreferences;

import app.editor.input2.ThemeColors2;

import app.drawable.AnimatedFrameDrawable;

import app.image2.ImageItem;
import app.image2.ImageLoadTask;
import app.image2.ImageLoader;
import app.image2.ResponseListener;

/**
 * Shows a sylelin's content in one TextView and loads its emoticons and images asynchronously; as
 * the drawables' callback it redraws that view and schedules their frames on it.
 */
public class SylelinCellContentController implements ResponseListener, android.graphics.drawable.Drawable.Callback {

	/**
	 * Loaded drawables by URL; read by drawableCallback and getDrawable.
	 */
	private final HashMap<String, Drawable> drawables = new HashMap<String, Drawable>();
	/**
	 * Pending load tokens by URL. An entry lives from queueing until onResponse or
	 * releaseAllResources, and a repeated URL keeps only its latest token.
	 */
	private final HashMap<String, Object> gifDrawableTasks = new HashMap<String, Object>();
	private final ImageLoader gifLoader;
	private final TextView mCellView;
	private final Context mContext;
	private SpannableStringBuilder contentString = null;
	private SylelinContent contentObject = null;
	private final SylelinUrlListener listener;
	private final UrlImageDrawableCallback drawableCallback = new UrlImageDrawableCallback() {
		@Override
		public Drawable getDrawable(String url) {
			return drawables.get(url);
		}
	};

	public SylelinCellContentController(TextView cellView, SylelinUrlListener listener) {
		mCellView = cellView;
		mContext = mCellView.getContext();
		mCellView.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
		mCellView.setTextSize(TypedValue.COMPLEX_UNIT_SP, BitmapLoader.getFontSize());
		gifLoader = ImageLoader.getInstance(mContext.getApplicationContext());
		this.listener = listener;
	}

	public SylelinContent getContentObject() {
		return contentObject;
	}

	/**
	 * On a mobile connection, meta and outside images load only when their preferences allow; both
	 * default to true. Emoticons and content images always load. With no active network, mobile
	 * stays false.
	 */
	private void downloadImages() {
		boolean shouldDownLoadOutsideImage = AppPreferences.preferences.getBoolean("OUTSIDE_IMAGE", true);
		boolean shouldDownLoadSmallImage = AppPreferences.preferences.getBoolean("META_IMAGE", true);

		ConnectivityManager m = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkinfo = m.getActiveNetworkInfo();
		boolean mobile = false;
		if (activeNetworkinfo != null && activeNetworkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			mobile = true;
		}

		for (String u : contentObject.getEmosImagesUrl()) {
			Object task = new Object();
			gifDrawableTasks.put(u, task);
			gifLoader.load(new ImageLoadTask(u, this, 4, task));
		}
		if (!mobile || shouldDownLoadSmallImage) {
			for (String u : contentObject.getMetaImageUrl()) {
				Object task = new Object();
				gifDrawableTasks.put(u, task);
				gifLoader.load(new ImageLoadTask(u, this, 2, task));
			}
		}
		for (String u : contentObject.getContentImages()) {
			Object task = new Object();
			gifDrawableTasks.put(u, task);
			gifLoader.load(new ImageLoadTask(u, this, 1, task));
		}
		if (!mobile || shouldDownLoadOutsideImage) {
			for (String u : contentObject.getNoneSylelinHostImages()) {
				Object task = new Object();
				gifDrawableTasks.put(u, task);
				gifLoader.load(new ImageLoadTask(u, this, 1, task));
			}
		}
	}

	private void refresh() {
		// Empty or missing content is not set, which also covers a response that arrives after
		// releaseAllResources has cleared contentString.
		if (contentString == null || contentString.length() == 0) {
			return;
		}

		mCellView.setText(contentString);
	}

	/**
	 * Invalidate the screen
	 */
	@Override // android.graphics.drawable.Drawable.Callback
	public void invalidateDrawable(android.graphics.drawable.Drawable who) {
		mCellView.invalidate();
	}

	/**
	 * Launch a Task after a certain amount of time
	 */
	@Override // android.graphics.drawable.Drawable.Callback
	public void scheduleDrawable(android.graphics.drawable.Drawable who, Runnable what, long when) {
		// Converts the absolute uptime into a delay, so a when equal to now plus 100 gives a 100
		// ms post.
		long delay = when - SystemClock.uptimeMillis();
		mCellView.postDelayed(what, delay);
	}

	/**
	 * Remove a Task from the queue
	 */
	@Override // android.graphics.drawable.Drawable.Callback
	public void unscheduleDrawable(android.graphics.drawable.Drawable who, Runnable what) {
		mCellView.removeCallbacks(what);
	}

	@Override
	public void onResponse(ImageItem item, String url) {
		Drawable drawable = item.createDrawable(mContext);
		// The controller becomes the callback, so frame changes invalidate and schedule on
		// mCellView.
		drawable.setCallback(this);
		if (drawable instanceof AnimatedFrameDrawable) {
			AnimatedFrameDrawable gifDrawable = (AnimatedFrameDrawable) drawable;
			// With GIF_EFFECT on, the animation restarts from frame 0; with it off, frame 0 is
			// kept and the animation is stopped.
			if (AppPreferences.preferences.getBoolean("GIF_EFFECT", true)) {
				gifDrawable.visible = false;
				gifDrawable.running = false;
				gifDrawable.frameIndex = 0;
				gifDrawable.invalidateSelf();
				gifDrawable.start();
			}
			else {
				gifDrawable.visible = true;
				gifDrawable.running = false;
				gifDrawable.frameIndex = 0;
				gifDrawable.invalidateSelf();
				gifDrawable.stop();
			}
		}
		drawables.put(url, drawable);
		gifDrawableTasks.remove(url);
		// Setting the text again lets the spans fetch the new drawable through drawableCallback.
		refresh();
	}

	public void releaseAllResources() {
		if (gifDrawableTasks.size() > 0) {
			for (String k : gifDrawableTasks.keySet()) {
				Object task = gifDrawableTasks.get(k);
				// Cancels by the token object stored when the load was queued.
				gifLoader.cancel(task);
			}
		}
		gifDrawableTasks.clear();

		for (Map.Entry<String, Drawable> entry : drawables.entrySet()) {
			// Detaching callbacks stops loaded drawables from invalidating this view or posting to
			// it.
			entry.getValue().setCallback(null);
		}
		drawables.clear();

		if (contentString != null) {
			SylelinImageSpan[] spans = contentString.getSpans(0, contentString.length(), SylelinImageSpan.class);
			for (SylelinImageSpan s : spans) {
				// Spans are reset before contentString is dropped.
				s.reset();
			}
			contentString = null;
		}
		mCellView.setText("");
	}

	public Drawable getDrawable(String url) {
		return drawables.get(url);
	}

	/**
	 * Requires contentString to be set. Matches smalSizeUrl ignoring case and returns the first
	 * span found, or null.
	 */
	public SylelinImageSpan getEmosImageSpan(String emosUrl) {

		SpannableStringBuilder builder = contentString;
		int length = builder.length();
		SylelinImageSpan[] imageSpans = builder.getSpans(0, length, SylelinImageSpan.class);
		for (SylelinImageSpan i : imageSpans) {
			if (i.smalSizeUrl.equalsIgnoreCase(emosUrl))
				return i;
		}
		return null;
	}

	public SpannedString getSpannedString() {
		if (contentString == null)
			return null;
		// Returns an immutable copy, or null before setContentObject and after
		// releaseAllResources.
		return new SpannedString(contentString);
	}

	public void setContentObject(SylelinContent content) {
		contentObject = content;
		contentString = SylelinContent.attachOnClickCallbackAndDrawableCallback(
				content, listener, drawableCallback);
		downloadImages();

		// The space is added after the loads are queued; it leaves contentString non-empty, so
		// refresh sets the text on every response.
		contentString.append(" ");

		mCellView.setText(contentString);
	}
}
