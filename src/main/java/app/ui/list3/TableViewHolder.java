/*
 * Holder for TableAdapter's non-zero modes. It keeps the owning adapter so that binding can read
 * the adapter's current selectedPosition, plus the EmoticonPackInstallBinding whose root is the
 * item view.
 */
package app.ui.list3;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.G0_2;

import viewbinding.EmoticonPackInstallBinding;

public final class TableViewHolder extends G0_2 {

    public final TableAdapter adapter;

    public final EmoticonPackInstallBinding binding;

    public TableViewHolder(TableAdapter tableAdapter, EmoticonPackInstallBinding emoticonPackInstallBinding) {
        super((LinearLayout) emoticonPackInstallBinding.root);
        this.adapter = tableAdapter;
        this.binding = emoticonPackInstallBinding;
    }
}
