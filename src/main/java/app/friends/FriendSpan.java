/*
 * Clickable text span whose click and drawing depend on kind. Kind 0 toggles search mode on a
 * MultiFriendSelectorActivity and draws as link-colored text. Kind 1 opens a text popup beside a
 * profile badge icon, and the ClickTarget constructor makes kind 2. target must have the type its
 * kind casts to, or a click throws ClassCastException.
 */
package app.friends;

import click.ClickTarget;
import app.profile.more.ProfileBadge;
import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;
import app.profile.more.ActionFinishListener;
import app.profile.more.DrawableIconSpan;
import app.profile.more.ProfileHeader;
import app.profile.more.TextItemView;
import app.adapter.ContentViewHolder;
import app.adapter.PopupPositionTask;
import utils.ResourceUtils;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bumptech.glide.GlideTrace;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

public final class FriendSpan extends ClickableSpan {
    public final int kind;
    public final Object target;

    public FriendSpan(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public FriendSpan(ClickTarget clickTarget) {
        this.kind = 2;
        this.target = clickTarget;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                MultiFriendSelectorActivity multiFriendSelectorActivity = (MultiFriendSelectorActivity) this.target;
                multiFriendSelectorActivity.setSearchMode(multiFriendSelectorActivity.searchMode ^= true);
                break;
            case 1:
                ProfileBadge badge = (ProfileBadge) this.target;
                ActionFinishListener actionFinishListener = badge.listener;

                DrawableIconSpan drawableIconSpan = badge.icon;

                int[] lastPosition = drawableIconSpan.lastPosition;
                // Moves the icon's bounds into window space: the rect shifts right by
                // lastPosition[0] and down so that its bottom lands on lastPosition[1]. With
                // bounds (0,0,40,40) and lastPosition (100,300) the offsets are 100 and 260,
                // giving (100,260,140,300).
                int offsetY = lastPosition[1] - drawableIconSpan.bounds.bottom;
                Rect bounds = drawableIconSpan.bounds;
                int offsetX = lastPosition[0];
                Rect rect2 = new Rect(bounds.left + offsetX, bounds.top + offsetY, bounds.right + offsetX, bounds.bottom + offsetY);
                String str = badge.text;

                ProfileHeader header = actionFinishListener.header;
                // The popup view is created once per header and then reused; only its text and its
                // position change on each click.
                if (header.popup == null) {
                    header.popup = new TextItemView(header.context);
                }
                header.popup.text = str;
                int left = rect2.left;
                int top = rect2.top;
                int[] location = new int[2];
                // The anchor's window position, minus the status bar height, plus the rect's
                // top-left corner gives the point where the popup is placed. The popup's size
                // matches the icon rect.
                header.anchorView.getLocationInWindow(location);
                int windowY = location[1];
                int statusBarHeight = ResourceUtils.getDimensionPixelSize("status_bar_height", "dimen", "android", Resources.getSystem());
                // Fall back to 24dp when the status bar height is not available
                location[1] = windowY - (statusBarHeight == 0 ? GlideTrace.dpToPx(24) : statusBarHeight);
                Point point = new Point();
                point.x = location[0] + left;
                point.y = location[1] + top;
                Size size = new Size(rect2.width(), rect2.height());
                ContentViewHolder popup = header.popup;
                popup.positionTask = new PopupPositionTask(popup, point, size, true);
                popup.show();
                break;
            default:
                ((ClickTarget) this.target).getClass();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps the base styling, then forces the theme link color, no underline
                // and no shadow. Other kinds keep ClickableSpan's default underlined link look.
                super.updateDrawState(ds);
                ds.setColor(ThemeColors2.linkColor);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                return;
            default:
                super.updateDrawState(ds);
                return;
        }
    }
}
