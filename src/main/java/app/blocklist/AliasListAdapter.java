/*
 * Lists the activity's aliasList as item rows followed by one footer row that shows the count
 * against 200. The row count and the view types are both derived from aliasList's size at call
 * time, so the activity must notify this adapter after it changes the list. Item rows are
 * AliasItemHolder views inflated from a layout resource, and the footer is an AliasCountHolder
 * built in code.
 */
package app.blocklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.plurker.AliasPlurker;
import com.sylelin.android.ui.setting.AliasListSettingActivity;

public final class AliasListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AliasListSettingActivity activity;
    public final int rowHeight;
    public final int horizontalPadding;

    public AliasListAdapter(AliasListSettingActivity activity) {
        super();
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        // At density 2.0 this gives 80 px rows and 20 px side padding.
        rowHeight = (int) (40.0F * density);
        horizontalPadding = (int) (density * 10.0F);
    }

    @Override
    public final int getItemCount() {
        AliasListSettingActivity activity = this.activity;
        // An empty list shows nothing, not even the footer, while 3 aliases give 4 rows.
        return activity.aliasList.isEmpty() ? 0 : activity.aliasList.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions 0 to size-1 are aliases (type 0), and position size is the footer (type 1).
        return position < activity.aliasList.size() ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AliasListSettingActivity activity = this.activity;
        if (holder instanceof AliasItemHolder) {
            AliasItemHolder itemHolder = (AliasItemHolder) holder;
            AliasPlurker plurker = (AliasPlurker) activity.aliasList.get(position);
            // With 3 aliases only positions 0 and 1 have a following alias, so the last alias
            // hides its divider as INVISIBLE, which keeps its space.
            boolean hasNext = position < activity.aliasList.size() - 1;
            itemHolder.plurker = plurker;
            String displayName = plurker.getDisplayName();
            itemHolder.nameView.setText(displayName);
            String nickName = "@" + itemHolder.plurker.getNickName();
            itemHolder.nickView.setText(nickName);
            String avatarUrl = itemHolder.plurker.getAvatarUrl();
            itemHolder.avatar.load(avatarUrl, true);
            // Aliases longer than 10 characters are cut to their first 10 plus "...", so a
            // 12-character alias shows as 13 characters.
            String alias = plurker.alias.length() <= 10 ? plurker.alias : plurker.alias.substring(0, 10) + "...";
            itemHolder.aliasView.setText(alias);
            int visibility = hasNext ? 0 : 4;
            itemHolder.divider.setVisibility(visibility);
        } else {
            AliasCountHolder countHolder = (AliasCountHolder) holder;
            int size = activity.aliasList.size();
            // For example, 3 aliases show "3/200".
            String count = String.valueOf(size) + "/200";
            countHolder.label.setText(count);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = n2_2.d(group, 2131493229, group, false);
            holder = new AliasItemHolder(activity, view);
        } else {
            // The footer is built in code as a rowHeight-tall frame padded on both sides, with a
            // right-aligned text view as child 0, which AliasCountHolder reads.
            FrameLayout frameLayout = new FrameLayout(group.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, rowHeight));
            int padding = this.horizontalPadding;
            frameLayout.setPadding(padding, 0, padding, 0);
            TextView textView = new TextView(group.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1);
            layoutParams.gravity = 5;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(17);
            frameLayout.addView(textView);
            holder = new AliasCountHolder(frameLayout);
        }
        return holder;
    }
}
