/*
 * Binds the setting row at position 0 to the timeline's anonymous-filter state and writes each
 * user flip back through setting.user.updateFilter. Checked means VisibilityState.Hiding and
 * unchecked means SHOWING.
 */
package app.blocklist;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.ui.setting.TimelineSetting;

import app.adapter.MultiTypeAdapter;
import app.model5.VisibilityState;

public final class AnonymousFilterHolder extends SettingRowHolder implements CompoundButton.OnCheckedChangeListener {
    public final TextView label;
    public final SwitchCompat toggle;
    public final View divider;
    public final MultiTypeAdapter owner;
    public int boundPosition;

    public AnonymousFilterHolder(MultiTypeAdapter owner, RelativeLayout layout) {
        super(layout);
        this.owner = owner;
        label = (TextView) layout.findViewById(2131297499);
        toggle = (SwitchCompat) layout.findViewById(2131296338);
        divider = layout.findViewById(2131296577);
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public final void bind(int position) {
        // boundPosition stays -1 while setChecked runs, so the listener ignores the programmatic
        // change and sends no filter update; the real position is stored afterwards.
        this.boundPosition = -1;
        if (position == 0) {
            label.setText(2131886185);
            boolean hiding = ((TimelineSetting) owner.data).userObject.getFilterAnonymous() == VisibilityState.Hiding;
            toggle.setChecked(hiding);
            divider.setVisibility(0);
        }
        this.boundPosition = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only row 0 is acted on, and any other bound position leaves the filter unchanged.
        if (boundPosition == 0) {
            TimelineSetting setting = (TimelineSetting) owner.data;
            setting.user.updateFilter(setting, isChecked ? VisibilityState.Hiding : VisibilityState.SHOWING, null);
        }
    }
}
