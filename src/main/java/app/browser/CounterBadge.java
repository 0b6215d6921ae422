/*
 * A button with a count label, built on ActionButtonBase. Clicks and visibility apply to a
 * wrapping container view, and the count text and its outline follow the base class's normal or
 * state color.
 */
package app.browser;

import app.widget.ActionButtonBase;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

public final class CounterBadge extends ActionButtonBase {
    public final View container;
    public final TextView countText;

    public CounterBadge(
            View itemView,
            int containerId,
            int buttonId,
            SpannableStringBuilder label,
            int countTextId,
            int style) {
        super(itemView, buttonId, label, null, style);

        this.container = itemView.findViewById(containerId);
        this.countText = itemView.findViewById(countTextId);

        // refreshColors is overridden here. If the base constructor calls it, countText is still
        // null at that point and the override returns early, so this call applies the colors once
        // the count view exists.
        refreshColors(); // apply initial color
    }

    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
    }

    @Override
    public final void setVisible(boolean enabled) {
        container.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void refreshColors() {
        if (countText == null) return;

        super.refreshColors();

        // When mState is true the state color is used, otherwise the normal color; the same color
        // goes to the text and the badge outline.
        int color = mState ? mStateColor : mNormalColor;
        countText.setTextColor(color);

        Drawable background = countText.getBackground();
        // Only a GradientDrawable background gets its 2-pixel stroke recolored; any other
        // background is left as it is.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setStroke(2, color);
        }
    }



    public final void setCount(int count) {
        if (countText == null) return;

        // A zero count hides the text with INVISIBLE rather than GONE, so the badge keeps its
        // space. For example, setCount(3) shows "3", while setCount(0) hides it without clearing
        // the old text.
        if (count == 0) {
            countText.setVisibility(View.INVISIBLE);
        } else {
            countText.setText(String.valueOf(count));
            countText.setVisibility(View.VISIBLE);
        }
    }
}
