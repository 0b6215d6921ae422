/*
 * Implements Html.ImageGetter as a process-wide singleton that returns a fresh placeholder
 * drawable for each image source, choosing its square size by the source's host. The user image
 * host gets the user picture size, and the static and emoticon hosts get the emoticon size. Any
 * other host, or a source with no host, gets the external image size. The bitmaps and sizes are
 * loaded once from the resources of the first Context passed in.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;

import com.sylelin.android.R;

/**
 * Supplies placeholder drawables to Html.fromHtml, sized by host. Real images are fetched later
 * through SylelinImageSpan callbacks.
 */
public class SylelinImageGetter implements Html.ImageGetter {

    private Bitmap placeholder;
    private Bitmap externalImagePlaceholder;
    private Context mContext;
    private int size;
    private int externalImageSize;
    private int emoticonSize;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile SylelinImageGetter instance;

    private SylelinImageGetter(Context context) {
        mContext = context;
        size = (int)(mContext.getResources().getDimension(R.dimen.sylelin_user_pictrue));
        emoticonSize = (int)(mContext.getResources().getDimension(R.dimen.sylelin_emoticon_size));

        // Both bitmaps are decoded from the same drawable resource; only the bounds set in
        // getDrawable differ.
        placeholder = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.avatar_unknown);

        externalImageSize = (int)(mContext.getResources().getDimension(R.dimen.external_image_size));
        externalImagePlaceholder = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.avatar_unknown);
    }

    /**
     * Later calls ignore their context argument and return the instance built from the first one.
     */
    public static SylelinImageGetter getInstance(Context context) {
        if (instance == null) {
            synchronized (SylelinImageGetter.class) {
                if (instance == null) {
                    instance = new SylelinImageGetter(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Drawable getDrawable(String source) {
        String controllableHost = Uri.parse(source).getHost();
        Drawable imageHolder;
        if (controllableHost == null) {
            // Each call creates a new BitmapDrawable, so every image keeps its own bounds while
            // sharing the decoded bitmap.
            imageHolder = new BitmapDrawable(mContext.getResources(), externalImagePlaceholder);
            imageHolder.setBounds(0, 0, externalImageSize, externalImageSize);
        } else {
            //handle default site image
            if (controllableHost.equalsIgnoreCase("images.social.example")) {
                imageHolder = new BitmapDrawable(mContext.getResources(), placeholder);
                imageHolder.setBounds(0, 0, size, size);
            } else if (controllableHost.equalsIgnoreCase("statics.social.example")
                    || controllableHost.equalsIgnoreCase("emos.social.example")
                    || controllableHost.equalsIgnoreCase("s.social.example")) {
                imageHolder = new BitmapDrawable(mContext.getResources(), placeholder);
                imageHolder.setBounds(0, 0, emoticonSize, emoticonSize);
            } else {
                imageHolder = new BitmapDrawable(mContext.getResources(), externalImagePlaceholder);
                imageHolder.setBounds(0, 0, externalImageSize, externalImageSize);
            }
        }
        return imageHolder;
    }
}
