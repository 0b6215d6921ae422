/*
 * Builds the switch rows of the email-notification setting screen and keeps the screen's set of
 * selected notification types in sync with them. Row indices 0 to 4 map to NEW_FAN, NEW_FRIEND,
 * PRIVATE_MSG, MENTIONED and DIGEST. createAccessoryView stores each row index as the switch's id,
 * and onCheckedChanged reads it back to choose the type. Every toggle restarts a short delay
 * before the screen's switchListener is posted.
 */
package app.blocklist;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.ui.setting.EmailNotificationSetting;

import api.request.MailNotificationType;
import prefs.AppPreferences;
import theme.ThemeColors;

public final class EmailNotificationItemFactory extends AppPreferences implements CompoundButton.OnCheckedChangeListener {

    public final EmailNotificationSetting setting;

    public final ContextThemeWrapper themedContext;

    public EmailNotificationItemFactory(EmailNotificationSetting emailNotificationSetting) {
        super(0);
        this.setting = emailNotificationSetting;
        this.themedContext = new ContextThemeWrapper(emailNotificationSetting, 2131951945);
    }

    /**
     * true adds the type to selectedItems and false removes it.
     */
    public final void updateSelection(MailNotificationType mailNotificationType, boolean z) {
        EmailNotificationSetting emailNotificationSetting = this.setting;
        if (z) {
            emailNotificationSetting.selectedItems.add(mailNotificationType);
        } else {
            emailNotificationSetting.selectedItems.remove(mailNotificationType);
        }
    }

    @Override
    public final View createAccessoryView(int i2) {
        SwitchCompat switchCompat = new SwitchCompat(this.themedContext);
        // Wrap-content width, full row height, aligned to the parent's right edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
        layoutParams.addRule(11, -1);
        switchCompat.setLayoutParams(layoutParams);
        switchCompat.setGravity(17);
        boolean z = false;
        if (i2 == 0) {
            switchCompat.setChecked(this.setting.selectedItems.contains(MailNotificationType.NEW_FAN));
        } else if (i2 == 1) {
            switchCompat.setChecked(this.setting.selectedItems.contains(MailNotificationType.NEW_FRIEND));
        } else if (i2 == 2) {
            switchCompat.setChecked(this.setting.selectedItems.contains(MailNotificationType.PRIVATE_MSG));
        } else if (i2 == 3) {
            switchCompat.setChecked(this.setting.selectedItems.contains(MailNotificationType.MENTIONED));
        } else if (i2 == 4) {
            if (this.setting.selectedItems.contains(MailNotificationType.DIGEST)) {
                z = true;
            }
            switchCompat.setChecked(z);
        } else {
            switchCompat.setChecked(z);
        }
        // The listener is attached only after the initial setChecked, so building the row does not
        // count as a user toggle.
        switchCompat.setOnCheckedChangeListener(this);
        // The id carries the row index into onCheckedChanged, so both index-to-type mappings must
        // stay in the same order.
        switchCompat.setId(i2);
        ThemeColors.tintSwitch(switchCompat);
        return switchCompat;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int id = compoundButton.getId();
        if (id == 0) {
            updateSelection(MailNotificationType.NEW_FAN, z);
        } else if (id == 1) {
            updateSelection(MailNotificationType.NEW_FRIEND, z);
        } else if (id == 2) {
            updateSelection(MailNotificationType.PRIVATE_MSG, z);
        } else if (id == 3) {
            updateSelection(MailNotificationType.MENTIONED, z);
        } else if (id == 4) {
            updateSelection(MailNotificationType.DIGEST, z);
        }
        EmailNotificationSetting emailNotificationSetting = this.setting;
        // Removing the pending callback before reposting debounces the switches. Toggles at 0 ms
        // and 50 ms lead to a single switchListener run at about 150 ms.
        emailNotificationSetting.mainHandler.removeCallbacks(emailNotificationSetting.switchListener);
        emailNotificationSetting.mainHandler.postDelayed(emailNotificationSetting.switchListener, 100L);
    }
}
