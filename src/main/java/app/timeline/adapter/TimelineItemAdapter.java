package app.timeline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.timeline3.LoadMoreFooter;
import app.timeline3.TimelineDiffCallback;
import app.timeline3.ViewBinder;
import timeline.item.TimelineExtendListItem;
import timeline.item.TimelineHeaderListItem;
import timeline.item.TimelineItem;

/**
 * The rows a timeline shows before and after its plurks: a header row (the view the fragment's
 * createContentView gives, while the header is visible) and extended rows (a ViewBinder such as a
 * profile's blank header space, or the load-more footer). Each row is a frame that holds the
 * row's view.
 */
public final class TimelineItemAdapter extends ListAdapter<TimelineItem, RecyclerView.ViewHolder> {
    public static final int TYPE_EXTEND = 0;
    public static final int TYPE_HEADER = 1;

    public TimelineItemAdapter() {
        super(new TimelineDiffCallback(1));
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof TimelineHeaderListItem ? TYPE_HEADER : TYPE_EXTEND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(frame);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        TimelineItem item = getItem(position);
        if (item instanceof TimelineHeaderListItem) {
            TimelineHeaderListItem header = (TimelineHeaderListItem) item;
            View current = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
            if (!Boolean.TRUE.equals(header.headerViewVisible.invoke())) {
                frame.removeAllViews();
                return;
            }
            // The fragment builds its header view once; given the current view it may return null,
            // and the current view then stays.
            View content = (View) header.headerView.invoke(current);
            if (content != null && content != current) {
                frame.removeAllViews();
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                frame.addView(content);
            }
            return;
        }
        frame.removeAllViews();
        Object extended = ((TimelineExtendListItem) item).extendedView.invoke();
        if (extended instanceof ViewBinder) {
            // The binder gets the frame with its layout inflated in it, then lays it out anew.
            ViewBinder binder = (ViewBinder) extended;
            LayoutInflater.from(frame.getContext()).inflate(binder.viewType, frame, true);
            binder.view = frame;
            binder.bind(frame);
            binder.bound = true;
            binder.reset();
        } else if (extended instanceof LoadMoreFooter) {
            frame.addView(((LoadMoreFooter) extended).createView(frame));
        }
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
