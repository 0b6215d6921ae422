/*
 * Inflates the refresh_layout resource and binds its seven child views into final fields. inflate
 * looks each id up through AppPreferences.findChildView in a fixed order, with one nested null
 * check per view. It builds the binding only when every lookup succeeds; the first missing view
 * ends the chain, and its resource name goes into a NullPointerException. The inflated tree is
 * never attached to the parent, because inflate passes false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import prefs.AppPreferences;

public final class RefreshLayoutBinding {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final GifRefreshLayout refreshLayout;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final SylelinLoadingView loadingView;

    public final RecyclerView recyclerView;

    public final TextView messageText;

    /**
     * Performs no checks: views that come through inflate have all been null-checked, but a direct
     * caller gets no such guarantee.
     */
    public RefreshLayoutBinding(ConstraintLayout constraintLayout, Button button, GifRefreshLayout gifRefreshLayout, LinearLayout linearLayout, LinearLayout linearLayout2, SylelinLoadingView sylelinLoadingView, RecyclerView recyclerView, TextView textView) {
        this.root = constraintLayout;
        this.actionButton = button;
        this.refreshLayout = gifRefreshLayout;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.loadingView = sylelinLoadingView;
        this.recyclerView = recyclerView;
        this.messageText = textView;
    }

    public static RefreshLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent supplies only layout parameters, since attachToParent is false, so the caller
        // must add the root itself. The result is later cast to ConstraintLayout, so the layout's
        // root element must be one, or a ClassCastException follows.
        View inflate = layoutInflater.inflate(R.layout.refresh_layout, viewGroup, false);
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.actionButton;
        // Each cast assumes the view with that id has the matching class; a view of the wrong type
        // throws ClassCastException rather than the missing-view error below.
        Button button = (Button) AppPreferences.findChildView(inflate, R.id.actionButton);
        if (button != null) {
            i = R.id.refreshLayout;
            GifRefreshLayout gifRefreshLayout = (GifRefreshLayout) AppPreferences.findChildView(inflate, R.id.refreshLayout);
            if (gifRefreshLayout != null) {
                i = R.id.leftPanel;
                LinearLayout linearLayout = (LinearLayout) AppPreferences.findChildView(inflate, R.id.leftPanel);
                if (linearLayout != null) {
                    i = R.id.rightPanel;
                    LinearLayout linearLayout2 = (LinearLayout) AppPreferences.findChildView(inflate, R.id.rightPanel);
                    if (linearLayout2 != null) {
                        i = R.id.loadingView;
                        SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) AppPreferences.findChildView(inflate, R.id.loadingView);
                        if (sylelinLoadingView != null) {
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildView(inflate, R.id.recyclerView);
                            if (recyclerView != null) {
                                i = R.id.messageText;
                                TextView textView = (TextView) AppPreferences.findChildView(inflate, R.id.messageText);
                                if (textView != null) {
                                    return new RefreshLayoutBinding((ConstraintLayout) inflate, button, gifRefreshLayout, linearLayout, linearLayout2, sylelinLoadingView, recyclerView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i still holds the id set just before that
        // lookup. For example, if leftPanel is missing, i equals R.id.leftPanel and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
