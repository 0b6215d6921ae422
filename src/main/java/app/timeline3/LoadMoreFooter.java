package app.timeline3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The cell at the end of a timeline that shows more is loading: its view comes from a layout
 * whose loading view (R.id.loadingView) is shown while setLoading(true) holds.
 */
public class LoadMoreFooter {
    public final int layoutRes;
    public SylelinLoadingView loadingView;
    public boolean loading;

    public LoadMoreFooter() {
        this(R.layout.timeline_load_more_footer);
    }

    public LoadMoreFooter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** Inflates the cell under parent and binds it. */
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        bindView(view);
        return view;
    }

    public void bindView(View view) {
        setLoadingView(view != null ? (SylelinLoadingView) view.findViewById(R.id.loadingView) : null);
        setLoading(this.loading);
    }

    public SylelinLoadingView getLoadingView() {
        return this.loadingView;
    }

    public void setLoadingView(SylelinLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        SylelinLoadingView view = getLoadingView();
        if (view != null) {
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
