package app.ui.holder;

import android.widget.CompoundButton;

import app.account4.EmailViewModel;
import app.callbacks.ChipSelectionManager;
import app.callbacks.NotificationParams;
import app.callbacks.SelectionOwner;
import functions.Callback;
import app.layout.LoadingBinding;
import di.FragmentCompanion;
import app.register.RegisterEmailFragment;
import app.shortcut4.CallbackDispatcher;
import app.ui.items.ItemData;
import app.ui.items.SwitchItemViewHolder;

import com.google.android.material.chip.Chip;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;

import emoticon.ui.EmoticonPackListAdapter;

/**
 * One listener for several switches. The kind picks the branch and fixes the type that target must
 * have.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   public CheckedChangeListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      Object obj = this.target;
      switch(this.kind) {
      case 0: {
          TableRowViewHolder holder = (TableRowViewHolder)obj;
          // Here holder.listener.target must be an EmoticonPackListAdapter. The flag stores the
          // inverse of the switch: checked turns autoInstall off.
          LoadingBinding loadingBinding = ((EmoticonPackListAdapter)holder.listener.target).loadingBinding;
          int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
          ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel().autoInstall = !isChecked;
          return;
      }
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
      case 2: {
         FragmentCompanion logger = RegisterEmailFragment.logger;
         RegisterEmailFragment fragment = (RegisterEmailFragment)obj;
         EmailViewModel viewModel = fragment.getRegisterViewModel();
         // Stores the new state first, then rechecks the current email so the check sees it.
         viewModel.emailValidated = isChecked;
         viewModel.checkEmail(viewModel.email);
         break;
      }
      case 3: {
          SwitchItemViewHolder holder = (SwitchItemViewHolder)obj;
          ItemData itemData = holder.itemData;
          // A holder with no itemData ignores the change.
          if (itemData != null) {
             itemData.status = isChecked;
             Callback clickCallback = itemData.clickCallback;
             if (clickCallback != null) {
                // The callback receives itemData with status already updated.
                clickCallback.invoke(holder.itemData);
             }
          }
          return;
      }
      default: {
         int defaultValue = ThemeSetting.defaultValue;
         ThemeSetting setting = (ThemeSetting)obj;
         UserObject userObject = setting.userObject;
         // Acts only when there is no user object or the new value differs from
         // specialCreatureSetting.
         if (userObject == null || (isChecked ? 1 : 0) != userObject.specialCreatureSetting) {
            // A request is already pending: revert the switch instead of sending another one.
            if (setting.lastThemeIndex != -1) {
               // setChecked fires this listener again with the reverted value.
               buttonView.setChecked(!isChecked);
            } else {
               // The returned value marks a request as pending; -1 means none.
               setting.lastThemeIndex = User.INSTANCE.updateSpecialCreatureSetting(setting, isChecked ? 1 : 0,
                       new CallbackDispatcher(27, setting));
            }
         }
         return;
      }
      }
   }
}
