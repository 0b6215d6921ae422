/*
 * Builds a profile header card and fills it from one Plurker. The constructor inflates the card
 * layout into the given container, finds its child views, colors them from the theme and attaches
 * click listeners that carry kind numbers. It then adds the card to the container. bind copies one
 * user's data into the views and derives isOwnProfile, isBlocked, friendStatus and followStatus.
 * updateActions reads those fields to redraw the five action buttons, so bind sets them before it
 * calls updateActions. The static initActions and prepareActionSheet build the action and sheet
 * entries once per header, on first call, and store them in this header's fields.
 */
package app.profile.more;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.icu.text.DateFormat;
import android.os.Build;
import android.os.LocaleList;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ActionClickListener;
import app.drawable.BarChartDrawable;
import app.drawable.CircleBackgroundDrawable;
import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;
import app.sheet.BonesListPanel;
import app.sheet.ItemObject;
import app.report.ErrorReporter;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.data.profile.Profile;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Holds the card's views plus the state bind derives for the shown user; listeners and
 * ActionInvokers get this instance and read its public fields.
 */
public final class ProfileHeader {

    /**
     * Maps a relationship key string to a string resource id, autoboxed to Integer; a raw HashMap,
     * so get returns Object and bind casts the result back to Integer.
     */
    public static final HashMap RELATIONSHIP_LABELS;
    /** The same map, under the name the personal page's relationship picker reads it by. */
    public static final HashMap RELATIONSHIPS;

    static {
        RELATIONSHIP_LABELS = new HashMap<>();
        RELATIONSHIP_LABELS.put("single", R.string.relationship_single);
        RELATIONSHIP_LABELS.put("married", R.string.relationship_married);
        RELATIONSHIP_LABELS.put("divorced", R.string.relationship_divorced);
        RELATIONSHIP_LABELS.put("engaged", R.string.relationship_engaged);
        RELATIONSHIP_LABELS.put("in_relationship", R.string.relationship_in_relationship);
        RELATIONSHIP_LABELS.put("complicated", R.string.relationship_complicated);
        RELATIONSHIP_LABELS.put("widowed", R.string.relationship_widowed);
        RELATIONSHIP_LABELS.put("open_relationship", R.string.relationship_open_relationship);
        RELATIONSHIP_LABELS.put("unstable_relationship", R.string.relationship_unstable_relationship);
        // Assigns the same instance, not a copy, so a put through either field is seen through
        // both.
        RELATIONSHIPS = RELATIONSHIP_LABELS;
    }

    /**
     * Taken from the container; used for inflation, strings and drawables.
     */
    public final Context context;

    /**
     * Handed to the show-more listener as kind 4, together with this header.
     */
    public final Reloadable reloadListener;

    public String subtitle;
    /**
     * Set from plurker.id in bind and compared with myUserId to decide isOwnProfile.
     */
    public long userId;
    public Plurker plurker;

    /**
     * Recomputed at the start of each bind.
     */
    public boolean isOwnProfile;
    /**
     * Reset to false in every bind, then taken from profile.isBlocked only for another user's
     * profile that carries profile data; while true, updateActions hides both button rows.
     */
    public boolean isBlocked;
    /**
     * When true, bind lifts the five-line limit on the about text and hides the divider and
     * show-more link.
     */
    public boolean showFullAbout;

    public final ViewGroup rootView;
    public final ViewGroup actionButtons;
    public final ViewGroup actionButtonsSecondary;
    public final ViewGroup statsGroup;
    public final ViewGroup socialGroup;
    public final TextView nicknameView;
    public final TextView timeView;
    public final TextView infoView;
    public final TextView badgesView;
    public final TextView aboutView;
    public final TextView showMoreView;
    public final TextView followButton;
    public final FrameLayout trendFrame;
    public final View divider;

    /**
     * Read once from User.INSTANCE at construction; getUser() must not return null here.
     */
    public long myUserId;

    public TextItemView cardState = null;

    /**
     * Read once from the theme; updateActions uses it as the fill of every visible action button
     * circle.
     */
    public final int backgroundColor;
    public BonesListPanel actionSheet = null;

