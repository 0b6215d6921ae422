/*
 * Holds one alias row. Its views come from the inflated item layout by id, themed colors are
 * applied once, and a right-aligned text view for the alias is created in code and added to the
 * row's FrameLayout container. AliasListAdapter sets plurker and fills the views on every bind,
 * and a tap on the row then passes the activity and that plurker's id to d_2.z.
 */
package app.blocklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.data.plurker.AliasPlurker;
import com.sylelin.android.ui.setting.AliasListSettingActivity;

import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;

public final class AliasItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AliasListSettingActivity activity;
    /**
     * AliasListAdapter sets this on every bind, and it must be set before any click because
     * onClick reads its id.
     */
    public AliasPlurker plurker;
    public final View divider;
    public final ImageLoader avatar;
    public final TextView nameView;
    public final TextView nickView;
    public final TextView aliasView;

    public AliasItemHolder(AliasListSettingActivity activity, View view) {
        super(view);
        this.activity = activity;
        ViewGroup container = (FrameLayout) view.findViewById(2131297260);
        view.setBackgroundColor(ThemeColors2.theme.resolveColor("table.item.background"));
        ImageView avatarView = (ImageView) view.findViewById(2131297192);
        avatar = new ImageLoader(avatarView);
        nameView = (TextView) view.findViewById(2131296576);
        nameView.setTextColor(ThemeColors2.theme.resolveColor("table.item.foreground"));
        nickView = (TextView) view.findViewById(2131296994);
        nickView.setTextColor(ThemeColors2.theme.resolveColor("plurkers.plurker.nickname.foreground"));
        divider = view.findViewById(2131296577);
        aliasView = new TextView(view.getContext());
        // Wrap-content width, full height and gravity 5 (RIGHT) put the alias at the container's
        // right end, and gravity 17 centers its text.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1);
        layoutParams.gravity = 5;
        aliasView.setLayoutParams(layoutParams);
        aliasView.setGravity(17);
        aliasView.setTextColor(ThemeColors2.theme.resolveColor("table.item.action.foreground"));
        container.addView(aliasView);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        long id = plurker.getId();
        com.bumptech.glide.d_2.z(activity, id);
    }
}
