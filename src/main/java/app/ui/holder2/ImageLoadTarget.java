package app.ui.holder2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylelin.android.util.view.CliqueMemberListView;

import app.drawable.CircleBitmapDrawable;

/**
 * Receives one member avatar of a CliqueMemberListView: the loaded bitmap is cached under its URL
 * as a round drawable with a clear border, as the placeholder is drawn; the URL leaves the pending
 * list and the view redraws. A failed load only leaves the pending list, so the placeholder stays
 * and a later setMemberIdArray tries again.
 */
public final class ImageLoadTarget extends CustomTarget<Bitmap> {
    public final CliqueMemberListView view;
    public final String url;

    public ImageLoadTarget(CliqueMemberListView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.avatarDrawables.put(url, new CircleBitmapDrawable(resource, 0x00ffffff));
        view.pendingUrls.remove(url);
        view.invalidate();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.pendingUrls.remove(url);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.pendingUrls.remove(url);
    }
}
