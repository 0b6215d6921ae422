/*
 * Controls a header bar with a back button, a title and an action shown either as text or as an
 * icon. The mode picks the action view: 2 uses the text button, 1 uses the icon, and any other
 * value hides both. Colours come from ThemeColors2.theme at construction and again on each
 * refresh. A click on the back button finishes the activity, and a click on either action view
 * calls actionListener.
 */
package app.editor.input2;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.R;

import app.event.model.EventReceiver;
import app.event.model.Refreshable;

import app.report.ErrorReporter;

public final class TopBarController
implements View.OnClickListener,
Refreshable {
    public final View container;
    public final Activity activity;
    public final int mode;
    public final TextView backButton;
    public final TextView titleView;
    public final TextView actionButton;
    public final ImageView actionIcon;

    public TopBarController(Activity activity, View topBar, int mode) {
        this.container = topBar.findViewById(R.id.header);
        this.activity = activity;
        this.mode = mode;

        this.backButton = (TextView) this.container.findViewById(R.id.header_back);
        this.titleView = (TextView) this.container.findViewById(R.id.header_text);
        this.actionButton = (TextView) this.container.findViewById(R.id.header_action);

        this.actionIcon = (ImageView) this.container.findViewById(R.id.header_action_icon);
        this.backButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.actionIcon.setOnClickListener(this);
        this.backButton.setText(ErrorReporter.iconText(18, 0, "\uf04e", ""));
        // 8 is View.GONE and 0 is View.VISIBLE; each mode hides the action view it does not use.
        if (mode == 2) {
            this.actionIcon.setVisibility(8);
        } else if (mode == 1) {
            this.actionButton.setVisibility(8);
        } else {
            this.actionIcon.setVisibility(8);
            this.actionButton.setVisibility(8);
        }
        // ThemeColors2.theme must be loaded before this controller is built.
        applyTheme(ThemeColors2.theme);

        new EventReceiver(this);
    }

    public final void applyTheme(ThemeColors theme) {
        int foregroundColor = theme.getColor("header.foreground");
        int backgroundColor = theme.getColor("header.background");

        // The status bar is the header background darkened to 80 percent; for example, 0xFF3366CC
        // gives 0xFF2851A3.
        int barColor = ThemeColors2.blendColors(0xff000000, 0.2f, backgroundColor);

        this.activity.getWindow().setStatusBarColor(barColor);
        this.container.setBackgroundColor(backgroundColor);
        this.backButton.setTextColor(foregroundColor);
        this.titleView.setTextColor(foregroundColor);
        this.actionButton.setTextColor(foregroundColor);

        // An icon set later through setBadge is not tinted until the next applyTheme or refresh.
        if (this.actionIcon.getDrawable() != null) {
            this.actionIcon.setColorFilter(new PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP));
        }
    }

    /**
     * A negative value hides both action views; any other value is a resource id, a string in mode
     * 2 or a drawable in mode 1, and other modes ignore it.
     */
    public final void setBadge(int action) {
        ImageView imageView = this.actionIcon;
        TextView textView = this.actionButton;
        if (action < 0) {
            textView.setVisibility(8);
            imageView.setVisibility(8);
            return;
        }

        if (this.mode == 2) {
            textView.setText(action);
            textView.setVisibility(0);
        } else if (this.mode == 1) {
            imageView.setImageResource(action);
            imageView.setVisibility(0);
        }
    }

    /**
     * Changes only the action view that belongs to the current mode; other modes are left
     * unchanged.
     */
    public final void setActionVisible(boolean visible) {
        int adjusted = visible ? 0 : 8;
        if (this.mode == 2) {
            this.actionButton.setVisibility(adjusted);
        } else if (this.mode == 1) {
            this.actionIcon.setVisibility(adjusted);
        }
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Uses the same darkening as applyTheme but keeps the text colours, and the next refresh sets
     * the theme header colour again.
     */
    public final void setHeaderColor(int color) {
        this.activity.getWindow().setStatusBarColor(ThemeColors2.blendColors(0xff000000, 0.2f, color));
        this.container.setBackgroundColor(color);
    }

    /**
     * Must be set before an action view can be clicked in mode 1 or 2, because onClick calls it
     * without a null check.
     */
    public ActionListener actionListener = null;

    @Override
    public final void refresh() {
        applyTheme(ThemeColors2.theme);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back -> {
                this.activity.finish();
            }
            case R.id.header_action, R.id.header_action_icon -> {
                this.actionListener.onAction();
            }
            default -> {
            }
        }
    }
}
