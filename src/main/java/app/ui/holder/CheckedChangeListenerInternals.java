package app.ui.holder;

import android.widget.CompoundButton;

import app.callbacks.ChipSelectionManager;
import app.callbacks.NotificationParams;
import app.callbacks.SelectionOwner;

import com.google.android.material.chip.Chip;

/**
 * Library code that R8 merged into CheckedChangeListener, kept here out of the build: kind 1 is
 * Material's Chip forwarding its checked state to its ChipGroup's CheckableGroup (copied as
 * app.callbacks.ChipSelectionManager) and then to the chip's own listener. Nothing in the app
 * constructs a CheckedChangeListener of kind 1.
 */
final class CheckedChangeListenerInternals implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   CheckedChangeListenerInternals(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      Object obj = this.target;
      switch(this.kind) {
      case 1: {
          Chip chip = (Chip)obj;
          SelectionOwner selectionOwner = chip.C;
          if (selectionOwner != null) {
             ChipSelectionManager manager = (ChipSelectionManager)((NotificationParams)selectionOwner).target;
             // Checking goes to checkChip and unchecking to uncheckChip; listeners are told only
             // when the manager reports a change.
             if (isChecked ? manager.checkChip(chip) : manager.uncheckChip(chip, manager.selectionEnabled)) {
                manager.notifyCheckedChanged();
             }
          }

          // The chip's own listener runs afterwards, whether or not the group changed.
          CompoundButton.OnCheckedChangeListener listener = chip.B;
          if (listener != null) {
             listener.onCheckedChanged(buttonView, isChecked);
          }
          return;
      }
      }
   }
}
