/*
 * Builds and caches the Universal Image Loader display options used for each kind of image, and
 * sets up the loader's global configuration. Most option sets are created once under
 * double-checked locking and then shared. The larger-avatar and background options are rebuilt on
 * every call. The background options run a post-processor that passes each decoded bitmap through
 * BrightContrastFilter before display.
 */
package com.sylelin.android.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.sylelin.android.R;
import com.sylelin.android.util.cache.FadeInRoundedBitmapDisplayer;

public class ImageUtil {
	private final static int DEFAULT_THREAD_POOL_SIZE = 10;
	private final static int FADE_IN_DURATION_MILLIS = 500;
	
	/**
	 * Lazily built and shared by all callers; volatile so that a thread skipping the lock sees a
	 * fully built object.
	 */
	private volatile static DisplayImageOptions displayTimelineImageOptions;
	private volatile static DisplayImageOptions displayImageOptions;
	private volatile static DisplayImageOptions displayAvatarOptions;
	private volatile static DisplayImageOptions displayPictureOptions;
	private volatile static DisplayImageOptions displayEmoticonOptions;
	
	/**
	 * Checks once without the lock for speed and again inside it, so only the first caller to win
	 * the lock builds the options.
	 */
	public static DisplayImageOptions getDisplayTimelineImageOptions(Context context) {
		if (displayTimelineImageOptions == null) {
			synchronized(ImageUtil.class) {
				if (displayTimelineImageOptions == null) {
					displayTimelineImageOptions = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(true)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.displayer(new FadeInBitmapDisplayer(FADE_IN_DURATION_MILLIS))
					.build();
				}
			}
		}
		return displayTimelineImageOptions;
	}
	
	public static DisplayImageOptions getDisplayImageOptions(Context context) {
		if (displayImageOptions == null) {
			synchronized(ImageUtil.class) {
				if (displayImageOptions == null) {
					displayImageOptions = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(true)
					.cacheInMemory(true)
					.cacheOnDisk(false)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.displayer(new FadeInBitmapDisplayer(FADE_IN_DURATION_MILLIS))
					.build();
				}
			}
		}

		return displayImageOptions;
	}
	
	public static DisplayImageOptions getDisplayAvatarOptions(Context context) {
		if (displayAvatarOptions == null) {
			synchronized(ImageUtil.class) {
				if (displayAvatarOptions == null) {
					// The corner radius is read from resources only on the first call, so a later
					// context's dimension is never used.
					int round = (int) context.getResources().getDimension(R.dimen.default_avatar_round);
					displayAvatarOptions = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(true)
					.showImageOnLoading(R.drawable.placeholder_avatar)
					.cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.displayer(new FadeInRoundedBitmapDisplayer(FADE_IN_DURATION_MILLIS, round))
					.build();
				}
			}
		}
		
		return displayAvatarOptions;
	}
	
	/**
	 * Builds fresh options on each call with no memory or disk caching, reading the larger radius
	 * from resources every time.
	 */
	public static DisplayImageOptions getDisplayLargerAvatarOptions(Context context) {
		int round = (int) context.getResources().getDimension(R.dimen.larger_abatar_round);
		DisplayImageOptions displayLargerAvatarOptions =  new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.placeholder_avatar)
		.cacheInMemory(false)
		.cacheOnDisk(false)
		.displayer(new FadeInRoundedBitmapDisplayer(FADE_IN_DURATION_MILLIS, round))
		.build();
		return displayLargerAvatarOptions;
	}
	
	public static DisplayImageOptions getDisplayBackgroundOptions(Context context) {
		DisplayImageOptions background = new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.cacheOnDisk(false)
		.postProcessor(new BitmapProcessor() {
			
			@Override
			public Bitmap process(Bitmap bitmap) {				
				// Wraps the decoded bitmap, lets BrightContrastFilter write the adjusted pixels
				// back into it, and returns that same bitmap.
				SylelinImage processImg = BrightContrastFilter.process(new SylelinImage(bitmap));
				return processImg.image;
			}
		})
		.build();
		
		return background;
	}
	
	public static DisplayImageOptions getDisplayPictureOptions(Context context) {
		if (displayPictureOptions == null) {
			synchronized(ImageUtil.class) {
				if (displayPictureOptions == null) {
					displayPictureOptions = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(true)
					.cacheInMemory(true)
					.cacheOnDisk(false)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.displayer(new FadeInBitmapDisplayer(FADE_IN_DURATION_MILLIS))
					.build();
				}
			}
		}
		return displayPictureOptions;
	}
	
	/**
	 * The method is synchronized on the class as well, so the inner check on the class lock runs
	 * while that lock is already held.
	 */
	public synchronized static DisplayImageOptions getDisplayEmoticonOptions(Context context) {
		if (displayEmoticonOptions == null) {
			synchronized (ImageUtil.class) {
				if (displayEmoticonOptions == null) {
					displayEmoticonOptions = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(true)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.displayer(new FadeInBitmapDisplayer(FADE_IN_DURATION_MILLIS))
					.build();
				}
			}
		}
		return displayEmoticonOptions;
	}
	
	/**
	 * Must run before ImageLoader displays anything, because the option sets above only take
	 * effect through an initialized loader.
	 */
	public static void initImageLoader(Context context) {
	    // Keeps one size per image in the memory cache, runs ten worker threads below normal
	    // priority, and serves the newest requests first. The memory cache is capped at 2 MiB and
	    // the disk cache at 20 MiB, with MD5-named files on disk.
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
	            .denyCacheImageMultipleSizesInMemory()
	            .threadPoolSize(DEFAULT_THREAD_POOL_SIZE)
	            .threadPriority(Thread.NORM_PRIORITY - 2)
	            .tasksProcessingOrder(QueueProcessingType.LIFO)
	            .memoryCacheSize(2 * 1024 * 1024)
	            .diskCacheFileNameGenerator(new Md5FileNameGenerator())
	            .diskCacheSize(20 * 1024 * 1024)
	            .build();
	
	    // Initialize ImageLoader with configuration.
	    ImageLoader.getInstance().init(config);
	}
}
