package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelin.android.R;

/**
 * The top bar of the response editor (the header that TopBarController also drives): the bar, its
 * title, the action text and the action icon.
 */
public final class HeaderBarBinding {
    public final RelativeLayout bar;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    public HeaderBarBinding(RelativeLayout bar, TextView title, TextView subtitle, ImageView icon) {
        this.bar = bar;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /** Binds the header bar found in view. */
    public static HeaderBarBinding bind(View view) {
        RelativeLayout bar = view.findViewById(R.id.header);
        return new HeaderBarBinding(bar, bar.findViewById(R.id.header_text),
                bar.findViewById(R.id.header_action), bar.findViewById(R.id.header_action_icon));
    }
}
