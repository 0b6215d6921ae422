/*
 * Keeps a chip group's selection manager in step with its children. Chips added directly to the
 * group are registered by id and wired to the manager, and chips removed are unregistered. An
 * optional delegateListener receives every add and remove after this handling, for any child and
 * any parent.
 */
package app.chip;

import A1.ViewCompat2;
import app.callbacks.ChipSelectionManager;
import app.callbacks.NotificationParams;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final ChipGroup chipGroup;

    public ViewGroup.OnHierarchyChangeListener delegateListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup group = this.chipGroup;

        if (parent == group && (child instanceof Chip)) {
            // -1 is View.NO_ID, and a generated id is needed because chips are keyed by id in
            // chipsById.
            if (child.getId() == -1) {
                WeakHashMap tags = ViewCompat2.viewMap;
                child.setId(View.generateViewId());
            }

            ChipSelectionManager manager = group.A_3;
            Chip chip = (Chip) child;
            int id = chip.getId();
            manager.chipsById.put(id, chip);

            // A chip that is already checked when added is passed to checkChip, so the manager's
            // state matches it from the start.
            if (chip.isChecked()) {
                manager.checkChip(chip);
            }

            // The listener built around the manager reports later check changes of this chip.
            chip.setInternalOnCheckedChangeListener(new NotificationParams(manager));
        }

        if (this.delegateListener != null) {
            this.delegateListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup group = this.chipGroup;

        if (parent == group && (child instanceof Chip)) {
            ChipSelectionManager manager = group.A_3;
            Chip chip = (Chip) child;

            manager.getClass();
            // The check listener is cleared before the chip leaves the maps, so later check
            // changes on the detached chip are not reported to the manager.
            chip.setInternalOnCheckedChangeListener(null);

            int id = chip.getId();
            manager.chipsById.remove(Integer.valueOf(id));

            manager.checkedIds.remove(chip.getId());
        }

        if (this.delegateListener != null) {
            this.delegateListener.onChildViewRemoved(parent, child);
        }
    }
}
