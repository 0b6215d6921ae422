/*
 * Text view that registers itself with SylelinContentService when created, so that the service's
 * timer thread can step the animated GIFs listed in its bound Sylelin.
 */
package com.sylelin.android.util.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylelin.android.data.sylelin.Sylelin;

public class SylelinContentView extends TextView {

	private Context mContext;
	private Sylelin mSylelin;

	public SylelinContentView(Context context) {
		this(context, null);
	}

	public SylelinContentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SylelinContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		SylelinContentService.getInstance(context).put(this);
	}

	public void setSylelin(Sylelin sylelin) {
		mSylelin = sylelin;
	}

	/**
	 * Comparing the pass token with the one stored on the drawable skips a gif that another view
	 * already stepped in this pass. skipFrame counts passes to wait: a 250 ms frame gives
	 * 250/100-1 = 1, so the next frame comes after two passes. A zero or sub-200 ms duration
	 * advances on every pass.
	 */
	public void update(int token) {
		if (mSylelin == null) {
			return;
		}

		int n = mSylelin.gifs.size();
		if (n == 0) {
			return;
		}

		for (int i = 0; i < n; i++) {
			String gifUrl = mSylelin.gifs.get(i);
			AnimatedGifDrawable drawable = SylelinContentService.getInstance(mContext).getGif(gifUrl);
			if (drawable != null && token != drawable.token) {
				drawable.skipFrame--;
				drawable.token = token;
				if (drawable.skipFrame < 0) {
					drawable.nextFrame();
					postInvalidate();

					int frameDuration = drawable.getFrameDuration();
					if (frameDuration == 0) {
						drawable.skipFrame = 0;
					} else {
						drawable.skipFrame = frameDuration / 100 - 1;
					}
				}
			}
		}
	}
}
