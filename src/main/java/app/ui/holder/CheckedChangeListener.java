/*
 * One switch listener serves several screens: kind picks the handler, and target is cast to the
 * object that handler needs. Kind 0 writes the replace flag in the emoticon install activity's
 * view model. Kind 2 records email validation on the register screen and checks the email again.
 * Kind 3 updates a settings item and notifies its callback. Every other kind sends a
 * special-creature setting update for the theme screen.
 */
package app.ui.holder;

import android.widget.CompoundButton;

import app.account4.EmailViewModel;
import kotlin.jvm.functions.Function1;
import app.layout.LoadingBinding;
import di.FragmentCompanion;
import app.register.RegisterEmailFragment;
import app.shortcut4.CallbackDispatcher;
import app.ui.items.ItemData;
import app.ui.items.SwitchItemViewHolder;

import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;

import emoticon.ui.EmoticonPackListAdapter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   /**
    * kind and target must be paired correctly: a target of the wrong type for its kind fails with
    * ClassCastException in onCheckedChanged.
    */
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
          // inverse of the switch: checked (keep the installed emoticons) turns replace off.
          LoadingBinding loadingBinding = ((EmoticonPackListAdapter)holder.listener.target).loadingBinding;
          int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
          ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel().replace = !isChecked;
          return;
      }
      case 2: {
         RegisterEmailFragment.Companion logger = RegisterEmailFragment.Companion;
         RegisterEmailFragment fragment = (RegisterEmailFragment)obj;
         EmailViewModel viewModel = fragment.getRegisterViewModel();
         // The flag is written before checkEmail is called, so that call already runs with the new
         // value.
         viewModel.emailValidated = isChecked;
         viewModel.checkEmail(viewModel.email);
         break;
      }
      case 3: {
          SwitchItemViewHolder holder = (SwitchItemViewHolder)obj;
          ItemData itemData = holder.itemData;
          // A holder not yet bound to an item has null itemData, and then the change is ignored; a
          // null clickCallback only skips the notification.
          if (itemData != null) {
             itemData.status = isChecked;
             Function1 clickCallback = itemData.clickCallback;
             if (clickCallback != null) {
                clickCallback.invoke(holder.itemData);
             }
          }
          return;
      }
      default: {
         int defaultValue = ThemeSetting.defaultValue;
         ThemeSetting setting = (ThemeSetting)obj;
         UserObject userObject = setting.getUserObject();
         // An update is sent when no user object is loaded yet or when the switch differs from the
         // stored value (checked maps to 1, unchecked to 0). For example, stored 1 with the switch
         // turned on means there is nothing to do.
         if (userObject == null || (isChecked ? 1 : 0) != userObject.specialCreatureSetting) {
            // A request is already pending: revert the switch instead of sending another one.
            if (setting.lastThemeIndex != -1) {
               buttonView.setChecked(!isChecked);
            } else {
               // The call's return value is stored here, so lastThemeIndex stops being -1 and the
               // revert branch above handles later toggles until it is set back to -1.
               setting.lastThemeIndex = User.INSTANCE.updateSpecialCreatureSetting(setting, isChecked ? 1 : 0,
                       new CallbackDispatcher(27, setting));
            }
         }
         return;
      }
      }
   }
}