    /**
     * Set by bind for another user: 1 when profile.areFriends, 2 when profile.friendStatus is 0, 3
     * when it is 3, else 0. updateActions picks button 0's icon, title and color from it; 2 and 3
     * share an icon and color but differ in title.
     */
    public int friendStatus = 0;
    /**
     * 1 when profile.isFollowing, else 0; chooses button 1's icon, title and color.
     */
    public int followStatus = 0;

    public final ActionFinishListener badgeClickListener = new ActionFinishListener(this, 2);

    /**
     * Attached to the five action buttons, whose ids the constructor sets to 0–4 before attaching
     * it.
     */
    public final ProfileClickListener cardClickListener = new ProfileClickListener(this, 0);

    /**
     * Attached to every child of the stats group.
     */
    public final ProfileClickListener tagClickListener = new ProfileClickListener(this, 1);

    /**
     * Attached to followButton, which bind enables only in its blocked state.
     */
    public final ProfileClickListener aboutClickListener = new ProfileClickListener(this, 2);

    /** The bubble that shows a badge's text over its icon (FriendSpan kind 1); made on first tap. */
    public TextItemView popup = null;
    /** The view the badge bubble is placed against: the badges line. */
    public final View anchorView;

    /**
     * The action sheet entries of another user's profile, made by prepareActionSheet; each runs
     * one ActionInvoker kind.
     */
    public ItemObject stopReplurkItem;
    public ItemObject followReplurkItem;
    public ItemObject unfollowItem;
    public ItemObject declineRequestItem;
    public ItemObject overflowItem;
    public ItemObject unfriendItem;
    public ItemObject acceptRequestItem;
    public ItemObject acceptAsFanItem;
    public ItemObject blockRequestItem;
    public ItemObject addFriendItem;
    public ItemObject cancelRequestItem;

    /**
     * Built by initActions; mActionSettings is its guard, so these stay null until that first
     * call.
     */
    public ItemObject mActionMute = null;
    public ItemObject mActionUnfollow = null;
    public ItemObject mActionFollow;
    public ItemObject mActionInfo;
    public ItemObject mActionSettings;
    public ItemObject mActionMessage;
    public ItemObject mActionPoke;
    public ItemObject mActionReport;
    public ItemObject mActionBlock;
    public ItemObject mActionShare;
    public ItemObject mActionMention;

