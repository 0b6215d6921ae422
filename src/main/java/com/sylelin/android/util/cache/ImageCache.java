/*
 * Replaces the picture placeholders in a Sylelin's spanned text with loaded images on a background
 * thread. The constructor shows the text at once and tags the view with a wrapper that weakly
 * points back to the task. That tag is how a finished task, and cancelPotentialWork, tell which
 * task currently owns the view. Still images are fetched synchronously through the image loader,
 * GIF emoticons are handed to EmoticonCache, and the new spans are written into the builder
 * returned by getSpannedContent.
 */
package com.sylelin.android.util.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.util.ImageUtil;

import java.lang.ref.WeakReference;

/**
 * Loads the pictures behind a Sylelin's ImageSpans in the background. Afterwards it rebinds the
 * view, but only if the view still belongs to this task.
 */
public class ImageCache extends AsyncTask<Void, Void, Void> {

	private final Sylelin mSylelin;
	private final SpannableStringBuilder mContent;
	private Context mContext;
	/**
	 * ImageSpans captured at construction; spans added to the content afterwards are not loaded by
	 * this task.
	 */
	private ImageSpan[] is;
	private final WeakReference<SylelinContentView> mTextViewReference;

	/**
	 * Text copy used only as the view's tag, carrying a weak link to its task so the tag alone
	 * does not keep the task reachable.
	 */
	private class AsyncSpannableStringBuilder extends SpannableStringBuilder {

		private final WeakReference<ImageCache> mImageCacheReference;

		public AsyncSpannableStringBuilder(SpannableStringBuilder content, ImageCache imageCache) {
			super(content);
			mImageCacheReference = new WeakReference<ImageCache>(imageCache);
		}

		public ImageCache getImageCache() {
			return mImageCacheReference.get();
		}
	}

	public ImageCache(Context context, Sylelin sylelin, SylelinContentView textView) {
		mContext = context;
		mSylelin = sylelin;
		mContent = mSylelin.getSpannedContent(mContext);

		if (textView != null) {
			AsyncSpannableStringBuilder asyncContent = new AsyncSpannableStringBuilder(mContent, this);
			// The view shows mContent, not asyncContent; the wrapper serves only as the ownership
			// tag.
			textView.setText(mContent);
			textView.setSylelin(mSylelin);
			textView.setTag(asyncContent);
		}

		is = mContent.getSpans(0, mContent.length(), ImageSpan.class);
		mTextViewReference = new WeakReference<SylelinContentView>(textView);
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (!mSylelin.isImageLoaded) {
			// The flag is set before loading, so a later task for the same Sylelin skips the work.
			// Images that fail to load are not retried.
			mSylelin.isImageLoaded = true;
			loadPhotoForTextView();
		}

		return null;
	}

	private void loadPhotoForTextView() {
		for (int i = 0; i < is.length; i++) {
			ImageSpan s = is[i];

			String urlString = s.getSource();
			if (urlString == null) {
				continue;
			}

			int start = mContent.getSpanStart(s);
			int end = mContent.getSpanEnd(s);

			Uri imageUrl = Uri.parse(urlString);

			String imageHost = imageUrl.getHost();
			// Unknown hosts use external_image_size, images.sylelin.com uses image_size, and still
			// emoticons use emoticon_size.
			int externalImageSize = (int) mContext.getResources().getDimension(R.dimen.external_image_size);
			ImageSize imageSize = new ImageSize(externalImageSize, externalImageSize);
			if (imageHost != null) {
				if (imageHost.equalsIgnoreCase("images.sylelin.com")) {
					int internalImageSize = (int) mContext.getResources().getDimension(R.dimen.image_size);
					imageSize = new ImageSize(internalImageSize, internalImageSize);
				} else if (imageHost.equalsIgnoreCase("statics.sylelin.com") || imageHost.equalsIgnoreCase("emos.sylelin.com") || imageHost.equalsIgnoreCase("s.sylelin.com")) {
					// For a URL on s.sylelin.com ending in .gif no size is used: EmoticonCache
					// adds an animated span and the loop moves on to the next span.
					if (urlString.endsWith(".gif")) {
						EmoticonCache.getInstance(mContext).set(mSylelin, start, end, urlString);
						continue;
					} else {
						int emoticonSize = (int) mContext.getResources().getDimension(R.dimen.emoticon_size);
						imageSize = new ImageSize(emoticonSize, emoticonSize);
					}
				}
			}

			Bitmap bitmap = ImageLoader.getInstance().loadImageSync(urlString, imageSize, ImageUtil.getDisplayTimelineImageOptions(mContext));
			if (bitmap != null) {
				// Runs only when loading succeeded; a null bitmap leaves the placeholder span as
				// it was.
				mContent.setSpan(new ImageSpan(mContext, bitmap), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
	}

	@Override
	protected void onPostExecute(Void v) {
		setPhotoForTextView();
	}

	/**
	 * Rebinds only when the task was not cancelled, the view is still alive, and the view's tag
	 * still names this task; if a newer task has tagged the view, the view is left alone.
	 */
	private void setPhotoForTextView() {
		if (!isCancelled() && mTextViewReference != null) {
			SylelinContentView textView = mTextViewReference.get();
			ImageCache imageCache = getImageCache(textView);
			if (this == imageCache && textView != null) {
				textView.setText(mContent);
				textView.setSylelin(mSylelin);
				textView.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
	}

	private static ImageCache getImageCache(SylelinContentView textView) {
		if (textView != null) {
			Object tag = textView.getTag();
			if (tag instanceof AsyncSpannableStringBuilder) {
				AsyncSpannableStringBuilder asyncContent = (AsyncSpannableStringBuilder) tag;
				return asyncContent.getImageCache();
			}
		}

		return null;
	}

	/**
	 * Returns true when the caller should start a new task: no task owns the view, or the owning
	 * task was loading different content and is cancelled here. Returns false when the owning task
	 * already loads this same builder, compared by reference.
	 */
	public static boolean cancelPotentialWork(SpannableStringBuilder content, SylelinContentView textView) {
		ImageCache imageCache = getImageCache(textView);
		if (imageCache != null) {
			SpannableStringBuilder preContent = imageCache.mContent;
			if ((preContent != content)) {
				imageCache.cancel(true);
			} else {
				return false;
			}
		}

		return true;
	}
}
