/*
 * Backs two different lists with one RecyclerView adapter, and the constructor picks which one.
 * Mode 0 shows the items of a hot emoticons fragment as a grid. Mode 1 shows a clique management
 * screen with a name field, action rows and member rows. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder each switch on mode and cast host to the matching type.
 * In mode 0, getItemCount also recomputes trailingCount, which getItemViewType and
 * EmoticonSpanLookup read, so the count must be taken for the current items before types are asked
 * for. The int fields mean different things in each mode.
 */
package app.emoticon2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;
import app.storage.LoadEmoticonRunnable;
import app.store.PlaceholderViewHolder;

import clique.ui.CliqueActionViewHolder;
import clique.ui.CliqueMemberViewHolder;
import clique.ui.CliqueNameViewHolder;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.emoticon.HotEmos;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import java.util.Objects;

public final class EmoticonPanelAdapter extends RecyclerView.Adapter {
    public final Object host;
    public final int mode;
    /**
     * Mode 0: pixel height of the full-width cell (50dp). Mode 1: count of fixed rows added to the
     * member list (4).
     */
    public final int headerHeight;
    /**
     * Mode 0: padding around the text of the full-width cell (10dp). Mode 1: pixel height of the
     * name input (68dp).
     */
    public final int spacing;
    /**
     * Mode 0: number of empty placeholder cells that pad the last row to three, recomputed in
     * getItemCount. Mode 1: pixel height of the spacer row.
     */
    public int trailingCount;

    public EmoticonPanelAdapter(HotEmoticonsFragment fragment) {
        super();
        this.mode = 0;
        this.host = fragment;
        this.trailingCount = 0;
        // Pixel sizes scale with density: at density 3.0, 50dp becomes 150px and 10dp becomes
        // 30px.
        float density = fragment.getResources().getDisplayMetrics().density;
        this.headerHeight = (int) (50.0f * density);
        this.spacing = (int) (density * 10.0f);
    }

