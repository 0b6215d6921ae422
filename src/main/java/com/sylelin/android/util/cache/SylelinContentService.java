package com.sylelin.android.util.cache;

import android.content.Context;

import com.sylelin.android.preferences.AppPreferences;

import java.util.Iterator;
import java.util.Set;

public class SylelinContentService {

	private static volatile SylelinContentService instance;

	private Context mContext;

	private Thread updateThread;
	/**
	 * Views are keyed by hashCode. At most 20 views and 30 gifs are held.
	 */
	private LruSoftCache contentViews = new LruSoftCache<Integer, SylelinContentView>(20);
	private LruSoftCache gifs = new LruSoftCache<String, AnimatedGifDrawable>(30);

	private boolean isRunning = false;

	private int passToken = 0;

	private SylelinContentService(Context context) {
		mContext = context.getApplicationContext();
	}

	public static SylelinContentService getInstance(Context context) {
		if (instance == null) {
			synchronized (SylelinContentService.class) {
				if (instance == null) {
					instance = new SylelinContentService(context);
				}
			}
		}

		return instance;
	}

	/**
	 * About every 100 ms, each registered view is asked to step its gifs. SylelinContentView.update
	 * derives frame timing from this period.
	 */
	private Runnable update = new Runnable() {
		@Override
		public void run() {
			while (isRunning) {
				// A fresh token per pass lets a gif shared by several views advance only once
				passToken = passToken % 999 + 1;
				int token = passToken;
				Set keys = contentViews.getKeys();
				Iterator it = keys.iterator();
				// Checking isRunning again lets stop() end a pass partway through.
				while (isRunning && it.hasNext()) {
					Integer key = (Integer)it.next();
					SylelinContentView view = (SylelinContentView)contentViews.get(mContext, key);
					if (view != null) {
						view.update(token);
					}
				}

				try {
					Thread.currentThread().sleep(100L);
				} catch (InterruptedException ex) {
					// Interrupted by stop(); this thread ends even if start() has already run again.
					return;
				}
			}
		}
	};

	public void start() {
		// Animation only runs while the gif effect preference is on.
		boolean isEffect = AppPreferences.getGifEffect(mContext);
		if (isEffect) {
			isRunning = true;
			updateThread = new Thread(update);
			updateThread.start();
		}
	}

	public void stop() {
		isRunning = false;
		if (updateThread != null && !updateThread.isInterrupted()) {
			// The interrupt wakes the thread from sleep. The cleared flag then ends the loop.
			updateThread.interrupt();
			updateThread = null;
		}
	}

	public void put(SylelinContentView contentView) {
		if (contentView != null) {
			contentViews.put(contentView.hashCode(), contentView);
		}
	}

	public void putGif(String gifUrl, AnimatedGifDrawable gif) {
		if (gifUrl != null && gif != null) {
			gifs.put(gifUrl, gif);
		}
	}

	public AnimatedGifDrawable getGif(String gifUrl) {
		return (AnimatedGifDrawable)gifs.get(mContext, gifUrl);
	}
}
