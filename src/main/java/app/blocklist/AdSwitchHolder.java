/*
 * Binds the ad switch row and turns each user flip of the switch into a PremiumTask submitted to
 * TaskManager.shared, with listener as the task's Dispatcher. Its views are found by the ids that
 * AdSettingsAdapter assigns.
 */
package app.blocklist;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.data.PremiumTask;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.ui.setting.AdSetting;

import app.dispatch4.Dispatcher;
import app.dispatch4.TouchBlocker;

import java.util.ArrayList;
import java.util.Collections;

public final class AdSwitchHolder extends BindableViewHolder implements CompoundButton.OnCheckedChangeListener {
    public final SwitchCompat toggle;
    public final ImageView icon;
    public final TextView title;
    public final View divider;
    public final Dispatcher listener;
    public final AdSetting setting;
    public final boolean showAds;

    public AdSwitchHolder(AdSetting setting, RelativeLayout layout) {
        super(layout);
        this.setting = setting;
        icon = (ImageView) layout.findViewById(2131297332);
        title = (TextView) layout.findViewById(2131297334);
        divider = layout.findViewById(2131297331);
        listener = new Dispatcher(27, this);
        toggle = (SwitchCompat) layout.findViewById(2131297333);
        toggle.setOnCheckedChangeListener(this);
        // Initial value only; bind() reads the current value from the user object.
        showAds = setting.userObject.showAds;
    }

    @Override
    public final void bind() {
        // The icon and the divider are set to GONE, so this row shows only the title and the
        // switch.
        icon.setVisibility(8);
        AdSetting setting = this.setting;
        String string = setting.getString(2131887252);
        TextView title = this.title;
        title.setText(string);
        SwitchCompat toggle = this.toggle;
        // Detaching the listener while setChecked runs keeps a rebind from being read as a user
        // flip, which would submit a task.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(setting.userObject.showAds);
        toggle.setOnCheckedChangeListener(this);
        // Non-premium users get a TouchBlocker as the switch's touch listener and a title and
        // switch dimmed to 60% alpha, while premium users get no touch listener and full opacity.
        toggle.setOnTouchListener(setting.premiumUser ? null : new TouchBlocker(1));
        title.setAlpha(setting.premiumUser ? 1.0F : 0.6F);
        toggle.setAlpha(setting.premiumUser ? 1.0F : 0.6F);
        divider.setVisibility(8);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The switch is disabled before the task is sent, and the new state travels as the task's
        // only string argument, for example "false" when the switch is turned off.
        toggle.setEnabled(false);
        Context context = button.getContext();
        PremiumTask task = new PremiumTask(context, listener, 3);
        String[] args = {String.valueOf(isChecked)};
        task.arguments = new ArrayList<>(args.length);
        Collections.addAll(task.arguments, args);
        TaskManager.shared.submitTask(task);
    }
}
