package app.storage;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.sylelin.android.R;

/**
 * Loads an emoticon image from url into a view when run; posted to the view's queue, the load starts
 * once the view is laid out. listener, when given, hears how the load ended. kind 1 is an emoticon
 * cell, which keeps the whole emoticon inside the view.
 */
public final class LoadEmoticonRunnable implements Runnable {
    public final View view;
    public final String url;
    public final RequestListener listener;
    public final int kind;

    public LoadEmoticonRunnable(View view, String url, RequestListener listener, int kind) {
        this.view = view;
        this.url = url;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only image views show emoticons; a view of another kind is left as it is.
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(kind == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView).load(url).placeholder(R.drawable.emoticon_placeholder).listener(listener).into(imageView);
    }
}
