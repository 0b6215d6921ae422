package app.widget;

import android.view.View;
import android.widget.TextView;

import app.editor.input2.ThemeColors2;

/**
 * One action of a post cell (favorite, replurk, pin...): the TextView buttonId of itemView showing
 * an icon label. While checked it is drawn in stateColor and shows checkedLabel when one is given;
 * otherwise it shows label in the theme's foreground colour. A disabled button is dimmed and takes
 * no taps.
 */
public class ActionButtonBase {
    public final TextView view;
    protected final CharSequence mLabel;
    protected final CharSequence mCheckedLabel;
    protected final int mStateColor;
    protected final int mNormalColor;
    protected boolean mState;

    public ActionButtonBase(View itemView, int buttonId, CharSequence label, CharSequence checkedLabel, int stateColor) {
        this.view = (TextView) itemView.findViewById(buttonId);
        this.mLabel = label;
        this.mCheckedLabel = checkedLabel;
        this.mStateColor = stateColor;
        this.mNormalColor = ThemeColors2.theme.getColor("sylelinContent.foreground");
        this.view.setText(label);
        // Subclasses see this call before their own fields are set.
        refreshColors();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setChecked(boolean checked) {
        mState = checked;
        view.setText(checked && mCheckedLabel != null ? mCheckedLabel : mLabel);
        refreshColors();
    }

    public final void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.4f);
    }

    public void refreshColors() {
        view.setTextColor(mState ? mStateColor : mNormalColor);
    }
}
