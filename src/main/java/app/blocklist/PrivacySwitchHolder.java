/*
 * Holds a titled switch row and sends every change of the switch to the PrivacySetting kept in the
 * owning MultiTypeAdapter's data, which applies it through its user's updatePrivacy.
 */
package app.blocklist;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.G0_2;

import app.adapter.MultiTypeAdapter;

import com.sylelin.android.ui.setting.PrivacySetting;

public final class PrivacySwitchHolder extends G0_2 implements CompoundButton.OnCheckedChangeListener {
    public final MultiTypeAdapter owner;
    public final TextView title;
    public final SwitchCompat toggle;
    public final View divider;

    public PrivacySwitchHolder(MultiTypeAdapter multiTypeAdapter, RelativeLayout relativeLayout) {
        super(relativeLayout);
        this.owner = multiTypeAdapter;
        this.title = (TextView) relativeLayout.findViewById(2131297499);
        this.toggle = (SwitchCompat) relativeLayout.findViewById(2131296338);
        this.divider = relativeLayout.findViewById(2131296577);
        // Attached once here; Android calls it for changes made through setChecked as well as for
        // taps.
        this.toggle.setOnCheckedChangeListener(this);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // owner.data must hold a PrivacySetting or the cast throws; it is read again on each
        // change.
        PrivacySetting setting = (PrivacySetting) this.owner.data;
        setting.user.updatePrivacy(setting, z);
    }
}
