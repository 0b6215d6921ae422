/*
 * RecyclerView holder that draws the member-list header: an icon and title plus a tappable
 * subtitle, all colored from the current theme on each bind. Subtitle taps go through
 * handleSubtitleClick to the optional listener, and with no listener a tap does nothing. The
 * listener is fixed at construction, so bind only refreshes text, colors and the icon.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import app.binding.LinearTextBinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import theme.ThemeColors;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

public final class MemberListHeaderViewHolder extends RecyclerView.ViewHolder {
    private final LinearTextBinding binding;
    private final MemberListHeaderListener listener;

    public MemberListHeaderViewHolder(final LinearTextBinding binding, final MemberListHeaderListener listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
    }

    // Kotlin 預設參數用的建構子：mask 第 2 位為 1 時 listener 取預設值 null
    public MemberListHeaderViewHolder(LinearTextBinding binding, MemberListHeaderListener listener, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 also has that bit set, so the listener argument is discarded, while mask
        // 1 keeps it.
        this(binding, (mask & 2) != 0 ? null : listener);
    }

    public static void handleSubtitleClick(final MemberListHeaderViewHolder holder, final View view) {
        onSubtitleClick(holder, view);
    }

    /**
     * Reads the listener at click time and skips the call when it is null, so headers built
     * without one stay inert.
     */
    private static void onSubtitleClick(final MemberListHeaderViewHolder holder, final View view) {
        final MemberListHeaderListener listener = holder.listener;
        if (listener != null) {
            listener.onClick();
        }
    }

    public final void bind(final MemberListUiState.Header header) {
        this.binding.root.setBackgroundColor(ThemeColors.current.getColor("body.background"));
        final TextView titleText = this.binding.title;
        final Drawable icon = android.support.v4.media.session.a_2.n(titleText.getContext(), header.getDrawableId());

        // The icon goes in the start slot, which follows layout direction, so it sits on the right
        // in right-to-left layouts.
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        titleText.setText(header.getTitle());
        titleText.setTextColor(ThemeColors.current.getColor("body.foreground"));

        final String subTitle = header.getSubTitle();
        final TextView subtitleText = this.binding.summary;

        subtitleText.setText(subTitle);
        subtitleText.setTextColor(ThemeColors.current.getColor("body.foreground"));

        // A new listener object is set on every bind and replaces the previous one on this
        // recycled view.
        subtitleText.setOnClickListener(new MemberListClickListener(0, this));
    }
}
