package app.profile.more;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.sylelin.android.R;

import app.friends.FriendSpan;

import java.text.DateFormat;
import java.util.Date;

/**
 * One badge of the profile header: an icon in the badges line that, when tapped (FriendSpan kind
 * 1), shows the badge's text in a bubble over the icon. A badge is known by its name: its icon is
 * the drawable badge_&lt;name&gt; and its text the string badge_&lt;name&gt;; the "register"
 * badge's text carries the join date. A name with no such resources throws, so the header leaves
 * that badge out.
 */
public final class ProfileBadge {
    /** The text the bubble shows. */
    public final String text;
    /** The icon span the bubble is placed over. */
    public final DrawableIconSpan icon;
    /** The header's badge listener; FriendSpan reaches the header through it. */
    public final ActionFinishListener listener;
    /** The icon, as a span the badges line appends. */
    public final SpannableStringBuilder displayText;

    public ProfileBadge(Context context, String name, Date joinDate, ActionFinishListener listener) {
        Resources res = context.getResources();
        int iconRes = res.getIdentifier("badge_" + name, "drawable", context.getPackageName());
        int textRes = res.getIdentifier("badge_" + name, "string", context.getPackageName());
        if (iconRes == 0 || textRes == 0) {
            throw new Resources.NotFoundException("no badge named " + name);
        }
        String label = res.getString(textRes);
        if (joinDate != null) {
            label = label + " " + DateFormat.getDateInstance(DateFormat.MEDIUM).format(joinDate);
        }
        this.text = label;
        this.listener = listener;
        this.icon = new DrawableIconSpan(context, iconRes, res.getDimensionPixelSize(R.dimen.profile_badge_size));
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        builder.setSpan(this.icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new FriendSpan(1, this), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.displayText = builder;
    }
}
