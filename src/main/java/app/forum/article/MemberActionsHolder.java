/*
 * Builds a slide-up sheet of actions for one forum response, such as offering membership, removing
 * it, managing admins, messaging its author and kicking them. The constructor inflates the layout,
 * confirms that every required view is present and throws naming the first missing one. For each
 * action row it tints the icon and label, picks visibility from the response's permission, the
 * viewer's forum role and whether the response is the viewer's own, and attaches a listener.
 * getContentView then hands the finished root to SlideUpWindow. Every rule is evaluated once at
 * construction, so later changes in permission or role are not reflected in an open sheet.
 */
package app.forum.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRoleKt;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

import app.response2.ResponseActionHandler;
import app.sheet.SlideUpWindow;
import app.editor.input2.ThemeColors2;
import prefs.AppPreferences;

import java.util.Arrays;

public final class MemberActionsHolder extends SlideUpWindow {

    /**
     * Assigned only after all views are found and set up; because the field is final, every other
     * path through the constructor has to end in the exception.
     */
    public final LinearLayout root;

    /**
     * Stored so the row listeners, which each receive this holder, can reach it.
     */
    public final ResponseActionHandler listener;

    /**
     * The response whose permission, author, display name and role decide which rows are shown and
     * what they say.
     */
    public final ResponseEntity response;

