/*
 * Row holder for one clique. Its constructor binds a ForumInfoBinding once and applies theme
 * colors and fixed visibilities. When the row is tapped, it opens the clique management screen
 * using the CliqueItem the adapter set at bind time.
 */
package app.cliques;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;
import com.sylelin.android.util.view.CliqueMemberListView;

import app.layout.ForumInfoBinding;

import app.editor.input2.ThemeColors2;

public final class CliqueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int TYPE_CLIQUE = 0;
    /**
     * Set by CliqueListAdapter.onBindViewHolder. It must be non-null before any click, or onClick
     * fails.
     */
    public CliqueItem item;
    public final ForumInfoBinding binding;

    public CliqueViewHolder(View itemView) {
        super(itemView);
        ForumInfoBinding forumInfoBinding = ForumInfoBinding.bind(itemView);
        this.binding = forumInfoBinding;
        View relativeLayout = (RelativeLayout) forumInfoBinding.root;
        relativeLayout.setOnClickListener(this);
        relativeLayout.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        ((TextView) forumInfoBinding.name).setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
        CliqueMemberListView members = (CliqueMemberListView) forumInfoBinding.members;
        // The member list is shown, and the extra text and checkbox are removed (8 is GONE), so
        // only the divider changes per bind.
        members.setVisibility(0);
        ((TextView) forumInfoBinding.extraText).setVisibility(8);
        ((AppCompatCheckBox) forumInfoBinding.checkBox).setVisibility(8);
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        CliqueItem item = this.item;
        // Opens mode 1 with this clique's display name, name and default flag; the create row
        // instead uses mode 0 with empty names.
        CliqueInfoManageActivity.launch(context, 1, item.displayName, item.name, item.isDefault);
    }
}
