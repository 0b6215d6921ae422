/*
 * Custom view that draws a row of small avatars for a member list, at most seven, with a "+N"
 * badge for those that do not fit. setMemberIdArray turns members into keys: the avatar URL, or
 * "empty" when the URL is blank. For each URL not already in avatarDrawables or pendingUrls, it
 * starts one Glide bitmap load and records the URL as pending. onMeasure sizes the view from the
 * key count. onDraw draws each key's drawable from avatarDrawables, falling back to the
 * placeholder when none is found.
 */
package com.sylelin.android.util.view;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.drawable.CircleBitmapDrawable;
import app.editor.input2.ThemeColors2;
import app.render.DrawUtils;
import app.ui.holder2.ImageLoadTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylelin.android.R;
import com.sylelin.android.data.friends.Friend;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CliqueMemberListView extends View {
    /**
     * The pixel sizes below are all set in initPaintsAndSizes as dp values times the display
     * density.
     */
    public int avatarSize;
    public int avatarSpacing;
    public int innerPadding;
    public int overflowWidth;
    public float cornerRadius;
    public final Paint badgeFillPaint = new Paint();
    public final Paint badgeTextPaint = new Paint();

    /**
     * One key per member in list order, either an avatar URL or "empty"; repeats are kept.
     */
    public final LinkedList avatarKeys = new LinkedList();
    /**
     * Drawables looked up by avatar URL in onDraw; setMemberIdArray does not clear it, so entries
     * outlive a member list change.
     */
    public final HashMap avatarDrawables = new HashMap();
    /**
     * URLs already requested; setMemberIdArray starts no second load for these.
     */
    public final LinkedList pendingUrls = new LinkedList();

    public final Rect textBounds = new Rect();
    public final RectF badgeRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    public CircleBitmapDrawable placeholderDrawable;

    public CliqueMemberListView(final Context context) {
        super(context);
        initPaintsAndSizes(context);
    }

    public CliqueMemberListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaintsAndSizes(context);
    }

    public final void initPaintsAndSizes(final Context context) {
        // For example, density 2 gives avatarSize 32, spacing 4, padding 6, overflowWidth 40 and a
        // corner radius of 4.
        final float scale = context.getResources().getDisplayMetrics().density;
        avatarSize = (int) (16 * scale);
        avatarSpacing = (int) (2 * scale);
        innerPadding = (int) (3 * scale);
        overflowWidth = (int) (20 * scale);
        cornerRadius = 2 * scale;
        badgeFillPaint.setColor(ThemeColors2.textColor);
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextSize(12 * scale);
        // R.drawable.ic_star_unselected must resolve to a BitmapDrawable, or this cast throws.
        placeholderDrawable = new CircleBitmapDrawable(((BitmapDrawable) context.getDrawable(R.drawable.ic_star_unselected)).getBitmap(), 0x00ffffff);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (!avatarKeys.isEmpty()) {
            final int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            final int contentHeight = getMeasuredHeight();
            // Slots that fit the width, capped at 7. For example, content width 200 with size 32
            // and spacing 4 gives 200 / 36 = 5.
            final int maxVisible = Math.min(contentWidth / (avatarSize + avatarSpacing), 7);
            int overflowCount = 0;
            // For example, 9 keys with 5 slots give overflowCount 4 and drawCount 5.
            if (avatarKeys.size() > maxVisible) {
                overflowCount = avatarKeys.size() - maxVisible;
            }
            final int drawCount = avatarKeys.size() - overflowCount;
            final int avatarTop = (int) (contentHeight / 2.0f - avatarSize / 2.0f);

            for (int i = 0; i < drawCount; ++i) {
                Drawable drawable;
                final String key = (String) avatarKeys.get(i);
                // "empty" keys and URLs without a loaded drawable both end up on the placeholder.
                if (key.equals("empty")) {
                    drawable = null;
                } else {
                    drawable = (Drawable) avatarDrawables.get(key);
                }
                if (drawable == null) {
                    drawable = placeholderDrawable;
                }
                canvas.save();
                // Each avatar starts one slot (size plus spacing) further right, after the left
                // padding.
                canvas.translate(getPaddingLeft() + (avatarSize + avatarSpacing) * i, avatarTop);
                drawable.setBounds(0, 0, avatarSize, avatarSize);
                drawable.draw(canvas);
                canvas.restore();
            }

            // Badge with the number of members that did not fit
            if (overflowCount > 0) {
                final int overflowStart = getPaddingLeft() + (avatarSize + avatarSpacing) * drawCount + innerPadding;
                final String overflowText = DrawUtils.appendInt(overflowCount, "+");
                // ascent is negative, so subtracting half of descent plus ascent centers the
                // glyphs vertically on the view's midline.
                final int textBaseline = (int) (contentHeight / 2 - (badgeTextPaint.descent() + badgeTextPaint.ascent()) / 2.0f);
                badgeTextPaint.getTextBounds(overflowText, 0, overflowText.length(), textBounds);
                // The badge extends innerPadding past the text on each side and spans the same
                // vertical band as the avatars.
                badgeRect.left = overflowStart - innerPadding;
                badgeRect.top = (contentHeight - avatarSize) / 2;
                badgeRect.right = overflowStart + textBounds.width() + innerPadding;
                badgeRect.bottom = contentHeight - badgeRect.top;
                canvas.drawRoundRect(badgeRect, cornerRadius, cornerRadius, badgeFillPaint);
                canvas.drawText(overflowText, overflowStart, textBaseline, badgeTextPaint);
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int maxVisible = 1;
        boolean hasOverflow = false;
        if (!avatarKeys.isEmpty()) {
            // An empty list still reserves one avatar slot. More than 7 keys adds overflowWidth
            // for the badge, while onDraw may show fewer slots if the granted width is smaller.
            maxVisible = Math.min(avatarKeys.size(), 7);
            hasOverflow = avatarKeys.size() > 7;
        }

        int contentWidth = getPaddingLeft() + getPaddingRight() + maxVisible * (avatarSize + avatarSpacing);
        if (hasOverflow) {
            contentWidth += overflowWidth;
        }
        int width = resolveSizeAndState(contentWidth, widthMeasureSpec, 1);
        final int contentHeight = getPaddingTop() + getPaddingBottom() + avatarSize;
        final int height = resolveSizeAndState(contentHeight, heightMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }

    public void setMemberIdArray(final List<Friend> members) {
        avatarKeys.clear();
        for (final Friend user : members) {
            final String avatarUrl = user.avatarUrl;
            // A blank URL becomes an "empty" key and starts no load; avatarUrl itself must not be
            // null.
            if (avatarUrl.isEmpty()) {
                avatarKeys.add("empty");
                continue;
            }
            avatarKeys.add(avatarUrl);
            if (!avatarDrawables.containsKey(avatarUrl) && !pendingUrls.contains(avatarUrl)) {
                final RequestBuilder request = Glide.with(this).asBitmap().load(avatarUrl);
                request.into(new ImageLoadTarget(this, avatarUrl));
                pendingUrls.add(avatarUrl);
            }
        }
        // Triggers a redraw; avatars still loading show the placeholder.
        invalidate();
    }
}