    /**
     * isKickEnabled hides the row in memberActionContainer when true; forumRole is the viewer's
     * own role in the forum, not the response author's.
     */
    public MemberActionsHolder(Context context, ResponseEntity response, boolean isKickEnabled, ForumRole forumRole, ResponseActionHandler clickListener) {
        super(context);
        id.k.f(clickListener, "clickListener");
        this.response = response;
        this.listener = clickListener;

        // Inflated without a parent and not attached here; the view reaches the screen only
        // through getContentView.
        View root = LayoutInflater.from(context).inflate(2131492965, (ViewGroup) null, false);
        // i holds the ID being looked up, so the exception at the end reports which view was
        // missing.
        int i = 2131296409;
        LinearLayout kickAction = (LinearLayout) AppPreferences.findChildViewById(root, 2131296409);
        if (kickAction != null) {
            i = 2131296794;
            LinearLayout manageAdmins = (LinearLayout) AppPreferences.findChildViewById(root, 2131296794);
            if (manageAdmins != null) {
                i = 2131296795;
                LinearLayout removeAction = (LinearLayout) AppPreferences.findChildViewById(root, 2131296795);
                if (removeAction != null) {
                    i = 2131296796;
                    LinearLayout memberMessage = (LinearLayout) AppPreferences.findChildViewById(root, 2131296796);
                    if (memberMessage != null) {
                        i = 2131296800;
                        LinearLayout memberActionContainer = (LinearLayout) AppPreferences.findChildViewById(root, 2131296800);
                        if (memberActionContainer != null) {
                            i = 2131296801;
                            LinearLayout offerMembership = (LinearLayout) AppPreferences.findChildViewById(root, 2131296801);
                            if (offerMembership != null) {
                                i = 2131297478;
                                TextView kickTitle = (TextView) AppPreferences.findChildViewById(root, 2131297478);
                                if (kickTitle != null) {
                                    i = 2131297559;
                                    // These five text views are only checked for presence and are
                                    // not kept or changed afterwards.
                                    if ((TextView) AppPreferences.findChildViewById(root, 2131297559) != null) {
                                        i = 2131297560;
                                        if ((TextView) AppPreferences.findChildViewById(root, 2131297560) != null) {
                                            i = 2131297573;
                                            if ((TextView) AppPreferences.findChildViewById(root, 2131297573) != null) {
                                                i = 2131297585;
                                                if ((TextView) AppPreferences.findChildViewById(root, 2131297585) != null) {
                                                    i = 2131297592;
                                                    if ((TextView) AppPreferences.findChildViewById(root, 2131297592) != null) {
                                                        // Requires the layout's root to be a LinearLayout;
                                                        // any other root type fails this cast with a
                                                        // ClassCastException.
                                                        LinearLayout rootLayout = (LinearLayout) root;
                                                        int accentColor = ThemeColors2.theme.getColor("tint");
                                                        int foregroundColor = ThemeColors2.theme.getColor("table.item.foreground");
                                                        // Each action row is expected to hold an icon at
                                                        // child 0 and a label at child 1; the instanceof
                                                        // checks skip tinting a child of another type
                                                        // instead of failing the cast.
                                                        View childAt = offerMembership.getChildAt(0);
                                                        if (!(childAt instanceof ImageView)) {
                                                            childAt = null;
                                                        }
                                                        ImageView imageView = (ImageView) childAt;
                                                        if (imageView != null) {
                                                            imageView.setColorFilter(accentColor);
                                                        }
                                                        View childAt2 = offerMembership.getChildAt(1);
                                                        if (!(childAt2 instanceof TextView)) {
                                                            childAt2 = null;
                                                        }
                                                        TextView textView = (TextView) childAt2;
                                                        if (textView != null) {
                                                            textView.setTextColor(foregroundColor);
                                                        }
                                                        // Each row's ResponseActionListener gets a distinct
                                                        // code, 0 to 4, to tell the rows apart.
                                                        offerMembership.setOnClickListener(new ResponseActionListener(this, 0));
                                                        PermissionEntity permission = response.getPermission();
                                                        // 8 is View.GONE and 0 is View.VISIBLE. The row is
                                                        // hidden when the id.k.a check of giftable against
                                                        // Boolean.FALSE passes or the viewer is not a joined
                                                        // member; with a null permission, a joined viewer
                                                        // still sees it, while a viewer who has not joined
                                                        // does not.
                                                        offerMembership.setVisibility((((permission != null ? id.k.a(permission.getGiftable(), Boolean.FALSE) : false) || !ForumRoleKt.isJoinedMember(forumRole)) ? 8 : 0));
                                                        PermissionEntity permission2 = response.getPermission();
                                                        // Shown only when a permission exists and the id.k.a
                                                        // check of removable against Boolean.TRUE passes; a
                                                        // null permission always hides this row.
                                                        removeAction.setVisibility((permission2 != null ? id.k.a(permission2.getRemovable(), Boolean.TRUE) : false) ? 0 : 8);
                                                        View childAt3 = removeAction.getChildAt(0);
                                                        if (!(childAt3 instanceof ImageView)) {
                                                            childAt3 = null;
                                                        }
                                                        ImageView imageView2 = (ImageView) childAt3;
                                                        if (imageView2 != null) {
                                                            imageView2.setColorFilter(accentColor);
                                                        }
                                                        View childAt4 = removeAction.getChildAt(1);
                                                        if (!(childAt4 instanceof TextView)) {
                                                            childAt4 = null;
                                                        }
                                                        TextView textView2 = (TextView) childAt4;
                                                        if (textView2 != null) {
                                                            textView2.setTextColor(foregroundColor);
                                                        }
                                                        removeAction.setOnClickListener(new ResponseActionListener(this, 1));
                                                        View childAt5 = manageAdmins.getChildAt(0);
                                                        if (!(childAt5 instanceof ImageView)) {
                                                            childAt5 = null;
                                                        }
                                                        ImageView imageView3 = (ImageView) childAt5;
                                                        if (imageView3 != null) {
                                                            imageView3.setColorFilter(accentColor);
                                                        }
                                                        View childAt6 = manageAdmins.getChildAt(1);
                                                        if (!(childAt6 instanceof TextView)) {
                                                            childAt6 = null;
                                                        }
                                                        TextView textView3 = (TextView) childAt6;
                                                        if (textView3 != null) {
                                                            textView3.setTextColor(foregroundColor);
                                                        }
                                                        // This row uses a ClickHandler, which also gets the
                                                        // context, instead of a ResponseActionListener.
                                                        manageAdmins.setOnClickListener(new ClickHandler(0, context, this));
                                                        View childAt7 = memberActionContainer.getChildAt(0);
                                                        if (!(childAt7 instanceof ImageView)) {
                                                            childAt7 = null;
                                                        }
                                                        ImageView imageView4 = (ImageView) childAt7;
                                                        if (imageView4 != null) {
                                                            imageView4.setColorFilter(accentColor);
                                                        }
                                                        View childAt8 = memberActionContainer.getChildAt(1);
                                                        if (!(childAt8 instanceof TextView)) {
                                                            childAt8 = null;
                                                        }
                                                        TextView textView4 = (TextView) childAt8;
                                                        if (textView4 != null) {
                                                            textView4.setTextColor(foregroundColor);
                                                        }
                                                        // Shown only when kicking is not enabled and the
                                                        // viewer is a joined member; for example,
                                                        // isKickEnabled true hides it whatever the role.
                                                        memberActionContainer.setVisibility((!isKickEnabled && ForumRoleKt.isJoinedMember(forumRole) ? 0 : 8));
                                                        memberActionContainer.setOnClickListener(new ResponseActionListener(this, 2));
                                                        // The message action is hidden on the current user's own response
                                                        Long userId = response.getUserId();
                                                        Plurker currentUser = User.INSTANCE.getUser();
                                                        // The current user is read at construction; if
                                                        // nobody is signed in, the response's user ID is
                                                        // checked against null instead.
                                                        memberMessage.setVisibility(id.k.a(userId, currentUser != null ? Long.valueOf(currentUser.getId()) : null) ? 8 : 0);
                                                        View childAt9 = memberMessage.getChildAt(0);
                                                        if (!(childAt9 instanceof ImageView)) {
                                                            childAt9 = null;
                                                        }
                                                        ImageView imageView5 = (ImageView) childAt9;
                                                        if (imageView5 != null) {
                                                            imageView5.setColorFilter(accentColor);
                                                        }
                                                        View childAt10 = memberMessage.getChildAt(1);
                                                        if (!(childAt10 instanceof TextView)) {
                                                            childAt10 = null;
                                                        }
                                                        TextView textView5 = (TextView) childAt10;
                                                        if (textView5 != null) {
                                                            textView5.setTextColor(foregroundColor);
                                                            // The label's format string is filled with the
                                                            // response author's display name as its only
                                                            // argument; this happens only when child 1 really is
                                                            // a TextView.
                                                            String string = context.getResources().getString(2131886618);
                                                            id.k.e(string, "getString(...)");
                                                            String format = String.format(string, Arrays.copyOf(new Object[]{response.getDisplayName()}, 1));
                                                            textView5.setText(format);
                                                        }
                                                        memberMessage.setOnClickListener(new ResponseActionListener(this, 3));
                                                        Long userId2 = response.getUserId();
                                                        Plurker currentUser2 = User.INSTANCE.getUser();
                                                        // All three terms must hold: the response is not the
                                                        // viewer's own, the viewer is an admin, and the
                                                        // author is not an admin; for example, an admin
                                                        // looking at another admin's response gets no kick
                                                        // row.
                                                        kickAction.setVisibility((!id.k.a(userId2, currentUser2 != null ? Long.valueOf(currentUser2.getId()) : null)
                                                                && ForumRoleKt.isAdminMember(forumRole)
                                                                && !ForumRoleKt.isAdminMember(response.getRole())) ? 0 : 8);
                                                        View childAt11 = kickAction.getChildAt(0);
                                                        if (!(childAt11 instanceof ImageView)) {
                                                            childAt11 = null;
                                                        }
                                                        ImageView imageView6 = (ImageView) childAt11;
                                                        if (imageView6 != null) {
                                                            imageView6.setColorFilter(accentColor);
                                                        }
                                                        View childAt12 = kickAction.getChildAt(1);
                                                        if (!(childAt12 instanceof TextView)) {
                                                            childAt12 = null;
                                                        }
                                                        TextView textView6 = (TextView) childAt12;
                                                        if (textView6 != null) {
                                                            textView6.setTextColor(foregroundColor);
                                                        }
                                                        // The kick label switches between two string
                                                        // resources depending on whether the response
                                                        // author's role is banned, so one row serves both
                                                        // states.
                                                        kickTitle.setText(ForumRoleKt.isBannedMember(response.getRole()) ? context.getString(2131887439) : context.getString(2131886220));
                                                        kickAction.setOnClickListener(new ResponseActionListener(this, 4));
                                                        // The id.k.e call on rootLayout with the
                                                        // "getRoot(...)" label runs just before the field is
                                                        // assigned.
                                                        id.k.e(rootLayout, "getRoot(...)");
                                                        this.root = rootLayout;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i, the ID of the first missing view, into a readable name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Returns the root built in the constructor, the same instance on every call.
     */
    @Override // sheet.SlideUpWindow
    public ViewGroup getContentView() {
        return this.root;
    }
}
