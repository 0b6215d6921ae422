/*
 * Adapter for a RecyclerView with two modes chosen by kind. Kind 0 shows a clickable "create
 * clique" row followed by one row per CliqueItem, and any other kind shows one row per
 * SimplePlurker. The items list is shared state: CliqueObserver clears it, refills it and calls
 * notifyDataSetChanged. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder
 * must agree on the offset. In kind 0, position 0 is the create row and position p binds items[p -
 * 1].
 */
package app.cliques;

import app.bindings.ItemUserBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.plurker.SimplePlurker;
import com.sylelin.android.util.view.CliqueMemberListView;

import java.util.ArrayList;

import app.layout.ForumInfoBinding;

import app.editor.input2.ImageLoader;
import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;

import app.drawable.OutlinedCrossDrawable;

import app.ui.list.PlurkerViewHolder;

/** Kind 0 lists cliques behind a "create clique" row; any other kind lists plurkers. */
public final class CliqueListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction. Every override switches on it, so kind 0 versus any other value
     * decides the layouts, view types and position offsets.
     */
    public final int kind;
    /**
     * This list has no element type. In kind 0 it must hold CliqueItem objects and in any other
     * kind SimplePlurker objects, or the casts in onBindViewHolder fail.
     */
    public final ArrayList items;

    public CliqueListAdapter(int kind) {
        this.kind = kind;
        // Both branches create an empty list, so kind does not change the initial state.
        switch (kind) {
            case 1:
                this.items = new ArrayList();
                break;
            default:
                this.items = new ArrayList();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                int size = this.items.size();
                // The create row appears only when there is at least one clique. With 3 cliques
                // the count is 4; with none it is 0 and nothing is shown.
                return size > 0 ? size + 1 : 0;
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                // Position 0 is the create row (type 0) and every later position is a clique row
                // (type 1).
                return position == 0 ? 0 : 1;
            default:
                // Other kinds use the inherited single view type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                // Position 0 needs no binding because the create row is fully configured in
                // onCreateViewHolder.
                if (position != 0) {
                    CliqueViewHolder cliqueViewHolder = (CliqueViewHolder) holder;
                    ArrayList arrayList = this.items;
                    // Subtract one to step past the create row at position 0.
                    CliqueItem cliqueItem = (CliqueItem) arrayList.get(position - 1);
                    // The divider is hidden on the last clique. With 3 items the last row is at
                    // position 3, and 3 == size, so its divider becomes invisible.
                    boolean showDivider = position != arrayList.size();
                    cliqueViewHolder.item = cliqueItem;
                    ForumInfoBinding forumInfoBinding = cliqueViewHolder.binding;
                    ((ImageView) forumInfoBinding.icon).setImageDrawable(cliqueItem.icon);
                    ((TextView) forumInfoBinding.name).setText(cliqueItem.displayName);
                    CliqueMemberListView cliqueMemberListView = (CliqueMemberListView) forumInfoBinding.members;
                    cliqueMemberListView.setMemberIdArray(cliqueItem.members);
                    View view = (View) forumInfoBinding.divider;
                    if (!showDivider) {
                        // 4 is View.INVISIBLE, which keeps the row's height, and 0 below is
                        // View.VISIBLE. Both cases are set explicitly because holders are recycled
                        // between positions.
                        view.setVisibility(4);
                        break;
                    } else {
                        view.setVisibility(0);
                        break;
                    }
                }
                break;
            default:
                PlurkerViewHolder plurkerViewHolder = (PlurkerViewHolder) holder;
                ArrayList arrayList2 = this.items;
                Object obj = arrayList2.get(position);
                // Plurker rows have no header offset, so the last row is at size - 1. With 5
                // plurkers, position 4 hides its divider.
                boolean showPlurkerDivider = position != arrayList2.size() - 1;
                SimplePlurker simplePlurker = (SimplePlurker) obj;
                plurkerViewHolder.plurker = simplePlurker;
                String avatarUrl = simplePlurker.getAvatarUrl();
                plurkerViewHolder.avatar.load(avatarUrl, true);
                ItemUserBinding itemUserBinding = plurkerViewHolder.binding;
                TextView textView = (TextView) itemUserBinding.name;
                textView.setText(simplePlurker.getDisplayName());
                ((TextView) itemUserBinding.nick).setText(n2_2.w("@", simplePlurker.getNickName()));
                if (!showPlurkerDivider) {
                    ((View) itemUserBinding.divider).setVisibility(4);
                    break;
                } else {
                    ((View) itemUserBinding.divider).setVisibility(0);
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                if (viewType == 0) {
                    int typeCreate = CreateCliqueViewHolder.TYPE_CREATE;
                } else {
                    int typeClique = CliqueViewHolder.TYPE_CLIQUE;
                }
                // Create and clique rows inflate the same layout and differ only in how the view
                // is configured afterwards.
                View viewInflate = layoutInflater.inflate(2131493017, parent, false);
                RecyclerView.ViewHolder createCliqueViewHolder;
                // The create row never changes, so it is set up once here, which is why
                // onBindViewHolder skips position 0.
                if (viewType == 0) {
                    CreateCliqueViewHolder createHolder = new CreateCliqueViewHolder(viewInflate);
                    createCliqueViewHolder = createHolder;
                    ForumInfoBinding forumInfoBinding = ForumInfoBinding.bind(viewInflate);
                    View relativeLayout = (RelativeLayout) forumInfoBinding.root;
                    // The holder is the row's own click handler, which opens the create screen.
                    relativeLayout.setOnClickListener(createHolder);
                    relativeLayout.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
                    ImageView icon = (ImageView) forumInfoBinding.icon;
                    ImageLoader imageLoader = new ImageLoader(icon);
                    // A cross drawable in the theme's create color is used as the icon in place of
                    // a loaded image.
                    TextIconDrawable iconDrawable = new OutlinedCrossDrawable(viewInflate.getContext());
                    iconDrawable.setTextColor(ThemeColors2.theme.getColor("cliques.create.foreground"));
                    imageLoader.pendingUrl = "";
                    icon.setImageDrawable(iconDrawable);
                    String string = viewInflate.getContext().getString(2131886335);
                    TextView textView = (TextView) forumInfoBinding.name;
                    textView.setText(string);
                    // The label uses the same create color. After it, the extra text and checkbox
                    // are removed (8 is View.GONE) and the divider is made invisible, so only the
                    // icon and label show.
                    textView.setTextColor(ThemeColors2.theme.getColor("cliques.create.foreground"));
                    ((TextView) forumInfoBinding.extraText).setVisibility(8);
                    ((AppCompatCheckBox) forumInfoBinding.checkBox).setVisibility(8);
                    ((View) forumInfoBinding.divider).setVisibility(4);
                } else {
                    createCliqueViewHolder = new CliqueViewHolder(viewInflate);
                }
                return createCliqueViewHolder;
            default:
                LayoutInflater layoutInflater2 = LayoutInflater.from(parent.getContext());
                int typePlurker = PlurkerViewHolder.TYPE_PLURKER;
                // Plurker rows have a single view type, so they inflate one layout with no
                // branching.
                return new PlurkerViewHolder(layoutInflater2.inflate(2131493229, parent, false));
        }
    }
}
