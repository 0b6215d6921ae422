/*
 * View holder for the abuse-report management list header. The constructor attaches a ClickHandler
 * holding the listener to the title view. dispatchFilterClick forwards a click to the listener's
 * onFilterClick, and bind sets the title text to the given filter title.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import app.binding.TextPairBinding;
import kotlin.jvm.internal.Intrinsics;
import app.glide.ClickHandler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AbuseReportManagementHeaderViewHolder extends RecyclerView.ViewHolder {

    public static final int $stable = 8;
    private final TextPairBinding binding;

    public AbuseReportManagementHeaderViewHolder(final TextPairBinding binding, final AbuseReportManagementHeaderListener abuseReportManagementHeaderListener) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(abuseReportManagementHeaderListener, "listener");
        this.binding = binding;
        // Only the title view gets a click handler. The listener is captured once here, so a
        // holder keeps the same listener for as long as it lives.
        binding.title.setOnClickListener(new ClickHandler(24, abuseReportManagementHeaderListener));
    }

    /**
     * The view argument is not used; only the listener is needed to forward the click.
     */
    private static final void _init_$lambda$0(final AbuseReportManagementHeaderListener $listener, final View view) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onFilterClick();
    }

    // Entry point used by the header's click handler.
    public static void dispatchFilterClick(final AbuseReportManagementHeaderListener listener, final View view) {
        _init_$lambda$0(listener, view);
    }
    
    public final void bind(final String text) {
        // A null filter title is rejected under the name filterTitle before the text changes.
        Intrinsics.checkNotNullParameter(text, "filterTitle");
        this.binding.title.setText(text);
    }
}
