package filter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Wraps a list adapter and puts header rows (CliqueFilter) between its rows. A header is inflated
 * from headerLayout and its title set on the TextView titleId; every other row is the inner
 * adapter's, which keeps its own positions, view types and change notifications.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CliqueFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The view type of the header rows; the inner adapter's types are shifted past it. */
    private static final int HEADER_TYPE = 0;

    public final int headerLayout;
    public final int titleId;
    public final RecyclerView.Adapter inner;
    public final LayoutInflater inflater;
    public final SparseArray<CliqueFilter> headers = new SparseArray<>();

    public CliqueFilterAdapter(Context context, int headerLayout, int titleId, RecyclerView.Adapter inner) {
        this.headerLayout = headerLayout;
        this.titleId = titleId;
        this.inner = inner;
        this.inflater = LayoutInflater.from(context);
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** Sets the headers, in any order; each lands before the inner row at its position. */
    public void setItems(CliqueFilter[] items) {
        headers.clear();
        CliqueFilter[] sorted = items.clone();
        Arrays.sort(sorted, (a, b) -> Integer.compare(a.position, b.position));
        int offset = 0;
        for (CliqueFilter header : sorted) {
            header.sectionedPosition = header.position + offset;
            headers.append(header.sectionedPosition, header);
            offset++;
        }
        notifyDataSetChanged();
    }

    public boolean isHeader(int position) {
        return headers.get(position) != null;
    }

    /** The inner adapter's position of the row at position, or NO_POSITION for a header. */
    public int innerPosition(int position) {
        if (isHeader(position)) {
            return RecyclerView.NO_POSITION;
        }
        int before = 0;
        for (int i = 0; i < headers.size() && headers.keyAt(i) < position; i++) {
            before++;
        }
        return position - before;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? HEADER_TYPE : inner.getItemViewType(innerPosition(position)) + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            View view = inflater.inflate(headerLayout, parent, false);
            return new HeaderHolder(view, view.findViewById(titleId));
        }
        return inner.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            TextView title = ((HeaderHolder) holder).title;
            if (title != null) {
                title.setText(headers.get(position).title);
            }
            return;
        }
        inner.onBindViewHolder(holder, innerPosition(position));
    }

    /** A header row: its view and the title text in it (null when the layout has none). */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderHolder(View view, View title) {
            super(view);
            this.title = title instanceof TextView ? (TextView) title : null;
        }
    }
}
