/*
 * Fills the text row according to premium state. Premium users see one string in the normal text
 * color with the button GONE, and others see another string in the link color with the button
 * visible.
 */
package app.blocklist;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.ui.setting.AdSetting;

import app.editor.input2.ThemeColors2;

public final class AdTextHolder extends BindableViewHolder {
    public final AdSetting setting;
    public final TextView label;
    public final TextView detail;

    public AdTextHolder(AdSetting setting, LinearLayout layout) {
        super(layout);
        this.setting = setting;
        // Children 0 and 1 follow the add order in AdSettingsAdapter, so detail is the button.
        label = (TextView) layout.getChildAt(0);
        detail = (TextView) layout.getChildAt(1);
    }

    @Override
    public final void bind() {
        AdSetting setting = this.setting;
        String string = setting.getString(setting.premiumUser ? 2131886158 : 2131886159);
        TextView label = this.label;
        label.setText(string);
        label.setTextColor(setting.premiumUser ? ThemeColors2.textColor : ThemeColors2.linkColor);
        int visibility = setting.premiumUser ? 8 : 0;
        detail.setVisibility(visibility);
    }
}
