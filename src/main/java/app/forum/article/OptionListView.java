/*
 * A slide-up window listing options in a RecyclerView with one entry marked as selected. The
 * constructor builds a TableAdapter in SECTION_DIFF mode, stores the starting selection, attaches
 * the adapter to the inflated list and submits the items. setSelectedIndex changes the mark,
 * redraws every row and closes the window.
 */
package app.forum.article;

import app.sheet.SylelinSlideUpWindow;
import app.ui.list3.TableAdapter;
import id.k;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e1_2;

import java.util.List;

public final class OptionListView extends SylelinSlideUpWindow {

    public final List items;

    public final TableAdapter adapter;

    @NonNull
    public final LinearLayout root;

    public OptionListView(Context context, Integer selectedPosition, List items) {
        super(context);
        this.items = items;
        @NonNull final e1_2 binding = e1_2.i(LayoutInflater.from(context));
        final TableAdapter iconicDialogAdapter = new TableAdapter(TableAdapter.SECTION_DIFF, 1);
        // The selection may be null, because it is passed as an Integer.
        iconicDialogAdapter.selectedPosition = selectedPosition;
        this.adapter = iconicDialogAdapter;
        ((RecyclerView)binding.v).setAdapter(iconicDialogAdapter);
        iconicDialogAdapter.submitList(items);
        @NonNull LinearLayout root = (LinearLayout) binding.u;
        k.e(root, "getRoot(...)");
        this.root = root;
    }

    @Override
    public ViewGroup getContentView() {
        return root;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously selected row and the newly
     * selected one update. Example: setSelectedIndex(2) stores 2, redraws and dismisses.
     */
    public void setSelectedIndex(int index) {
        TableAdapter adapter = this.adapter;
        Integer selectedPosition = index;
        adapter.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();
        this.dismiss();
    }
}
