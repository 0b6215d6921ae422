/*
 * Supplies the accessory views and click handling for the general settings rows. Rows 0 and 1
 * return buttons owned by the setting screen, and clicking them shows that screen's matching
 * helpers. Rows 2 to 4 are switches backed by the GIF_EFFECT, OUTSIDE_IMAGE and META_IMAGE boolean
 * preferences. Row 5 shows the current language's display name.
 */
package app.blocklist;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.ui.setting.GeneralSetting;

import extensions.AndroidContextExtensions;
import prefs.AppPreferences;
import theme.ThemeColors;

public final class GeneralSettingItemFactory extends AppPreferences implements CompoundButton.OnCheckedChangeListener {

    public final GeneralSetting setting;

    public GeneralSettingItemFactory(GeneralSetting generalSetting) {
        super(0);
        this.setting = generalSetting;
    }

    @Override
    public final View createAccessoryView(int i2) {
        // Wrap-content width, full height and right alignment, shared by the switch rows and the
        // language row.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
        layoutParams.addRule(11, -1);
        if (i2 == 0) {
            // The button rows use buttonSize[1] as their height instead of the full row height.
            // Each call returns the same button instance stored on the setting.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, this.setting.buttonSize[1]);
            layoutParams2.addRule(11, -1);
            this.setting.firstButton.setLayoutParams(layoutParams2);
            return this.setting.firstButton;
        }
        if (i2 == 1) {
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, this.setting.buttonSize[1]);
            layoutParams3.addRule(11, -1);
            this.setting.secondButton.setLayoutParams(layoutParams3);
            return this.setting.secondButton;
        }
        if (i2 == 2) {
            SwitchCompat switchCompat = new SwitchCompat(this.setting);
            switchCompat.setLayoutParams(layoutParams);
            switchCompat.setGravity(17);
            // A missing key reads as true, so all three switches start on until the user turns
            // them off.
            switchCompat.setChecked(AppPreferences.preferences.getBoolean("GIF_EFFECT", true));
            // The listener is attached after the initial state is set, so that state is not
            // written back to preferences.
            switchCompat.setOnCheckedChangeListener(this);
            // onCheckedChanged picks the preference key by this id, so ids 2, 3 and 4 must match
            // the keys used here.
            switchCompat.setId(i2);
            ThemeColors.tintSwitch(switchCompat);
            return switchCompat;
        }
        if (i2 == 3) {
            SwitchCompat switchCompat2 = new SwitchCompat(this.setting);
            switchCompat2.setLayoutParams(layoutParams);
            switchCompat2.setGravity(17);
            switchCompat2.setChecked(AppPreferences.preferences.getBoolean("OUTSIDE_IMAGE", true));
            switchCompat2.setOnCheckedChangeListener(this);
            switchCompat2.setId(i2);
            ThemeColors.tintSwitch(switchCompat2);
            return switchCompat2;
        }
        if (i2 == 4) {
            SwitchCompat switchCompat3 = new SwitchCompat(this.setting);
            switchCompat3.setLayoutParams(layoutParams);
            switchCompat3.setGravity(17);
            switchCompat3.setChecked(AppPreferences.preferences.getBoolean("META_IMAGE", true));
            switchCompat3.setOnCheckedChangeListener(this);
            switchCompat3.setId(i2);
            ThemeColors.tintSwitch(switchCompat3);
            return switchCompat3;
        }
        // Negative indices and indices above 5 get no accessory view.
        if (i2 != 5) {
            return null;
        }
        TextView textView = new TextView(this.setting);
        textView.setText(AndroidContextExtensions.getLanguageDisplayName(app.core.AndroidContextExtensions.getLanguage()));
        textView.setGravity(17);
        textView.setLayoutParams(layoutParams);
        // Unit 1 is scaled pixels, so the language label follows the user's font scale.
        textView.setTextSize(1, 15.0f);
        textView.setTextColor(ThemeColors.current.getColor("table.item.foreground"));
        return textView;
    }

    @Override
    public final boolean onItemClick(int i2) {
        if (i2 == 0) {
            this.setting.firstButtonHelper.show();
            return true;
        }
        if (i2 != 1) {
            return false;
        }
        this.setting.secondButtonHelper.show();
        return true;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int id = compoundButton.getId();
        if (id == 2) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later read of the same key sees the new value.
            SharedPreferences.Editor editorEdit = AppPreferences.preferences.edit();
            editorEdit.putBoolean("GIF_EFFECT", z);
            editorEdit.apply();
            return;
        }
        if (id == 3) {
            SharedPreferences.Editor editorEdit2 = AppPreferences.preferences.edit();
            editorEdit2.putBoolean("OUTSIDE_IMAGE", z);
            editorEdit2.apply();
            return;
        }
        if (id == 4) {
            SharedPreferences.Editor editorEdit3 = AppPreferences.preferences.edit();
            editorEdit3.putBoolean("META_IMAGE", z);
            editorEdit3.apply();
        }
    }
}