    /**
     * The second argument only supplies resources for the density; here trailingCount holds a
     * height, not a count.
     */
    public EmoticonPanelAdapter(CliqueInfoManageActivity activity, CliqueInfoManageActivity context) {
        super();
        this.mode = 1;
        this.host = activity;
        this.headerHeight = 4;
        float density = context.getResources().getDisplayMetrics().density;
        this.spacing = (int)(68.0f * density);
        this.trailingCount = (int)(density * 50.0f);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                if (holder instanceof HotEmoViewHolder) {
                    HotEmoViewHolder hotEmo = (HotEmoViewHolder) holder;
                    HotEmoticonsFragment fragment = (HotEmoticonsFragment) this.host;
                    // Guards against a position past the loaded items.
                    if (position < fragment.items.size()) {
                        HotEmos emos = (HotEmos) fragment.items.get(position);
                        hotEmo.hotEmo = emos;
                        String url = emos.url;
                        View avatar = hotEmo.avatar;
                        // Loading is posted to the message queue of the avatar view rather than
                        // run inside the bind.
                        avatar.post(new LoadEmoticonRunnable(avatar, url, null, 1));
                        hotEmo.titleView.setText(String.valueOf(emos.count));
                        boolean notAdded = !emos.isAdded;
                        hotEmo.binder.setLoading(notAdded);
                    }
                }
                return;
            }
            default: {
                if (holder instanceof CliqueActionViewHolder) {
                    boolean z = false;
                    boolean zero = true;
                    CliqueActionViewHolder actionViewHolder = (CliqueActionViewHolder) holder;
                    Objects.requireNonNull(actionViewHolder);
                    // Position 1 is the top action row and gets mode 0 (add friends). The other
                    // action row, at the last position, gets mode 1 (delete).
                    if (position == 1) {
                        zero = false;
                    }
                    actionViewHolder.mode = zero ? 1 : 0;
                    int selection = actionViewHolder.mode;
                    CliqueInfoManageActivity activity = actionViewHolder.activity;
                    TextIconDrawable arrowDrawable;
                    String buttonText;
                    int actionColor;
                    if (selection == 0) {
                        arrowDrawable = new TextIconDrawable("\uF001");
                        buttonText = activity.getString(2131886149);
                        actionColor = ThemeColors2.theme.getColor("cliques.addFriends.foreground");
                    } else {
                        arrowDrawable = new TextIconDrawable("\uF00E");
                        buttonText = activity.getString(2131886355);
                        actionColor = ThemeColors2.theme.getColor("cliques.delete.foreground");
                    }
                    arrowDrawable.setColorFilter(actionColor, PorterDuff.Mode.SRC_ATOP);
                    actionViewHolder.avatarView.setImageDrawable(arrowDrawable);
                    actionViewHolder.nameView.setText(buttonText);
                    actionViewHolder.nameView.setTextColor(actionColor);
                    View rootView = actionViewHolder.itemView;
                    // The delete row is GONE unless the deleteOption of the activity is set; the
                    // add row stays visible.
                    if ((actionViewHolder.mode == 1) && !activity.deleteOption) {
                        z = true;
                    }
                    rootView.setVisibility(z ? 8 : 0);
                } else if (holder instanceof CliqueMemberViewHolder) {
                    boolean z = false;
                    CliqueMemberViewHolder memberViewHolder = (CliqueMemberViewHolder) holder;
                    // Members start at position 2, after the name field and the top action row, so
                    // position 2 maps to menuItems index 0.
                    Friend friend = (Friend) ((CliqueInfoManageActivity) this.host).menuItems.get(position - 2);
                    // The last member row sits at getItemCount() - 3, before the spacer and the
                    // bottom action, and only it gets false. With 3 members the count is 7, so
                    // position 4 gets false.
                    if (position != getItemCount() - 3) {
                        z = true;
                    }
                    memberViewHolder.bindFriend(friend, z);
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0: {
                HotEmoticonsFragment fragment = (HotEmoticonsFragment) this.host;
                // Pads to a multiple of three: 7 items give 7 % 3 = 1, so 2 placeholders; 9 items
                // give 0.
                trailingCount = (fragment.items.size() % 3 == 0) ? 0 : (3 - fragment.items.size() % 3);
                if (fragment.items.isEmpty()) {
                    return 0;
                }
                // Counts the items, the placeholders and one full-width cell: 7 items give 7 + 1 +
                // 2 = 10 positions. An empty list gives 0, so there is no full-width cell either.
                return fragment.items.size() + 1 + trailingCount;
            }
            default: {
                return ((CliqueInfoManageActivity) this.host).menuItems.size() + headerHeight;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            case 0: {
                HotEmoticonsFragment fragment = (HotEmoticonsFragment) this.host;
                // The full-width cell is last. With 7 items and 2 placeholders it is position 9;
                // positions 7 and 8 are placeholders (type 3) and 0 to 6 are emoticons.
                if (position == fragment.items.size() + trailingCount) {
                    return 2;
                }
                if (trailingCount != 0 && position >= fragment.items.size()) {
                    return 3;
                }
                return 1;
            }
            default: {
                // Layout with 3 members (count 7): 0 name input, 1 action, 2 to 4 members, 5
                // spacer, 6 action. With no members: 0 name input, 1 action, 2 spacer, 3 action.
                if (position == 0) {
                    return 0;
                }
                if (position != 1) {
                    if (position == getItemCount() - 2) {
                        return 3;
                    }
                    if (position != getItemCount() - 1) {
                        return 2;
                    }
                }
                return 1;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type that the active mode does not produce.
        RecyclerView.ViewHolder viewHolder = null;
        switch (this.mode) {
            case 0: {
                HotEmoticonsFragment fragment = (HotEmoticonsFragment) this.host;
                switch (viewType) {
                    case 1: {
                        FrameLayout cell = HotEmoticonsFragment.createHotEmoticonCell(fragment);
                        viewHolder = new HotEmoViewHolder(fragment, cell);
                        break;
                    }
                    case 2: {
                        FrameLayout headerContainer = new FrameLayout(parent.getContext());
                        // -1 is MATCH_PARENT; the height comes from headerHeight.
                        headerContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, headerHeight));
                        headerContainer.setBackgroundColor(fragment.backgroundColor);
                        headerContainer.setPadding(spacing, 0, spacing, spacing);

                        TextView headerText = new TextView(parent.getContext());
                        headerText.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        headerText.setId(30001);

                        Drawable headerBackground = parent.getContext().getDrawable(2131231181);
                        headerBackground.setColorFilter(ThemeColors2.highlightColor, PorterDuff.Mode.SRC_ATOP);
                        headerText.setBackground(headerBackground);
                        headerText.setGravity(Gravity.CENTER);
                        headerText.setText(fragment.getString(2131886567));
                        headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                        headerText.setTextColor(Color.WHITE);
                        headerContainer.addView(headerText);

                        viewHolder = new EmoticonHeaderViewHolder(fragment, headerContainer);
                        break;
                    }
                    case 3: {
                        FrameLayout placeholderCell = HotEmoticonsFragment.createHotEmoticonCell(fragment);
                        viewHolder = new PlaceholderViewHolder(placeholderCell);
                        // Hides the first child of the cell, so the placeholder keeps the cell
                        // size but shows nothing.
                        placeholderCell.getChildAt(0).setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            default: {
                CliqueInfoManageActivity activity = (CliqueInfoManageActivity) this.host;
                switch (viewType) {
                    case 0: {
                        EditText nameInput = new EditText(parent.getContext());
                        nameInput.setLayoutParams(new ViewGroup.LayoutParams(-1, spacing));
                        nameInput.setGravity(Gravity.CENTER);
                        nameInput.setHint(activity.getResources().getString(2131886284));
                        nameInput.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
                        nameInput.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
                        viewHolder = new CliqueNameViewHolder(activity, nameInput);
                        break;
                    }
                    case 1: {
                        View actionView = n2_2.d(parent, 2131492942, parent, false);
                        viewHolder = new CliqueActionViewHolder(activity, actionView);
                        break;
                    }
                    case 2: {
                        View memberView = n2_2.d(parent, 2131492968, parent, false);
                        viewHolder = new CliqueMemberViewHolder(activity, memberView, true);
                        break;
                    }
                    case 3: {
                        View spacerView = new View(parent.getContext());
                        // The transparent spacer takes its height from trailingCount, which is
                        // 50dp in this mode.
                        spacerView.setLayoutParams(new ViewGroup.LayoutParams(-1, trailingCount));
                        spacerView.setBackgroundColor(Color.TRANSPARENT);
                        viewHolder = new PlaceholderViewHolder(spacerView);
                        break;
                    }
                }
                break;
            }
        }
        return viewHolder;
    }
}
