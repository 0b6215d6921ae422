/*
 * Backs the timeline RecyclerView with a list of SylelinEntity items: it handles ad rows itself
 * and hands ordinary rows to the fragment. getItemViewType returns 2 for an entity with a
 * nativeAdView and 1 otherwise, and both onCreateViewHolder and onBindViewHolder branch on that
 * value. Binding a non-anonymous entity whose id is not -1 also subscribes that id through the
 * ReactionSubscriber fetched at construction.
 */
package app.timeline3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.ContentViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;
import app.profile.model.SylelinEntity;
import app.reactions2.ReactionSubscriber;
import app.store.PlaceholderViewHolder;
import app.support.AppUtils;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.ad.NativeAdView;
import com.sylelin.android.data.ad.SylelinAdView;

import java.util.List;

import timeline.TimelineOperation;

/**
 * Paged list of timeline entries, diffed with the fragment's diffCallback. View type 1 is a sylelin
 * and 2 is a native ad; any other type gets an empty placeholder view.
 */
public final class TimelineAdapter extends ListAdapter {
    /**
     * Fetched once and shared by every bind of this adapter.
     */
    public final ReactionSubscriber reactionSubscriber;
    public final TimelineFragment fragment;

    public TimelineAdapter(TimelineFragment timelineFragment) {
        super(timelineFragment.diffCallback);
        this.fragment = timelineFragment;
        // Looked up by class in the root scope of the fragment's Koin instance, with no qualifier
        // or parameters. This runs in the constructor, so Koin must be ready when the adapter is
        // built.
        this.reactionSubscriber = (ReactionSubscriber) AppUtils.getKoinInstance(timelineFragment).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ReactionSubscriber.class), null, null);
    }

    @Override
    public final int getItemViewType(int position) {
        // Any item with a non-null nativeAdView is an ad row, whatever else it holds.
        if (((SylelinEntity) getItem(position)).nativeAdView != null) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SylelinEntity sylelinEntity;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int itemViewType = getItemViewType(position);
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                SylelinEntity sylelinEntity2 = (SylelinEntity) getItem(position);
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                NativeAdView nativeAdView = sylelinEntity2.nativeAdView;
                // Only a SylelinAdView receives the cell listener; other ad views are bound without
                // it.
                if (nativeAdView instanceof SylelinAdView) {
                    ((SylelinAdView) nativeAdView).setTimelineCellListener(contentViewHolder.callback);
                }
                // The container is cleared and the ad unbound before binding, because a recycled
                // holder may still carry the views of an earlier ad.
                ViewGroup viewGroup = contentViewHolder.background;
                viewGroup.removeAllViews();
                nativeAdView.unbindAdView();
                nativeAdView.bindAdView(viewGroup);
                // onViewShowing runs on every bind of the row, after the ad is attached.
                nativeAdView.onViewShowing();
            }
        } else {
            Object item = getItem(position);
            // Anonymous entries take the same path as a missing entity, so they are never
            // subscribed, yet the fragment still binds them below.
            if (((SylelinEntity) item).isAnonymous) {
                sylelinEntity = null;
            } else {
                sylelinEntity = (SylelinEntity) item;
            }
            // An id of -1 is skipped. For example, id 42 leads to subscribeReactions with the list
            // [42].
            if (sylelinEntity != null && sylelinEntity.id != -1) {
                // A subscribe call with a one-element list is made every time the sylelin is bound.
                List ids = f_2.C(Long.valueOf(sylelinEntity.id));
                this.reactionSubscriber.subscribeReactions(ids);
            }
            // The fragment binds every type 1 row, anonymous or not, and receives the position
            // rather than the item.
            this.fragment.bindSylelinItem(viewHolder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TimelineFragment timelineFragment = this.fragment;
        if (viewType != 1) {
            if (viewType != 2) {
                viewHolder = new PlaceholderViewHolder(new View(viewGroup.getContext()));
            } else {
                // The SHOW_DATE_ON_TIMELINE setting is read only here, when the holder is created,
                // and is passed into it.
                viewHolder = new ContentViewHolder(n2_2.d(viewGroup, 2131493237, viewGroup, false), timelineFragment.isOperationEnabled(TimelineOperation.SHOW_DATE_ON_TIMELINE), timelineFragment);
            }
        } else {
            viewHolder = timelineFragment.createViewHolder(viewGroup);
        }
        return viewHolder;
    }
}
