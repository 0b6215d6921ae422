/*
 * Holds one plurker row. The constructor finds the child views, applies theme colors, makes links
 * in the about text clickable, hides the separator and registers the holder as the row's click
 * listener. A click opens that plurker's timeline, but only after the plurker field has been
 * assigned.
 */
package app.forum.action;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.ImageLoader;
import theme.ThemeColors;

public final class PlurkerViewHolder extends G0_2 implements View.OnClickListener {
    public final TextView nameView;
    public final TextView nicknameView;
    public final TextView aboutView;
    public final View separatorView;
    public Plurker plurker;
    public final ImageLoader avatarView;

    public PlurkerViewHolder(View view) {
        super(view);
        view.setBackgroundColor(ThemeColors.current.getColor("table.item.background"));
        // The avatar image view is wrapped in an ImageLoader and is not kept as a field.
        ImageView avatar = (ImageView) view.findViewById(2131297192);
        this.avatarView = new ImageLoader(avatar);
        this.nameView = (TextView) view.findViewById(2131296576);
        this.nameView.setTextColor(ThemeColors.current.getColor("plurkers.plurker.foreground"));
        this.nicknameView = (TextView) view.findViewById(2131296994);
        this.nicknameView.setTextColor(ThemeColors.current.getColor("plurkers.plurker.nickname.foreground"));
        this.aboutView = (TextView) view.findViewById(2131296275);
        this.aboutView.setTextColor(ThemeColors.current.getColor("plurkers.plurker.about.foreground"));
        // LinkMovementMethod lets link spans in the about text react to taps.
        this.aboutView.setMovementMethod(LinkMovementMethod.getInstance());
        this.separatorView = view.findViewById(2131296577);
        // 8 is View.GONE, so every row starts with its separator hidden.
        this.separatorView.setVisibility(8);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Plurker plurker = this.plurker;
        // Clicks do nothing while no plurker is bound.
        if (plurker != null) {
            long id = plurker.id;
            // The plurker goes into Plurkers.instance before the timeline opens, and the timeline
            // receives only the id.
            Plurkers.instance.put(plurker);
            int init = PlurkerTimelineActivity.REQUEST_CODE;
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            com.bumptech.glide.d_2.z(context, id);
        }
    }
}
