package app.shortcut4;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e1_2;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutRowViewHolder extends RecyclerView.ViewHolder {
    public final ShortcutCardAdapter adapter;
    public final e1_2 binding;
    
    /**
     * binding.u becomes the item view and must be a RecyclerView. The ShortcutCardAdapter is shared with
     * other rows, not owned by this holder.
     */
    public ShortcutRowViewHolder(final ShortcutCardAdapter shortcutListAdapter, final e1_2 binding) {
        super((RecyclerView) binding.u);
        Intrinsics.checkNotNullParameter(shortcutListAdapter, "shortcutListAdapter");
        this.adapter = shortcutListAdapter;
        this.binding = binding;
    }
}
