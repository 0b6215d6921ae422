/*
 * Footer row for the search result list. The base class is given the footer layout, and bindView
 * finds the loading view and the message container with its title and action button, applies theme
 * colors and starts with both the container and the loading view hidden. A null view or a missing
 * child leaves the matching field null instead of throwing. setLoading ignores its argument.
 */
package app.forum.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;
import app.glide.ClickHandler;
import app.timeline3.LoadMoreFooter;
import app.editor.input2.ThemeColors2;

public final class LoadingFooterViewHolder extends LoadMoreFooter {
    public final SearchResultFragment owner;
    public SylelinLoadingView loadingView;
    public ViewGroup container;
    public TextView titleView;
    public SylelinTextButton actionButton;

    public LoadingFooterViewHolder(SearchResultFragment owner) {
        super(R.layout.sylelin_search_result_loading_footer_layout);
        this.owner = owner;
    }

    @Override
    public final void bindView(View view) {
        this.loadingView = view != null ? (SylelinLoadingView) view.findViewById(R.id.loadingView) : null;
        this.container = view != null ? (ViewGroup) view.findViewById(R.id.footerContainer) : null;
        // The title and the button are searched inside the container, not the whole view, so both
        // stay null when the container is absent.
        this.titleView = this.container != null ? (TextView) this.container.findViewById(R.id.titleView) : null;
        
        if (this.titleView != null) {
            this.titleView.setTextColor(ThemeColors2.theme.getColor("timeline.foreground"));
        }
        
        this.actionButton = this.container != null ? (SylelinTextButton) this.container.findViewById(R.id.actionBtn) : null;
        if (this.actionButton != null) {
            // The click handler is given the owning SearchResultFragment, not this holder.
            this.actionButton.setOnClickListener(new ClickHandler(19, this.owner));
        }
        if (this.actionButton != null) {
            this.actionButton.setTextColor(ThemeColors2.theme.getColor("timeline.floatAction.foreground"));
        }
        if (this.actionButton != null) {
            this.actionButton.applyColor(ThemeColors2.theme.getColor("timeline.floatAction.background"));
        }
        if (this.container != null) {
            // 8 is View.GONE, so the footer takes no space until these views are made visible
            // again.
            this.container.setVisibility(8);
        }
        if (this.loadingView != null) {
            this.loadingView.setVisibility(8);
        }
    }

    @Override
    public final SylelinLoadingView getLoadingView() {
        return this.loadingView;
    }

    @Override
    public final void setLoading(boolean loading) {
        // No-op
    }

    @Override
    public final void setLoadingView(SylelinLoadingView loadingView) {
        // Replaces the view found in bindView, and getLoadingView then returns the new one.
        this.loadingView = loadingView;
    }
}
