/*
 * Tracks which chip ids are checked for a chip group and keeps each chip view's checked flag in
 * step with that set. checkChip and uncheckChip change the shared checkedIds set, then update the
 * view, and return whether the set changed. In single-selection mode, checkChip first unchecks the
 * chip found through getFirstCheckedId. getCheckedChipIds turns the set into a list ordered by the
 * group's children.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.chipgroup.CheckedChangeListener;
import app.dispatch3.AppDispatcher;
import app.dispatch4.Dispatcher;

public final class ChipSelectionManager {

    /**
     * Chips keyed by their Integer view id; checkChip looks up the previously checked chip here.
     */
    public final HashMap chipsById = new HashMap();
    public final HashSet checkedIds = new HashSet();

    public Dispatcher chipGroupHolder;
    public boolean singleSelection;
    public boolean selectionEnabled;

    public final boolean checkChip(ChipSelectable chipSelectable) {
        int id = chipSelectable.getId();
        HashSet hashSet = this.checkedIds;
        if (hashSet.contains(Integer.valueOf(id))) {
            return false;
        }
        // getFirstCheckedId gives -1 when selection is not single or nothing is checked, so in
        // those cases the lookup normally finds no chip and nothing is unchecked.
        ChipSelectable previous = (ChipSelectable) this.chipsById.get(Integer.valueOf(getFirstCheckedId()));
        if (previous != null) {
            uncheckChip(previous, false);
        }
        boolean add = hashSet.add(Integer.valueOf(id));
        // The set is updated before the view, and setChecked is skipped when the view already
        // shows checked.
        if (!chipSelectable.isChecked()) {
            chipSelectable.setChecked(true);
        }
        return add;
    }

    public final ArrayList getCheckedChipIds(ChipGroup chipGroup) {
        HashSet hashSet = new HashSet(this.checkedIds);
        ArrayList arrayList = new ArrayList();
        // Order follows the group's children, not the set; ids in the set with no matching
        // ChipSelectable child are dropped.
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            View childAt = chipGroup.getChildAt(i);
            if ((childAt instanceof ChipSelectable) && hashSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final int getFirstCheckedId() {
        if (!this.singleSelection) {
            return -1;
        }
        HashSet hashSet = this.checkedIds;
        if (hashSet.isEmpty()) {
            return -1;
        }
        return ((Integer) hashSet.iterator().next()).intValue();
    }

    public final void notifyCheckedChanged() {
        Dispatcher dispatcher = this.chipGroupHolder;
        if (dispatcher != null) {
            new HashSet(this.checkedIds);
            ChipGroup chipGroup = (ChipGroup) dispatcher.target;
            CheckedChangeListener listener = chipGroup.onCheckedStateChangeListener;
            if (listener != null) {
                chipGroup.checkableGroup.getCheckedChipIds(chipGroup);
                ChipGroup listenerGroup = (ChipGroup) ((AppDispatcher) listener).payload;
                if (listenerGroup.checkableGroup.singleSelection) {
                    listenerGroup.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    public final boolean uncheckChip(ChipSelectable chipSelectable, boolean keepLastChecked) {
        int id = chipSelectable.getId();
        HashSet hashSet = this.checkedIds;
        if (!hashSet.contains(Integer.valueOf(id))) {
            return false;
        }
        // With keepLastChecked, the only checked chip cannot be unchecked: the view is forced back
        // to checked and false is returned, so the group keeps one selection.
        if (keepLastChecked && this.checkedIds.size() == 1 && hashSet.contains(Integer.valueOf(id))) {
            chipSelectable.setChecked(true);
            return false;
        }
        boolean remove = hashSet.remove(Integer.valueOf(id));
        if (chipSelectable.isChecked()) {
            chipSelectable.setChecked(false);
        }
        return remove;
    }
}
