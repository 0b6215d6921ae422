/*
 * Holds the footer spinner for view type 5; the adapter builds a frame whose only child is the
 * loading view, created hidden and shown on bind.
 */
package app.notification.feed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final SylelinLoadingView loadingView;

    public LoadingViewHolder(FrameLayout view) {
        super(view);
        this.loadingView = (SylelinLoadingView) view.getChildAt(0);
    }
}
