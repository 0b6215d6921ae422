/*
 * Builds the two rows of the ad setting screen in code. Position 0 is a switch row handed to
 * AdSwitchHolder, and position 1 is a centered text above a full-width button, handed to
 * AdTextHolder. Both holders receive the same AdSetting and find their views by the ids or child
 * order set here, so the view ids and the addView order must stay in step with those classes.
 * Sizes come from density and the row metrics the adapter holds.
 */
package app.blocklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.ui.setting.AdSetting;
import com.sylelin.android.util.view.SylelinTextButton;

import app.ads.ClickDispatcher;
import app.editor.input2.ThemeColors2;

public final class AdSettingsAdapter extends DensityAwareAdapter {
    public final AdSetting setting;

    /**
     * setting goes to each holder for strings and state, while host is only passed up to the base
     * constructor.
     */
    public AdSettingsAdapter(AdSetting setting, AdSetting host) {
        super(host);
        this.setting = setting;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at two rows, so getItemViewType only ever sees positions 0 and 1.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the switch row and position 1 the text-and-button row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        Context context = this.context;
        AdSetting setting = this.setting;
        BindableViewHolder holder;
        // Any view type other than 0 or 1 leaves holder null, and null is returned.
        if (viewType != 0) {
            if (viewType != 1) {
                holder = null;
            } else {
                float density = this.density;
                // Dp are converted to pixels and truncated, so at density 1.5 this gives 30 px on
                // the sides and 18 px at top and bottom.
                int horizontalPadding = (int) (20.0F * density);
                int verticalPadding = (int) (12.0F * density);
                LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                // 1 is LinearLayout.VERTICAL, so the text sits above the button.
                layout.setOrientation(1);
                TextView textView = new TextView(context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                textView.setGravity(1);
                textView.setTextColor(ThemeColors2.linkColor);
                SylelinTextButton button = new SylelinTextButton(context);
                // The button is 40 dp tall, and its top margin reuses the vertical padding to
                // separate it from the text.
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, (int) (density * 40.0F));
                buttonParams.topMargin = verticalPadding;
                button.setLayoutParams(buttonParams);
                button.setGravity(17);
                // -1 is opaque white text on the link-colored button.
                button.setTextColor(-1);
                button.applyColor(ThemeColors2.linkColor);
                button.setText(setting.getString(2131886719));
                button.setOnClickListener(new ClickDispatcher(15, this));
                // The text view must be child 0 and the button child 1, because AdTextHolder takes
                // its label and detail by these indexes.
                layout.addView(textView);
                layout.addView(button);
                holder = new AdTextHolder(setting, layout);
            }
        } else {
            int rowHeight = this.rowHeight;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, rowHeight);
            RelativeLayout layout = new RelativeLayout(context);
            // This white background is replaced by the themed item background once the children
            // are added.
            layout.setBackgroundColor(-1);
            int spacing = this.spacing;
            layout.setPadding(spacing, 0, spacing, 0);
            layout.setLayoutParams(params);
            ImageView icon = new ImageView(context);
            // The icon is pinned to the left edge (rule 9, ALIGN_PARENT_LEFT), is tallRowHeight
            // wide and is one row tall.
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(tallRowHeight, rowHeight);
            iconParams.addRule(9, -1);
            icon.setLayoutParams(iconParams);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            icon.setId(2131297332);
            TextView title = new TextView(context);
            title.setGravity(17);
            title.setTextColor(ThemeColors2.theme.resolveColor("table.item.foreground"));
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, rowHeight);
            // Rule 1 is RIGHT_OF, which places the title directly after the view carrying the
            // icon's id.
            titleParams.addRule(1, 2131297332);
            title.setLayoutParams(titleParams);
            title.setId(2131297334);
            View divider = new View(context);
            divider.setBackgroundColor(ThemeColors2.theme.resolveColor("table.background"));
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1, dividerHeight);
            // The divider is pinned to the bottom (ALIGN_PARENT_BOTTOM) and starts at the title's
            // left edge (ALIGN_LEFT), so it does not run under the icon.
            dividerParams.addRule(12, -1);
            dividerParams.addRule(5, 2131297334);
            divider.setLayoutParams(dividerParams);
            divider.setId(2131297331);
            layout.addView(icon);
            layout.addView(title);
            layout.addView(divider);
            layout.setBackgroundColor(ThemeColors2.theme.resolveColor("table.item.background"));
            SwitchCompat toggle = new SwitchCompat(context);
            RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(-2, -1);
            // Rule 11 pins the switch to the right edge, and the -1 height lets it fill the row.
            toggleParams.addRule(11, -1);
            toggle.setLayoutParams(toggleParams);
            toggle.setGravity(17);
            // The icon, title, divider and switch ids are exactly what AdSwitchHolder passes to
            // findViewById, so they must match there.
            toggle.setId(2131297333);
            layout.addView(toggle);
            ThemeColors2.tintSwitch(toggle);
            holder = new AdSwitchHolder(setting, layout);
        }
        return holder;
    }
}
