package app.sections;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Wraps a list adapter and puts section header rows between its items (the clique list's gaps
 * above the "create clique" row and above the first clique). A header is the layout sectionLayout
 * with its title in the TextView titleId; every other row is the wrapped adapter's, at its own
 * position, and changes to the wrapped adapter reach the list.
 */
public final class CliqueFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int SECTION_TYPE = Integer.MIN_VALUE;

    public final Context context;
    public final int sectionLayout;
    public final int titleId;
    public final RecyclerView.Adapter baseAdapter;
    public final SparseArray<CliqueFilter> sections = new SparseArray<>();

    public CliqueFilterAdapter(Context context, int sectionLayout, int titleId, RecyclerView.Adapter baseAdapter) {
        this.context = context;
        this.sectionLayout = sectionLayout;
        this.titleId = titleId;
        this.baseAdapter = baseAdapter;
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** Sets the headers; each is placed before the wrapped item at its firstPosition. */
    public void setFilters(CliqueFilter[] filters) {
        this.sections.clear();
        CliqueFilter[] sorted = filters.clone();
        Arrays.sort(sorted, (a, b) -> Integer.compare(a.firstPosition, b.firstPosition));
        int offset = 0;
        for (CliqueFilter filter : sorted) {
            filter.sectionedPosition = filter.firstPosition + offset;
            this.sections.append(filter.sectionedPosition, filter);
            offset++;
        }
        notifyDataSetChanged();
    }

    public boolean isSectionHeader(int position) {
        return this.sections.get(position) != null;
    }

    /** The wrapped adapter's position of the row at position, or NO_POSITION for a header. */
    public int sectionedToBasePosition(int position) {
        if (isSectionHeader(position)) {
            return RecyclerView.NO_POSITION;
        }
        int offset = 0;
        for (int i = 0; i < this.sections.size(); i++) {
            if (this.sections.valueAt(i).sectionedPosition > position) {
                break;
            }
            offset--;
        }
        return position + offset;
    }

    @Override
    public int getItemCount() {
        // Headers past the wrapped items are not shown, so an empty list stays empty.
        int baseCount = this.baseAdapter.getItemCount();
        int headers = 0;
        for (int i = 0; i < this.sections.size(); i++) {
            if (this.sections.valueAt(i).firstPosition < baseCount) {
                headers++;
            }
        }
        return baseCount + headers;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? SECTION_TYPE : this.baseAdapter.getItemViewType(sectionedToBasePosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(this.context).inflate(this.sectionLayout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return this.baseAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeader(position)) {
            View title = holder.itemView.findViewById(this.titleId);
            if (title instanceof TextView) {
                ((TextView) title).setText(this.sections.get(position).title);
            }
        } else {
            this.baseAdapter.onBindViewHolder(holder, sectionedToBasePosition(position));
        }
    }
}
