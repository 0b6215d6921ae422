/*
 * Turns the fragment's content items, request notifications and ordinary notifications into one
 * flat list of RowItem entries, and binds each entry to a holder chosen by its view type.
 * rebuild() refills rows and the flags hasFriendRequest and hasMoreFooter, then notifies
 * RecyclerView; FilterViewHolder and SylelinItemViewHolder call it after changing the fragment's
 * lists. getItemCount and getItemViewType read rows plus the footer flag, onCreateViewHolder
 * builds a view per type, and onBindViewHolder fills it from the row at the same position.
 * collapsed is kept between rebuilds and decides how many requests are listed.
 */
package app.notification.feed;

import app.binding.ImageTitleBinding;
import app.content.ContentItem;
import app.drawable.CircleBackgroundDrawable;
import app.editor.input2.ThemeColors2;
import app.emoticon2.EmoticonHeaderViewHolder;
import prefs.AppPreferences;
import app.image2.ImageLoader;
import app.image2.ImageLoadTask;
import app.report.ErrorReporter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.notification.NotificationPlurker;
import com.sylelin.android.data.notification.NotificationType;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ChatPagerFragment fragment;
    /**
     * Rows in display order; each RowItem's viewType() picks the holder. Position rows.size()
     * exists only as the loading footer and has no entry here.
     */
    public final ArrayList rows = new ArrayList();

    // State that persists across rebuilds
    public boolean collapsed = true;

    // State set during rebuild
    public boolean hasFriendRequest = false;
    /**
     * Set only inside rebuild(): true when the notifications section was added and the fragment
     * has not reached the end. getItemCount then reports one extra position for the type 5 footer.
     */
    public boolean hasMoreFooter = false;

    // Cached dimensions
    public final int iconSize;
    public final int paddingSmall;
    public final int paddingTiny;
    public final int rowHeight;

    /**
     * Converts density-independent sizes to whole pixels once (unit 1 is dip, and the cast
     * truncates): 36 for header height, 10 and 6 for paddings, 50 for toggle and footer rows. At
     * density 1.5, 36 becomes 54 and 6 becomes 9.
     */
    public NotificationAdapter(ChatPagerFragment fragment) {
        this.fragment = fragment;
        this.iconSize = (int) TypedValue.applyDimension(1, 36.0f, fragment.getResources().getDisplayMetrics());
        this.paddingSmall = (int) TypedValue.applyDimension(1, 10.0f, fragment.getResources().getDisplayMetrics());
        this.paddingTiny = (int) TypedValue.applyDimension(1, 6.0f, fragment.getResources().getDisplayMetrics());
        this.rowHeight = (int) TypedValue.applyDimension(1, 50.0f, fragment.getResources().getDisplayMetrics());
    }

    /**
     * Sections are added in a fixed order: content items, the block shown while the user's email
     * is unconfirmed, the request section, then notifications. notifyDataSetChanged at the end
     * refreshes every position, so there is no per-item animation.
     */
    public void rebuild() {
        final ChatPagerFragment f = fragment;

        // Fragment.getString throws when the fragment is detached, so rows are left untouched
        // until it is attached again.
        if (!f.isAdded()) return;

        // Refreshes the cached user before its emailConfirmed flag is read below.
        f.currentUser = User.INSTANCE.getUserObject();
        rows.clear();
        // The loops below only ever set these flags to true, so they must start false on each
        // pass.
        hasFriendRequest = false;
        hasMoreFooter    = false;

        /** Content items within their display period **/
        final Calendar cal = Calendar.getInstance();
        final java.util.ArrayList row = f.items;
        for (int i = 0, len = row.size(); i < len; i++) {
            ContentItem item = (ContentItem) row.get(i);

            final Date publishTime = item.publishTime;
            // Keeps an item only inside its window, compared against the single instant captured
            // in cal. A publishTime still ahead or an expireTime already past skips the item, and
            // a null bound leaves that side open.
            if (publishTime != null && publishTime.getTime() > cal.getTimeInMillis()) continue;

            final Date expireTime = item.expireTime;
            if (expireTime != null && expireTime.getTime() < cal.getTimeInMillis()) continue;

            rows.add(new SylelinItemRow(item));
        }

        /** Email unconfirmed toggle **/

        if (!f.currentUser.plurker.emailConfirmed) {
            // Passing true gives a plain header of type 1. ToggleRow(0) reports type 6, which
            // onCreateViewHolder builds as an EmoticonHeaderViewHolder.
            rows.add(new HeaderRow(f.getString(2131887128), true));
            rows.add(new ToggleRow(0));
        }

        /** New request */
        final int total = f.requestNotifications.size();
        if (total > 0) {
            rows.add(new HeaderRow(f.getString(2131887155), false));
            // limit is the last index listed. With two or more requests and collapsed set, only
            // index 0 is shown; otherwise every request is. For example, total 3 collapsed gives
            // limit 0 and one row, expanded gives limit 2 and three rows, and total 1 gives limit
            // 0 in both states.
            int limit = (total > 1 && collapsed) ? 0 : total - 1;
            for (int i = 0; i <= limit; i++) {
                NotificationObject n = (NotificationObject) f.requestNotifications.get(i);
                rows.add(new NotificationRow(n));
                // Only requests actually listed count, so a FRIEND_REQUEST_FROM_OTHER hidden by
                // collapsing leaves the filter options hidden.
                if (n.type == NotificationType.FRIEND_REQUEST_FROM_OTHER) {
                    hasFriendRequest = true;
                }
            }
            // The toggle (type 4) appears only when there is more than one request, that is,
            // something to hide or reveal.
            if (total > 1) {
                rows.add(new ToggleRow(1));
            }
        }

        if (!f.notifications.isEmpty()) {
            rows.add(new HeaderRow(f.getString(2131886876), true));
            Iterator it = f.notifications.iterator();
            while (it.hasNext()) {
                rows.add(new NotificationRow((NotificationObject) it.next()));
            }
            // The footer also depends on the notifications list being non-empty: an empty list
            // gets no footer even before the end is reached.
            hasMoreFooter = !f.reachedEnd;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int n = rows.size();
        // One extra position for the loading footer; for example, 12 rows with more to load report
        // 13.
        return hasMoreFooter ? n + 1 : n;
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList rows = this.rows;
        // Only the footer position passes the end of rows, and it maps to the loading type 5.
        if (position >= rows.size()) return 5;
        return ((RowItem) rows.get(position)).viewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // The holder's own type decides the branch, and the row at position is cast to the class
        // that produced that type.
        int viewType = baseHolder.getItemViewType();
        ArrayList rows = this.rows;
        if (viewType == 0) {
            SylelinItemViewHolder holder = (SylelinItemViewHolder) baseHolder;
            SylelinItemRow data = (SylelinItemRow) rows.get(position);
            holder.item = data.sylelin;
            // An item with an empty image string uses a bundled drawable instead of loading one.
            boolean isImageEmpty = data.sylelin.image.isEmpty();
            TextView titleView = holder.titleView;
            TextView dismissButton = holder.dismissButton;
            if (isImageEmpty) {
                View itemView = holder.itemView;
                android.content.Context context = itemView.getContext();
                Drawable fallbackDrawable = context.getDrawable(2131230851);
                holder.thumbnail.setImageDrawable(fallbackDrawable);
                // If the fallback is a bitmap, its top-right pixel (x = width - 1, y = 0) becomes
                // the row color, is cached in data, and gets white (-1) text. For example, a
                // 48-pixel-wide bitmap is sampled at (47, 0).
                if (fallbackDrawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) fallbackDrawable;
                    android.graphics.Bitmap bitmap2 = bitmapDrawable.getBitmap();
                    int pixel = bitmap2.getPixel(bitmap2.getWidth() - 1, 0);
                    data.backgroundColor = pixel;
                    itemView.setBackgroundColor(pixel);
                    titleView.setTextColor(-1);
                    dismissButton.setTextColor(-1);
                }
            } else {
                String image = holder.item.image;
                // Otherwise the thumbnail loads asynchronously; ThumbnailCallback later sets the
                // image and may sample and cache a color in data.
                ImageLoadTask imageLoaderString = new ImageLoadTask(image, new ThumbnailCallback(holder, data), 0x00000006, new Object());
                android.view.View itemView2 = holder.itemView;
                ImageLoader imageLoader = ImageLoader.getInstance(itemView2.getContext());
                imageLoader.load(imageLoaderString);
            }
            titleView.setText(data.sylelin.title);
            // Runs after both branches. A cached color from an earlier bind or the fallback above
            // is reapplied; otherwise theme background and text colors are reset. A sampled pixel of opaque white
            // equals -1, so it is treated as no color.
            int bgColor = data.backgroundColor;
            if (bgColor != -1) {
                holder.itemView.setBackgroundColor(bgColor);
                titleView.setTextColor(-1);
                dismissButton.setTextColor(-1);
            } else {
                holder.itemView.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
                titleView.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
                dismissButton.setTextColor(ThemeColors2.theme.getColor("table.item.action.foreground"));
            }
        } else if (viewType == 1) {
            TextViewHolder holder = (TextViewHolder) baseHolder;
            HeaderRow headerRow = (HeaderRow) rows.get(position);
            holder.textView.setText(headerRow.text);
        } else if (viewType == 3) {
            FilterViewHolder holder = (FilterViewHolder) baseHolder;
            HeaderRow row = (HeaderRow) rows.get(position);
            boolean show = hasFriendRequest;
            holder.label.setText(row.text);
            // 0 is View.VISIBLE and 8 is View.GONE, so the three options show only when rebuild()
            // listed a request of type FRIEND_REQUEST_FROM_OTHER.
            int vis = show ? 0 : 8;
            holder.firstOption.setVisibility(vis);
            holder.secondOption.setVisibility(vis);
            holder.thirdOption.setVisibility(vis);
        } else if (viewType == 4) {
            FriendRequestToggleHolder holder = (FriendRequestToggleHolder) baseHolder;
            String text;
            // When collapsed, the text reports the hidden requests, which is size minus the one
            // shown: 4 requests format the number 3 into the string. When expanded, a fixed string
            // is used.
            if (collapsed) {
                int count = fragment.requestNotifications.size() - 1;
                text = String.format(fragment.getString(2131886181), Integer.valueOf(count));
            } else {
                text = fragment.getString(2131886586);
            }
            holder.textView.setText(text);
        } else if (viewType == 5) {
            LoadingViewHolder holder = (LoadingViewHolder) baseHolder;
            // The indicator is created GONE in onCreateViewHolder and made visible only when
            // bound.
            holder.loadingView.setVisibility(0);
        } else if (viewType == 2) {
            NotificationViewHolder viewHolder = (NotificationViewHolder) baseHolder;
            com.sylelin.android.data.notification.NotificationObject noticeObject = ((NotificationRow) rows.get(position)).notification;
            viewHolder.notification = noticeObject;
            // The plurker comes from the fragment's map keyed by the notification's uid and may be
            // null; the avatar and status button are set only when it is found.
            NotificationPlurker plurkerObject = (NotificationPlurker) viewHolder.fragment.plurkers.get(noticeObject.uid);
            viewHolder.plurker = plurkerObject;
            ChatPagerFragment chatFragment = viewHolder.fragment;
            // The notification builds its own title and date from the fragment's context and
            // plurker map, and both the date and the divider are forced visible.
            Spanned result2 = viewHolder.notification.getDisplayTitle(chatFragment.getContext(), chatFragment.plurkers);
            viewHolder.titleView.setText(result2);
            String result = viewHolder.notification.getDisplayDate(chatFragment.getContext());
            TextView dateView = viewHolder.dateView;
            dateView.setText(result);
            dateView.setVisibility(0);
            viewHolder.divider.setVisibility(0);
            NotificationPlurker plurker = viewHolder.plurker;
            if (plurker != null) {
                String avatarUrl = plurker.getAvatarUrl();
                viewHolder.avatar.load(avatarUrl, true);
                NotificationType type = viewHolder.notification.type;
                TextView button = viewHolder.statusButton;
                NotificationType friendRequestFromOther = NotificationType.FRIEND_REQUEST_FROM_OTHER;
                // The status button depends on type and friendship. An incoming request with
                // friendship 0 gets white text on a circle badge, an outgoing one with friendship
                // 0 gets subtle text and no background, and every other case hides the button.
                if (type == friendRequestFromOther) {
                    if (viewHolder.plurker.getFriendShip() == 0) {
                        ChatPagerFragment f = viewHolder.fragment;
                        String string = f.getString(2131886943);
                        StringBuilder sb = new StringBuilder();
                        sb.append(" ");
                        sb.append(string);
                        CharSequence result5 = ErrorReporter.iconText(13, 0, "\uf037", sb.toString());
                        button.setText(result5);
                        button.setTextColor(-1);
                        // The badge is made once per holder with the highlight color and reused on
                        // later binds of the same holder.
                        if (viewHolder.badgeDrawable == null) {
                            viewHolder.badgeDrawable = new CircleBackgroundDrawable(viewHolder.fragment.getContext());
                            int subtleColor = ThemeColors2.highlightColor;
                            viewHolder.badgeDrawable.setColors(subtleColor, subtleColor);
                        }
                        Drawable badgeDrawable = viewHolder.badgeDrawable;
                        button.setBackground(badgeDrawable);
                        button.setVisibility(0);
                    } else {
                        button.setVisibility(8);
                    }
                } else if (type == NotificationType.FRIEND_REQUEST_BY_ME) {
                    if (viewHolder.plurker.getFriendShip() == 0) {
                        ChatPagerFragment f = viewHolder.fragment;
                        String string2 = f.getString(2131887156);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(" ");
                        sb2.append(string2);
                        CharSequence result6 = ErrorReporter.iconText(13, 0, "\uf037", sb2.toString());
                        button.setText(result6);
                        int subtleColor2 = ThemeColors2.subtleColor;
                        button.setTextColor(subtleColor2);
                        // Clears any badge that an earlier bind of this recycled holder set.
                        button.setBackground(null);
                        button.setVisibility(0);
                    } else {
                        button.setVisibility(8);
                    }
                } else {
                    button.setVisibility(8);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        RecyclerView.ViewHolder result;
        ChatPagerFragment chatFragment = this.fragment;
        if (i == 0) {
            ViewGroup parent = group;
            View view = n2_2.d(parent, 2131492916, parent, false);
            result = new SylelinItemViewHolder(chatFragment, view);
        } else if (i == 1) {
            Context context = chatFragment.getContext();
            TextView textView = new TextView(context);
            // Header row: full width, iconSize (36dp) tall, text at the bottom (gravity 80), 11dp
            // text, with paddingTiny below it.
            textView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, iconSize));
            textView.setGravity(80);
            textView.setTextSize(1, 11);
            textView.setPadding(paddingSmall, 0, paddingSmall, paddingTiny);
            int subtleColor = ThemeColors2.subtleColor;
            textView.setTextColor(subtleColor);
            result = new TextViewHolder(textView);
        } else if (i == 3) {
            Context context = chatFragment.getContext();
            // The child order added below, the label then three options, is what FilterViewHolder
            // reads through getChildAt(0) to getChildAt(3).
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, iconSize));
            linearLayout.setOrientation(0);
            linearLayout.setGravity(80);
            linearLayout.setPadding(paddingSmall, 0, paddingSmall, paddingTiny);

            Context context2 = chatFragment.getContext();
            TextView textView = new TextView(context2);
            // Width 0 with weight 1 lets the label take all the space the options leave, so the
            // options stay at the right end at their own width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
            params.weight = 1;
            textView.setLayoutParams(params);
            textView.setGravity(80);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            int subtleColor = ThemeColors2.subtleColor;
            textView.setTextColor(subtleColor);

            // Options are 24dp tall with 8dp side padding; a 1dp right margin on the first two
            // spaces them apart, and the third has none.
            int padding8 = (int) TypedValue.applyDimension(1, 8, chatFragment.getResources().getDisplayMetrics());
            int height24 = (int) TypedValue.applyDimension(1, 24, chatFragment.getResources().getDisplayMetrics());
            int margin1 = (int) TypedValue.applyDimension(1, 1, chatFragment.getResources().getDisplayMetrics());
            int foregroundColor = ThemeColors2.theme.getColor("table.foreground");

            Context btnContext = this.fragment.getContext();
            TextView optionView1 = new TextView(btnContext);
            Context drawableContext1 = this.fragment.getContext();
            // Each option gets its own CircleBackgroundDrawable, with both colors set to the
            // theme's table.foreground.
            CircleBackgroundDrawable bg1 = new CircleBackgroundDrawable(drawableContext1);
            bg1.setColors(foregroundColor, foregroundColor);
            LinearLayout.LayoutParams btnParams1 = new LinearLayout.LayoutParams(-2, height24);
            btnParams1.setMargins(0, 0, margin1, 0);
            optionView1.setLayoutParams(btnParams1);
            optionView1.setGravity(0x11);
            optionView1.setText(this.fragment.getString(2131886170));
            optionView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            int white1 = -1;
            optionView1.setTextColor(white1);
            optionView1.setPadding(padding8, 0, padding8, 0);
            Drawable drawable1 = bg1;
            optionView1.setBackground(drawable1);

            Context btnContext2 = this.fragment.getContext();
            TextView optionView2 = new TextView(btnContext2);
            Context drawableContext2 = this.fragment.getContext();
            CircleBackgroundDrawable bg2 = new CircleBackgroundDrawable(drawableContext2);
            bg2.setColors(foregroundColor, foregroundColor);
            LinearLayout.LayoutParams btnParams2 = new LinearLayout.LayoutParams(-2, height24);
            btnParams2.setMargins(0, 0, margin1, 0);
            optionView2.setLayoutParams(btnParams2);
            optionView2.setGravity(0x11);
            optionView2.setText(this.fragment.getString(2131886169));
            optionView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            int white2 = -1;
            optionView2.setTextColor(white2);
            optionView2.setPadding(padding8, 0, padding8, 0);
            Drawable drawable2 = bg2;
            optionView2.setBackground(drawable2);

            Context btnContext3 = this.fragment.getContext();
            TextView optionView3 = new TextView(btnContext3);
            Context drawableContext3 = this.fragment.getContext();
            CircleBackgroundDrawable bg3 = new CircleBackgroundDrawable(drawableContext3);
            bg3.setColors(foregroundColor, foregroundColor);
            LinearLayout.LayoutParams btnParams3 = new LinearLayout.LayoutParams(-2, height24);
            optionView3.setLayoutParams(btnParams3);
            optionView3.setGravity(0x11);
            optionView3.setText(this.fragment.getString(2131886371));
            optionView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            int white3 = -1;
            optionView3.setTextColor(white3);
            optionView3.setPadding(padding8, 0, padding8, 0);
            Drawable drawable3 = bg3;
            optionView3.setBackground(drawable3);

            linearLayout.addView(textView);
            linearLayout.addView(optionView1);
            linearLayout.addView(optionView2);
            linearLayout.addView(optionView3);
            result = new FilterViewHolder(chatFragment, linearLayout);
        } else {
            int rowHeight = this.rowHeight;
            // Request toggle: full width, rowHeight (50dp) tall, centered text (gravity 17); its
            // text is set on bind from collapsed.
            if (i == 4) {
                Context context = chatFragment.getContext();
                TextView textView = new TextView(context);
                textView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, rowHeight));
                int backgroundColor = ThemeColors2.theme.getColor("table.item.background");
                textView.setBackgroundColor(backgroundColor);
                int foregroundColor = ThemeColors2.theme.getColor("table.item.action.foreground");
                textView.setTextColor(foregroundColor);
                textView.setGravity(17);
                result = new FriendRequestToggleHolder(chatFragment, textView);
            } else if (i == 5) {
                ViewGroup parent = group;
                // Footer: a 40dp indicator centered in a 50dp frame, started GONE so that only a
                // bound footer shows it.
                int size = (int) TypedValue.applyDimension(1, 40.0f, chatFragment.getResources().getDisplayMetrics());
                Context context = parent.getContext();
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, rowHeight));
                Context context2 = parent.getContext();
                SylelinLoadingView sylelinLoadingView = new SylelinLoadingView(context2);
                sylelinLoadingView.setLayoutParams(new FrameLayout.LayoutParams(size, size, 17));
                sylelinLoadingView.setVisibility(8);
                frameLayout.addView(sylelinLoadingView);
                result = new LoadingViewHolder(frameLayout);
            } else {
                // Type 6 requires two children in its view, and if either lookup fails a
                // NullPointerException names the resource. missingId is updated before the second
                // lookup, so the message names whichever one failed.
                if (i == 6) {
                    ViewGroup parent = group;
                    View view = n2_2.d(parent, 2131493115, parent, false);
                    int missingId = 2131297478;
                    TextView field = (TextView) AppPreferences.findChild(view, missingId);
                    if (field != null) {
                        missingId = 2131297621;
                        AppCompatImageView iconButton = (AppCompatImageView) AppPreferences.findChild(view, missingId);
                        if (iconButton != null) {
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            ImageTitleBinding binding = new ImageTitleBinding(rootView, field, iconButton);
                            return new EmoticonHeaderViewHolder(chatFragment, binding);
                        }
                    }
                    String missingResName = view.getResources().getResourceName(missingId);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Missing required view with ID: ");
                    sb.append(missingResName);
                    String msg = sb.toString();
                    throw new NullPointerException(msg);
                }

                // Of the types the row classes here return, only 2 reaches this fallback.
                ViewGroup parent = group;
                View view = n2_2.d(parent, 2131493114, parent, false);
                result = new NotificationViewHolder(chatFragment, view);
            }
        }
        return result;
    }
}
