/*
 * A slide-up window listing options with one marked as selected, using a TableAdapter in ITEM_DIFF
 * mode. The constructor stores the list and starting selection, tints the root with the
 * table.item.background theme color, attaches the adapter and submits the list. There is no method
 * here to change the selection after construction.
 */
package app.forum.article;

import app.editor.input2.ThemeColors2;
import app.sheet.SlideUpWindow;
import app.ui.list3.TableAdapter;
import id.k;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e1_2;

import java.util.List;

public final class OptionsListView extends SlideUpWindow {

    public final List items;
    public final TableAdapter adapter;

    @NonNull
    public final LinearLayout root;

    public OptionsListView(Context context, Integer selectedPosition, List optionsList) {
        super(context);
        k.f(optionsList, "optionsList");
        this.items = optionsList;
        @NonNull final e1_2 binding = e1_2.i(LayoutInflater.from(context));
        final TableAdapter sortTabAdapter = new TableAdapter(TableAdapter.ITEM_DIFF, 0);
        sortTabAdapter.selectedPosition = selectedPosition;
        this.adapter = sortTabAdapter;
        // The tint color is read once at construction.
        ColorStateList tint = ColorStateList.valueOf(ThemeColors2.theme.getColor("table.item.background"));
        LinearLayout root = (LinearLayout) binding.u;
        root.setBackgroundTintList(tint);
        ((RecyclerView)binding.v).setAdapter(sortTabAdapter);
        sortTabAdapter.submitList(optionsList);
        this.root = root;
    }

    @Override
    public ViewGroup getContentView() {
        return root;
    }
}
