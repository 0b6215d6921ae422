/*
 * RecyclerView holder for a shortcut settings row. It keeps the row binding and the TaggedDelegate
 * that ShortcutClickListener reads to reach the settings view model.
 */
package shortcut;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.delegate.TaggedDelegate;
import app.databinding.ShortcutSettingsRowBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ShortcutSettingsRowBinding binding;
    public final TaggedDelegate controller;

    public ConstraintViewHolder(ShortcutSettingsRowBinding binding, TaggedDelegate controller) {
        // binding.root must be a ConstraintLayout, or the cast throws.
        super((ConstraintLayout) binding.root);

        this.binding = binding;
        this.controller = controller;
    }
}
