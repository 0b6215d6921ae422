/*
 * Builds, in code, the page shown in place of an emoticon grid when the user's email is not
 * confirmed: a centered message above a tinted button.
 */
package app.emoticon2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.ClickDispatcher;
import app.drawable.CircleBackgroundDrawable;
import app.editor.input2.ThemeColors2;

import com.sylelin.android.R;

public class EmptyEmoticonFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext is non-null while attached, which holds during onCreateView.
        Context context = this.getContext();

        // 10 dp in pixels, truncated: density 3 gives 30.
        int padding = (int)(context.getResources().getDisplayMetrics().density * 10.0F);
        LinearLayout root = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; orientation 1 is vertical.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -1);
        root.setLayoutParams(rootParams);
        root.setOrientation(1);
        TextView message = new TextView(context);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(-1, -2);
        message.setLayoutParams(msgParams);
        // Gravity 17 is CENTER; on the button's params, gravity 1 is CENTER_HORIZONTAL.
        message.setGravity(17);
        message.setPadding(0, padding, 0, padding);
        message.setText(R.string.emoticon_message_not_confirmed);

        message.setTextColor(ThemeColors2.theme.getColor("body.foreground"));

        TextView button = new TextView(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.gravity = 1;
        button.setPadding(padding, padding, padding, padding);
        button.setLayoutParams(buttonParams);
        button.setGravity(17);
        button.setTextColor(-1);
        button.setText(R.string.send_invite_now);

        CircleBackgroundDrawable background = new CircleBackgroundDrawable(context);
        int tintColor = ThemeColors2.theme.getColor("tint");

        // Both colors take the theme tint, and the fill alpha is set to 0.2.
        background.setColors(tintColor, tintColor);
        background.fillAlpha = 0.2F;
        button.setBackground(background);
        button.setOnClickListener(new ClickDispatcher(6, this));
        // Children stack in the order added, with the message above the button.
        root.addView(message);
        root.addView(button);

        return root;
    }
}
