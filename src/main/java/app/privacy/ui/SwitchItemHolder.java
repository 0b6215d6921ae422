package app.privacy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A privacy option that is switched on or off (StyledText kind 2): its label and its switch. */
public final class SwitchItemHolder extends RecyclerView.ViewHolder {
    public final PrivacyAdapter adapter;
    public final TextView label;
    public final SwitchCompat toggle;

    public SwitchItemHolder(PrivacyAdapter adapter, View itemView, TextView label, SwitchCompat toggle) {
        super(itemView);
        this.adapter = adapter;
        this.label = label;
        this.toggle = toggle;
    }
}
