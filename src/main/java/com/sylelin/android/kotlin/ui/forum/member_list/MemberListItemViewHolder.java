/*
 * RecyclerView holder that fills one member row from a MemberListUiState.Item: avatar, optional
 * role badge, colored display name, role, nickname and an overflow button, with theme colors read
 * on every bind. Each tappable view gets its own click listener built from this holder, the item
 * and a distinct kind. The static handle*Click methods forward to private handlers that call the
 * listener given at construction. Avatar, display name, role and nickname taps all reach
 * onMemberClick, and the overflow tap reaches onMoreClick.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import app.binding.MemberListItemBinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListMoreMenuType;
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

public final class MemberListItemViewHolder extends RecyclerView.ViewHolder {
    private final MemberListItemBinding binding;
    private final MemberListItemListener listener;

    public MemberListItemViewHolder(MemberListItemBinding binding, MemberListItemListener listener) {
        super(binding.root);
        // Each check throws, naming the parameter, when it is null, so a constructed holder always
        // has both binding and listener.
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Runs for every row shown, recycled ones included, so each view's text, visibility, color and
     * listener is set on every path, leaving nothing from the previous item.
     */
    public final void bind(MemberListUiState.Item uiState) {
        Intrinsics.checkNotNullParameter(uiState, "uiState");

        binding.root.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));

        {
            // avatarView
            String avatarUrl = uiState.getAvatar();
            ImageView avatarView = binding.avatarView;
            // A null avatar URL fails here before any image request starts.
            Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");

            // The URL is loaded cropped to a circle, with the placeholder drawable shown until it
            // arrives. into() on the same view clears any pending request left from the previous
            // row.
            final RequestBuilder<Drawable> request = Glide.with(avatarView).load(avatarUrl).circleCrop().placeholder(2131230996);
            request.into(avatarView);

            avatarView.setOnClickListener(new MemberListItemClickListener(this, uiState, 0));
        }

        {
            // roleBadgeView
            Integer roleBadgeId = uiState.getRoleBadgeId();
            ImageView roleBadgeView = binding.roleBadgeView;

            // With no badge the view is GONE rather than INVISIBLE, so it takes no space in the
            // row.
            if (roleBadgeId != null) {
                roleBadgeView.setImageResource(uiState.getRoleBadgeId());
                roleBadgeView.setVisibility(View.VISIBLE);
            } else {
                roleBadgeView.setVisibility(View.GONE);
            }
        }

        {
            // 顯示名稱顏色：空值或 000000 時用主題色，否則以 # 加上十六進位色碼解析
            final int displayNameColor = (uiState.getDisplayNameColor().length() == 0 || Intrinsics.areEqual(uiState.getDisplayNameColor(), "000000")) ? ThemeColors.current.getColor("sylelinContent.foreground") : Color.parseColor("#" + uiState.getDisplayNameColor());

            // displayNameView
            TextView displayNameView = binding.displayNameView;
            // Example: "3366cc" is parsed as "#3366cc", while a value Color.parseColor cannot
            // read, such as "xyz", throws IllegalArgumentException during bind.
            displayNameView.setTextColor(displayNameColor);
            displayNameView.setText(uiState.getDisplayName());

            displayNameView.setOnClickListener(new MemberListItemClickListener(this, uiState, 1));
        }

        {
            // roleView
            String role = uiState.getRole();
            TextView roleView = binding.roleView;
            roleView.setText(role);
            roleView.setTextColor(ThemeColors.current.getColor("body.foreground"));
            // The text is set even when empty, and an empty role then hides the view with GONE.
            roleView.setVisibility(uiState.getRole().length() > 0 ? View.VISIBLE : View.GONE);

            roleView.setOnClickListener(new MemberListItemClickListener(this, uiState, 2));
        }

        {
            // nicknameView
            String nickname = n2_2.w("@", uiState.getNickname());
            TextView nicknameView = binding.nicknameView;
            nicknameView.setText(nickname);
            nicknameView.setTextColor(ThemeColors.current.getColor("body.foreground"));

            nicknameView.setOnClickListener(new MemberListItemClickListener(this, uiState, 3));
        }

        {
            // moreView
            final MemberListItemClickListener moreClickListener = new MemberListItemClickListener(this, uiState, 4);
            final ImageView moreView = binding.moreView;
            moreView.setOnClickListener(moreClickListener);
            // The overflow button is hidden only for MemberListMoreMenuType.NONE, and every other
            // menu type shows it. The listener is still attached while hidden, but a GONE view
            // receives no taps.
            moreView.setVisibility((uiState.getMoreMenuType() != MemberListMoreMenuType.NONE) ? View.VISIBLE : View.GONE);
            moreView.setImageTintList(ColorStateList.valueOf(ThemeColors.current.getColor("body.foreground")));
        }
    }

    /**
     * Static entry points for the row's click listeners. Each forwards the holder, item and
     * clicked view to the matching private handler.
     */
    public static void handleMoreClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        onMoreClick(holder, item, view);
    }

    public static void handleAvatarClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        onAvatarClick(holder, item, view);
    }

    public static void handleNicknameClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        onNicknameClick(holder, item, view);
    }

    public static void handleRoleClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        onRoleClick(holder, item, view);
    }

    public static void handleDisplayNameClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        onDisplayNameClick(holder, item, view);
    }

    /**
     * An avatar tap opens the member through onMemberClick. The checks fail at once if a listener
     * object was built with a null holder or item.
     */
    private static void onAvatarClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$uiState");
        holder.listener.onMemberClick(item);
    }

    /**
     * The only path to onMoreClick. No menu-type check happens here, and only the button's
     * visibility set in bind keeps NONE rows from reaching it.
     */
    private static void onMoreClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$uiState");
        holder.listener.onMoreClick(item);
    }

    /**
     * Same route as the avatar tap: a display-name tap also reaches onMemberClick.
     */
    private static void onDisplayNameClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$uiState");
        holder.listener.onMemberClick(item);
    }

    /**
     * A role tap reaches onMemberClick as well, but only when the role is non-empty, since an
     * empty role hides the view.
     */
    private static void onRoleClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$uiState");
        holder.listener.onMemberClick(item);
    }

    /**
     * A nickname tap, the last of the four identity views, also reaches onMemberClick.
     */
    private static void onNicknameClick(final MemberListItemViewHolder holder, final MemberListUiState.Item item, final View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$uiState");
        holder.listener.onMemberClick(item);
    }
}