    /**
     * container must not be null; the card is appended to it as its last child.
     */
    public ProfileHeader(ViewGroup container, Reloadable actionListener) {

        this.subtitle = "";
        this.userId = 0;

        this.isOwnProfile = false;
        this.isBlocked = false;
        this.showFullAbout = false;

        this.context = container.getContext();
        // Captured once, so bind compares against the user signed in when this header was made.
        this.myUserId = User.INSTANCE.getUser().id;
        this.reloadListener = actionListener;

        this.backgroundColor = ThemeColors2.theme.getColor("profile.background");

        // Passing container with attachToRoot false lets inflation size the card for that parent
        // without adding it; it is added at the end of the constructor.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.card_profile_header, container, false);
        nicknameView = (TextView) rootView.findViewById(R.id.profile_nickname);
        timeView = (TextView) rootView.findViewById(R.id.profile_timestamp);
        actionButtons = (ViewGroup) rootView.findViewById(R.id.actions);
        actionButtonsSecondary = (ViewGroup) rootView.findViewById(R.id.actions_secondary);
        statsGroup = (ViewGroup) rootView.findViewById(R.id.stats_group);
        socialGroup = (ViewGroup) rootView.findViewById(R.id.social_group);
        followButton = (TextView) rootView.findViewById(R.id.btn_add_follow);
        badgesView = (TextView) rootView.findViewById(R.id.badges_view);
        // LinkMovementMethod makes the clickable spans in the badge line respond to taps.
        badgesView.setMovementMethod(LinkMovementMethod.getInstance());
        anchorView = badgesView;
        aboutView = (TextView) rootView.findViewById(R.id.about_view);
        // The same applies to links in the about text.
        aboutView.setMovementMethod(LinkMovementMethod.getInstance());
        divider = rootView.findViewById(R.id.divider);
        // The cast requires this drawable to be a nine-patch. SRC_IN keeps its alpha shape and
        // fills it with the profile background color.
        NinePatchDrawable bg = (NinePatchDrawable) context.getDrawable(R.drawable.ic_profile_more_background);
        bg.setColorFilter(ThemeColors2.theme.getColor("profile.background"), PorterDuff.Mode.SRC_IN);
        divider.setBackground(bg);
        showMoreView = (TextView) rootView.findViewById(R.id.profile_show_more);
        // The label is an icon glyph followed by a space and the localized show-more text.
        showMoreView.setText(ErrorReporter.iconText(11, 0, "\uf053", " " + context.getString(R.string.sylelin_show_more)));
        showMoreView.setOnClickListener(new ActionClickListener(4, this, actionListener));
        infoView = (TextView) rootView.findViewById(R.id.info_view);
        trendFrame = (FrameLayout) rootView.findViewById(R.id.trend_frame);

        // A circle with a one-pixel border and density-based padding: at density 2.0, 6 and 4
        // become 12 and 8 pixels.
        CircleBackgroundDrawable x = new CircleBackgroundDrawable(context);
        x.setColors(backgroundColor, ThemeColors2.subtleColor);
        x.setBorderWidth(1);
        float d = x.density;
        x.horizontalPadding = (int) (6 * d);
        x.verticalPadding = (int) (4 * d);

        // Five action buttons split over two rows: indices 0–1 are in actionButtons, and 2–4 are
        // children 0–2 of actionButtonsSecondary. updateActions uses the same split, so those rows
        // need at least 2 and 3 children.
        for (int i = 0; i < 5; ++i) {
            View childView;
            if (i < 2) {
                childView = actionButtons.getChildAt(i);
            } else {
                childView = actionButtonsSecondary.getChildAt(i - 2);
            }
            CircleBackgroundDrawable cbd = new CircleBackgroundDrawable(context);
            cbd.setBorderWidth(1);
            // updateActions later overwrites these colors with backgroundColor and the action
            // color for every button it shows.
            cbd.setColors(Color.WHITE, Color.BLACK);
            // updateActions casts this background back to CircleBackgroundDrawable, so it must be
            // set before the call below.
            childView.setBackground(cbd);
            // Replaces the layout id with the button's index 0–4.
            childView.setId(i);
            childView.setOnClickListener(cardClickListener);
        }

        // Runs with the default state: not own, friendStatus 0, followStatus 0. Buttons 0 and 1
        // show the add-friend and follow forms, and the second row is hidden until bind.
        updateActions();

        followButton.setOnClickListener(aboutClickListener);

        int statusCountFG = ThemeColors2.theme.getColor("profile.status.count.foreground");
        int statusFG = ThemeColors2.theme.getColor("profile.status.foreground");
        // Each stats child must be a ViewGroup with its count text at index 0 and its name at
        // index 1.
        for (int i = 0; i < statsGroup.getChildCount(); ++i) {
            ViewGroup child = (ViewGroup) statsGroup.getChildAt(i);
            TextView childCount = (TextView) child.getChildAt(0);
            TextView childName = (TextView) child.getChildAt(1);

            childCount.setTextColor(statusCountFG);
            childName.setTextColor(statusFG);

            child.setOnClickListener(tagClickListener);
        }

        for (int i = 0; i < socialGroup.getChildCount(); ++i) {
            // Non-ViewGroup children of the social group are skipped.
            if (socialGroup.getChildAt(i) instanceof ViewGroup) {
                ViewGroup child = (ViewGroup) socialGroup.getChildAt(i);
                TextView childCount;
                TextView childName;
                // The first social child holds its name first and its count second; bind likewise
                // reads karma from child 1.
                if (i == 0) {
                    childCount = (TextView) child.getChildAt(1);
                    childName = (TextView) child.getChildAt(0);
                } else {
                    childCount = (TextView) child.getChildAt(0);
                    childName = (TextView) child.getChildAt(1);
                }

                childCount.setTextColor(statusCountFG);
                childName.setTextColor(statusFG);
            }
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, replacing the params set
        // during inflation.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        container.addView(rootView);

    }

    /**
     * Builds all eleven action entries on the first call, guarded by mActionSettings; later calls
     * change nothing, so the labels keep the strings resolved at that first call.
     */
    public static void initActions(ProfileHeader vh) {
        if (vh.mActionSettings == null) {
            Resources res = vh.context.getResources();
            vh.mActionSettings = new ItemObject("\uf037", res.getString(R.string.profile_settings), new ActionInvoker(vh, 3));
            vh.mActionMessage = new ItemObject("\uf036", res.getString(R.string.new_friend_request), new ActionInvoker(vh, 5));
            vh.mActionPoke = new ItemObject("\uf013", res.getString(R.string.poke), new ActionInvoker(vh, 6));
            vh.mActionReport = new ItemObject("\uf037", res.getString(R.string.report_abuse), new ActionInvoker(vh, 7));
            vh.mActionBlock = new ItemObject("\uf038", res.getString(R.string.block_user), new ActionInvoker(vh, 8));
            vh.mActionShare = new ItemObject("\uf009", res.getString(R.string.share_profile_change_message), new ActionInvoker(vh, 9));
            vh.mActionMention = new ItemObject("\uf036", res.getString(R.string.share_profile_change_mention), new ActionInvoker(vh, 10));

            vh.mActionMute = new ItemObject("\uf05c", res.getString(R.string.userprofile_mute), new ActionInvoker(vh, 0));
            vh.mActionInfo = new ItemObject("\uf05b", res.getString(R.string.userprofile_info), new ActionInvoker(vh, 1));
            vh.mActionFollow = new ItemObject("\uf009", res.getString(R.string.userprofile_follow), new ActionInvoker(vh, 2));

            vh.mActionUnfollow = new ItemObject("\uf038", res.getString(R.string.figure_unfollow), new ActionInvoker(vh, 4));
        }
    }

    /**
     * Makes the action sheet entries once (addFriendItem guards them all). Friend requests: add
     * (kind 9), accept (6), accept as fan (7), decline (3), block (8); friends: unfriend (5); a
     * request still pending: cancel (5 as well, as removing the friendship withdraws it); follow:
     * unfollow (2), stop or follow replurks (0, 1); the blocked label: unblock (4).
     */
    public static void prepareActionSheet(ProfileHeader vh) {
        // addFriendItem is created last, so if a string lookup throws partway, the guard stays
        // null and the next call rebuilds every entry.
        if (vh.addFriendItem == null) {
            Resources res = vh.context.getResources();
            vh.stopReplurkItem = new ItemObject("\uf014", res.getString(R.string.profile_stop_following_replurks), new ActionInvoker(vh, 0));
            vh.followReplurkItem = new ItemObject("\uf015", res.getString(R.string.profile_follow_replurks), new ActionInvoker(vh, 1));
            vh.unfollowItem = new ItemObject("\uf014", res.getString(R.string.profile_unfollow), new ActionInvoker(vh, 2));
            vh.declineRequestItem = new ItemObject("\uf038", res.getString(R.string.profile_decline_request), new ActionInvoker(vh, 3));
            vh.overflowItem = new ItemObject("\uf038", res.getString(R.string.profile_unblock), new ActionInvoker(vh, 4));
            vh.unfriendItem = new ItemObject("\uf037", res.getString(R.string.profile_unfriend), new ActionInvoker(vh, 5));
            vh.cancelRequestItem = new ItemObject("\uf03a", res.getString(R.string.profile_cancel_request), new ActionInvoker(vh, 5));
            vh.acceptRequestItem = new ItemObject("\uf036", res.getString(R.string.profile_accept_request), new ActionInvoker(vh, 6));
            vh.acceptAsFanItem = new ItemObject("\uf013", res.getString(R.string.profile_accept_as_fan), new ActionInvoker(vh, 7));
            vh.blockRequestItem = new ItemObject("\uf038", res.getString(R.string.profile_block), new ActionInvoker(vh, 8));
            vh.addFriendItem = new ItemObject("\uf036", res.getString(R.string.profile_add_friend), new ActionInvoker(vh, 9));
        }
    }

    /**
     * Redraws both button rows from isBlocked, isOwnProfile, friendStatus and followStatus; bind
     * calls it after setting them.
     */
    public final void updateActions() {
        // Blocked hides both rows and returns early, so each button keeps its icon, title and
        // colors from the previous call.
        if (this.isBlocked) {
            this.actionButtons.setVisibility(View.GONE);
            this.actionButtonsSecondary.setVisibility(View.GONE);
            return;
        }
        // A row becomes visible only when at least one of its buttons gets an icon below.
        int state1 = View.GONE;
        int state2 = View.GONE;
        for (int i = 0; i < 5; ++i) {
            ViewGroup buttonGroup = null;
            if (i < 2) {
                buttonGroup = (ViewGroup) actionButtons.getChildAt(i);
            } else {
                buttonGroup = (ViewGroup) actionButtonsSecondary.getChildAt(i - 2);
            }
            ImageView iconView = (ImageView) buttonGroup.getChildAt(0);
            TextView labelView = (TextView) buttonGroup.getChildAt(1);

            Drawable icon = null;
            // The own profile shows all five buttons: two glyph icons and three drawable
            // resources.
            if (this.isOwnProfile) {
                if (i == 0) {
                    icon = new TextIconDrawable("\uf02b");
                } else if (i == 1) {
                    icon = new TextIconDrawable("\uf05d");
                } else if (i == 2) {
                    icon = context.getDrawable(R.drawable.ic_profile_qr_thin);
                } else if (i == 3) {
                    icon = context.getDrawable(R.drawable.ic_private_message);
                } else if (i == 4) {
                    icon = context.getDrawable(R.drawable.ic_mentions_thin);
                }
            } else {
                // For another user only buttons 0 and 1 get an icon; buttons 2–4 keep a null icon
                // and are hidden just below.
                if (i == 0) {
                    if (this.friendStatus == 0) {
                        icon = new TextIconDrawable("\uf036");
                    } else if (this.friendStatus == 1) {
                        icon = new TextIconDrawable("\uf03a");
                    } else if (this.friendStatus == 2) {
                        icon = new TextIconDrawable("\uf037");
                    } else {
                        icon = new TextIconDrawable("\uf037");
                    }
                } else if (i == 1) {
                    if (this.followStatus == 0) {
                        icon = new TextIconDrawable("\uf015");
                    } else {
                        icon = new TextIconDrawable("\uf014");
                    }
                }
            }
            // Skipping here leaves a hidden button's old title and colors in place; the row state
            // stays GONE unless a sibling is shown.
            if (icon == null) {
                buttonGroup.setVisibility(View.GONE);
                continue;
            }
            String actionTitle = null;

            // This default color is kept for every own-profile button; for another user, button 0
            // is colored by friendStatus (2 and 3 both take the isFriend color) and button 1 by
            // followStatus.
            int actionFG = ThemeColors2.theme.getColor("profile.action.foreground");
            if (!this.isOwnProfile) {
                if (i == 0) {
                    if (this.friendStatus == 0) {
                        actionFG = ThemeColors2.theme.getColor("profile.action.addFriend.foreground");
                    } else if (this.friendStatus == 1) {
                        actionFG = ThemeColors2.theme.getColor("profile.action.friendPending.foreground");
                    } else {
                        actionFG = ThemeColors2.theme.getColor("profile.action.isFriend.foreground");
                    }
                } else if (i == 1) {
                    if (this.followStatus == 0) {
                        actionFG = ThemeColors2.theme.getColor("profile.action.addFollow.foreground");
                    } else {
                        actionFG = ThemeColors2.theme.getColor("profile.action.following.foreground");
                    }
                }
            }
            // Bitmap icons keep their own colors; other drawables, including the glyph icons, are
            // tinted with SRC_ATOP.
            if (!(icon instanceof BitmapDrawable)) {
                icon.setColorFilter(actionFG, PorterDuff.Mode.SRC_ATOP);
            }
            iconView.setImageDrawable(icon);
            if (this.isOwnProfile) {
                if (i == 0) {
                    actionTitle = context.getString(R.string.profile_edit);
                } else if (i == 1) {
                    actionTitle = context.getString(R.string.profile_artwork);
                } else if (i == 2) {
                    actionTitle = context.getString(R.string.my_qr_code);
                } else if (i == 3) {
                    actionTitle = context.getString(R.string.pm_history);
                } else if (i == 4) {
                    actionTitle = context.getString(R.string.mentions);
                }
            } else {
                // Example: friendStatus 1 and followStatus 0 give button 0 the
                // edit_friends_has_friends title in the friendPending color, and button 1 the
                // follow_user title in the addFollow color.
                if (i == 0) {
                    if (this.friendStatus == 0) {
                        actionTitle = context.getString(R.string.new_friend_request);
                    } else if (this.friendStatus == 1) {
                        actionTitle = context.getString(R.string.edit_friends_has_friends);
                    } else if (this.friendStatus == 2) {
                        actionTitle = context.getString(R.string.friends_accept);
                    } else {
                        actionTitle = context.getString(R.string.friend_no_longer_friends);
                    }
                } else if (i == 1) {
                    if (this.followStatus == 0) {
                        actionTitle = context.getString(R.string.userprofile_follow_user);
                    } else {
                        actionTitle = context.getString(R.string.userprofile_following_user);
                    }
                }
            }
            labelView.setText(actionTitle);
            labelView.setTextColor(actionFG);

            // Relies on the constructor having set a CircleBackgroundDrawable on every button.
            CircleBackgroundDrawable x = (CircleBackgroundDrawable) buttonGroup.getBackground();
            x.setColors(backgroundColor, actionFG);

            if (i < 2) {
                state1 = View.VISIBLE;
            } else {
                state2 = View.VISIBLE;
            }
            buttonGroup.setVisibility(View.VISIBLE);
        }
        // Applies both row states only after all five buttons are handled.
        this.actionButtons.setVisibility(state1);
        this.actionButtonsSecondary.setVisibility(state2);

    }

    /**
     * plurker must not be null, nor its aboutHtml. Each call overwrites the info line, counts and
     * button state, so one header can be bound again to another user.
     */
    public final void bind(Plurker plurker) {
        this.plurker = plurker;
        this.userId = plurker.id;

        // basic info
        {
            // The user's own profile is detected by id alone.
            this.isOwnProfile = this.myUserId == userId;
            this.nicknameView.setText("@" + plurker.nickName);

            Calendar cal0 = Calendar.getInstance();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Age is shown only when birthday privacy is 2, the full level.
            if (plurker.plurkerBirthday != null && plurker.birthdayPrivacy == 2) { // full >
                sb.append(ErrorReporter.iconText(11, 0, "\uf06b", "\u00A0\u00A0")).append(String.valueOf(plurker.plurkerBirthday.getAge())).append(context.getString(R.string.term_user_age)).append("    ");
            }
            // Any non-zero privacy shows a date; 1 gives month and day, and every other non-zero
            // value gives the full date.
            if (plurker.plurkerBirthday != null && plurker.birthdayPrivacy != 0) { // > none
                String birthdayText;
                // Below API 24, android.icu is not available, so the date is plain unpadded
                // numbers, e.g. 1990/7/4.
                if (Build.VERSION.SDK_INT < 24) {
                    if (plurker.birthdayPrivacy == 1) { // month/day
                        birthdayText = plurker.plurkerBirthday.month + "/" + plurker.plurkerBirthday.day;
                    } else { // full
                        birthdayText = plurker.plurkerBirthday.year + "/" + plurker.plurkerBirthday.month + "/" + plurker.plurkerBirthday.day;
                    }
                } else {
                    DateFormat sdf;
                    if (plurker.birthdayPrivacy == 1) {
                        // The skeletons give a locale-ordered pattern with the full month name,
                        // such as July 4 or July 4, 1990 in US English.
                        sdf = DateFormat.getPatternInstance("MMMMd");
                    } else {
                        sdf = DateFormat.getPatternInstance("yMMMMd");
                    }
                    PlurkerBirthday bday = plurker.plurkerBirthday;
                    // The deprecated Date constructor takes years since 1900 and a zero-based
                    // month, so 1990, 7, 4 becomes Date(90, 6, 4): midnight in the default time
                    // zone.
                    birthdayText = sdf.format(new Date(bday.year - 1900, bday.month - 1, bday.day));
                }
                sb.append(ErrorReporter.iconText(11, 0, "\uf06b", "\u00A0\u00A0" + birthdayText)).append("    ");
            }
            // Only gender values 0 and 1 add a segment; any other value adds nothing.
            if (plurker.gender == 0 || plurker.gender == 1) {
                sb.append(ErrorReporter.iconText(11, 0, plurker.gender == 0 ? "\uf069" : "\uf06a", "\u00A0\u00A0")).append(context.getString(plurker.gender == 0 ? R.string.figure_male : R.string.figure_female)).append("    ");
            }
            // A null or empty location is skipped.
            if (plurker.location != null && !plurker.location.isEmpty()) {
                sb.append(ErrorReporter.iconText(11, 0, "\uf068", "\u00A0\u00A0")).append(plurker.location).append("    ");
            }
            // A key missing from the map, null included, adds no relationship segment.
            if (RELATIONSHIP_LABELS.containsKey(plurker.relationship)) {
                sb.append(ErrorReporter.iconText(11, 0, "\uf01b", "\u00A0\u00A0")).append(context.getString(((Integer) RELATIONSHIP_LABELS.get(plurker.relationship)).intValue())).append("    ");
            }
            // The join date is formatted with java.text.DateFormat style 2 (MEDIUM) in the first
            // locale of the list built here: the adjusted default list on API 24+, else the
            // default locale.
            if (plurker.joinDate != null) {
                StringBuilder joinText = new StringBuilder("\u00A0\u00A0");
                w1.e_2 emptyLocales = w1.e_2.b;
                w1.e_2 locales;
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList list = LocaleList.getAdjustedDefault();
                    locales = new w1.e_2(new w1.h_2(list));
                } else {
                    locales = w1.e_2.a(Locale.getDefault());
                }
                sb.append(ErrorReporter.iconText(11, 0, "\uf067", joinText.append(java.text.DateFormat.getDateInstance(2, locales.a.get(0)).format(plurker.joinDate)).toString())).append(" ").append(context.getString(R.string.figure_joined)).append("    ");
            }
            // Every segment ends in four spaces, so the line carries trailing spaces. An empty
            // builder clears the previous user's info.
            infoView.setText(sb);
        }

        // stats
        {
            // Friends and fans counts are shown for every profile.
            ViewGroup fansChannel = (ViewGroup) statsGroup.findViewById(R.id.fans_channel);
            ViewGroup friendsChannel = (ViewGroup) statsGroup.findViewById(R.id.friends_channel);

            ((TextView) friendsChannel.getChildAt(0)).setText(String.valueOf(plurker.friendsCount));
            ((TextView) fansChannel.getChildAt(0)).setText(String.valueOf(plurker.fansCount));

            ViewGroup karmaChannel = (ViewGroup) socialGroup.findViewById(R.id.karma_channel);
            ViewGroup plurksChannel = (ViewGroup) socialGroup.findViewById(R.id.plurks_channel);
            ViewGroup responsesChannel = (ViewGroup) socialGroup.findViewById(R.id.responses_channel);

            ((TextView) karmaChannel.getChildAt(1)).setText(String.valueOf(plurker.karma));
            ((TextView) plurksChannel.getChildAt(0)).setText(String.valueOf(plurker.sylelinCount));
            ((TextView) responsesChannel.getChildAt(0)).setText(String.valueOf(plurker.responseCount));

            // When badges is null, badgesView keeps whatever text it showed before.
            if (plurker.badges != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                for (String badge : plurker.badges) {
                    // A badge that fails to build, or whose display text is not a
                    // SpannableStringBuilder, is dropped alone, so the others still show.
                    try {
                        ssb.append((SpannableStringBuilder) new ProfileBadge(this.context, badge, null, badgeClickListener).displayText).append(" ");
                    } catch (Exception ex) {
                        // do nothing
                    }
                }
                // A register badge built from joinDate always goes last, with no trailing space.
                try {
                    ssb.append((SpannableStringBuilder) new ProfileBadge(this.context, "register",
                            plurker.joinDate, badgeClickListener).displayText);
                } catch (Exception ex) {
                    // do nothing
                }
                badgesView.setText(ssb);
            }

            // Counts explicit "<br />" breaks plus one, not wrapped lines, so "a<br />b" gives 2.
            // split drops trailing empty pieces, so trailing breaks add nothing. Above 5, the
            // divider and show-more link appear unless the full text is already shown. aboutHtml
            // must not be null.
            int aboutLines = plurker.aboutHtml.split("<br />").length;
            // The limit of 5 matches the threshold that shows the show-more link.
            this.aboutView.setMaxLines(this.showFullAbout ? Integer.MAX_VALUE : 5);

            aboutView.setText(Html.fromHtml(plurker.aboutHtml));
            this.divider.setVisibility(this.showFullAbout || aboutLines <= 5 ? View.GONE : View.VISIBLE);
            this.showMoreView.setVisibility(this.showFullAbout || aboutLines <= 5 ? View.GONE : View.VISIBLE);
            // Reset first, so an own profile, or one without profile data, never stays blocked
            // from an earlier bind.
            this.isBlocked = false;
            if (!this.isOwnProfile) {
                if (plurker.profile != null) {
                    this.isBlocked = plurker.profile.isBlocked;
                    // areFriends takes precedence over any friendStatus value.
                    if (plurker.profile.areFriends) {
                        this.friendStatus = 1;
                    } else if (0 == plurker.profile.friendStatus) {
                        this.friendStatus = 2;
                    } else if (3 == plurker.profile.friendStatus) {
                        this.friendStatus = 3;
                    } else {
                        this.friendStatus = 0;
                    }
                    this.followStatus = plurker.profile.isFollowing ? 1 : 0;
                    // Blocked takes priority over fan: blocked shows an enabled button, fan shows
                    // a disabled label, and neither state hides the button.
                    int followButtonState = 0;
                    if (this.isBlocked) {
                        followButtonState = 2;
                    } else {
                        if (plurker.profile.isFan) {
                            followButtonState = 1;
                        }
                    }
                    if (followButtonState == 1) {
                        this.followButton.setText(ErrorReporter.iconText(20, 0, "\uf013", " " + context.getString(R.string.profile_is_fan)));
                        this.followButton.setVisibility(View.VISIBLE);
                        this.followButton.setEnabled(false);
                    } else if (followButtonState == 2) {
                        this.followButton.setText(ErrorReporter.iconText(20, 0, "\uf038", " " + context.getString(R.string.blocked_menu_header)));
                        this.followButton.setVisibility(View.VISIBLE);
                        this.followButton.setEnabled(true);
                    } else {
                        this.followButton.setVisibility(View.GONE);
                    }
                } else {
                    // Without profile data, both statuses fall back to 0 and updateActions shows
                    // the add-friend and follow forms.
                    this.friendStatus = 0;
                    this.followStatus = 0;
                    this.followButton.setVisibility(View.GONE);
                }

                // Follow and clique counts are shown only on the user's own profile.
                statsGroup.findViewById(R.id.follow_channel).setVisibility(View.GONE);
                statsGroup.findViewById(R.id.clique_channel).setVisibility(View.GONE);
            } else {
                // On the own profile these counts come from the signed-in user object, not from
                // plurker; getUserObject must not return null.
                UserObject user = User.INSTANCE.getUserObject();
                ViewGroup followChannel = (ViewGroup) statsGroup.findViewById(R.id.follow_channel);
                ViewGroup cliqueChannel = (ViewGroup) statsGroup.findViewById(R.id.clique_channel);
                ((TextView) followChannel.getChildAt(0)).setText(String.valueOf(user.followingCount));
                ((TextView) cliqueChannel.getChildAt(0)).setText(String.valueOf(user.cliqueCount));
                followChannel.setVisibility(View.VISIBLE);
                cliqueChannel.setVisibility(View.VISIBLE);
                this.followButton.setVisibility(View.GONE);

                View trendChannel = socialGroup.findViewById(R.id.trend_channel);
                // The karma trend is drawn as the channel's background, tinted with the count
                // color; without trend data the channel is hidden.
                if (user.karmaTrendData != null) {
                    BarChartDrawable drawable = new BarChartDrawable(user.karmaTrendData);
                    drawable.setColorFilter(ThemeColors2.theme.getColor("profile.status.count.foreground"), PorterDuff.Mode.SRC_ATOP);
                    trendChannel.setBackground(drawable);
                    trendChannel.setVisibility(View.VISIBLE);
                } else {
                    trendChannel.setVisibility(View.GONE);
                }
            }
            // btns
            updateActions();
        }
    }

}
