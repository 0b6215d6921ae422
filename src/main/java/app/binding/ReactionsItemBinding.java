/*
 * Holds references to every child view of a reactions row and builds them from an already inflated
 * row view. bind looks up each required child by resource ID in a fixed order and stops at the
 * first one that is absent. Only when every lookup succeeds does it pass the views, with the root
 * cast to LinearLayout, to the constructor. Several fields are typed more broadly than the views
 * stored in them, so callers needing the concrete type must cast. A missing child surfaces as a
 * NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.util.view.SylelinTextButton;

import prefs.AppPreferences;

public final class ReactionsItemBinding {
   public final LinearLayout rootLayout;
   public final TextView titleView;
   /**
    * Typed as View, but the constructor accepts only a ConstraintLayout for it.
    */
   public final View contentLayout;
   public final ImageView iconView;
   /**
    * Stored as a plain View, though the constructor requires an AppCompatImageView.
    */
   public final View avatarView;
   public final SylelinTextButton actionButton;
   public final RelativeLayout headerLayout;
   public final RelativeLayout footerLayout;
   public final ViewGroup bodyLayout;
   public final TextView timeView;
   public final TextView nameView;
   public final TextView dateView;
   public final TextView countView;
   public final TextView likeCountView;
   public final TextView messageView;
   /**
    * This field and the three after it are typed View but receive TextViews from the constructor,
    * so text calls on them need a cast.
    */
   public final View replyView;
   public final View moreView;
   public final View shareView;
   public final View deleteView;
   public final TextView reactionView;
   /**
    * bind looks up this child without a cast, so any view type is accepted here.
    */
   public final View dividerView;
   /**
    * Declared as ViewGroup; bind supplies the FrameLayout from its last lookup.
    */
   public final ViewGroup overlayLayout;

   /**
    * Copies each argument into its field without checks; only calls coming from bind are
    * guaranteed to pass non-null views.
    */
   public ReactionsItemBinding(LinearLayout rootLayout, TextView titleView, ConstraintLayout contentLayout, ImageView iconView, AppCompatImageView avatarView, SylelinTextButton actionButton, RelativeLayout headerLayout, RelativeLayout footerLayout, RelativeLayout bodyLayout, TextView timeView, TextView nameView, TextView dateView, TextView countView, TextView likeCountView, TextView messageView, TextView replyView, TextView moreView, TextView shareView, TextView deleteView, TextView reactionView, View dividerView, FrameLayout overlayLayout) {
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.avatarView = avatarView;
      this.actionButton = actionButton;
      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.bodyLayout = bodyLayout;
      this.timeView = timeView;
      this.nameView = nameView;
      this.dateView = dateView;
      this.countView = countView;
      this.likeCountView = likeCountView;
      this.messageView = messageView;
      this.replyView = replyView;
      this.moreView = moreView;
      this.shareView = shareView;
      this.deleteView = deleteView;
      this.reactionView = reactionView;
      this.dividerView = dividerView;
      this.overlayLayout = overlayLayout;
   }

   /**
    * Each lookup is nested inside the previous one's null check, so lookups stop at the first
    * absent child and later IDs are never searched. The root view itself must be a LinearLayout,
    * or the final cast throws ClassCastException.
    */
   public static ReactionsItemBinding bind(View view) {
      // Each lookup records its ID so a missing child can be reported by name
      int id = 2131296444;
      // The cast applies to the lookup result, so a null result passes the cast and is caught by
      // the following check. A child of the wrong type instead throws ClassCastException rather
      // than the missing-view error.
      TextView titleView = (TextView)AppPreferences.findChildViewById(view, 2131296444);
      if (titleView != null) {
         id = 2131296476;
         ConstraintLayout contentLayout = (ConstraintLayout)AppPreferences.findChildViewById(view, 2131296476);
         if (contentLayout != null) {
            id = 2131296807;
            ImageView iconView = (ImageView)AppPreferences.findChildViewById(view, 2131296807);
            if (iconView != null) {
               id = 2131296808;
               AppCompatImageView avatarView = (AppCompatImageView)AppPreferences.findChildViewById(view, 2131296808);
               if (avatarView != null) {
                  id = 2131296847;
                  // This child must exist for bind to succeed, but the found view is not passed to
                  // the constructor.
                  if ((RelativeLayout)AppPreferences.findChildViewById(view, 2131296847) != null) {
                     id = 2131297197;
                     SylelinTextButton actionButton = (SylelinTextButton)AppPreferences.findChildViewById(view, 2131297197);
                     if (actionButton != null) {
                        id = 2131297263;
                        RelativeLayout headerLayout = (RelativeLayout)AppPreferences.findChildViewById(view, 2131297263);
                        if (headerLayout != null) {
                           id = 2131297264;
                           RelativeLayout footerLayout = (RelativeLayout)AppPreferences.findChildViewById(view, 2131297264);
                           if (footerLayout != null) {
                              id = 2131297265;
                              RelativeLayout bodyLayout = (RelativeLayout)AppPreferences.findChildViewById(view, 2131297265);
                              if (bodyLayout != null) {
                                 id = 2131297454;
                                 TextView timeView = (TextView)AppPreferences.findChildViewById(view, 2131297454);
                                 if (timeView != null) {
                                    id = 2131297464;
                                    // Checked for presence only, like the layout above; the view
                                    // is not kept.
                                    if ((TextView)AppPreferences.findChildViewById(view, 2131297464) != null) {
                                       id = 2131297551;
                                       TextView nameView = (TextView)AppPreferences.findChildViewById(view, 2131297551);
                                       if (nameView != null) {
                                          id = 2131297552;
                                          TextView dateView = (TextView)AppPreferences.findChildViewById(view, 2131297552);
                                          if (dateView != null) {
                                             id = 2131297553;
                                             TextView countView = (TextView)AppPreferences.findChildViewById(view, 2131297553);
                                             if (countView != null) {
                                                id = 2131297556;
                                                TextView likeCountView = (TextView)AppPreferences.findChildViewById(view, 2131297556);
                                                if (likeCountView != null) {
                                                   id = 2131297557;
                                                   TextView messageView = (TextView)AppPreferences.findChildViewById(view, 2131297557);
                                                   if (messageView != null) {
                                                      id = 2131297574;
                                                      TextView replyView = (TextView)AppPreferences.findChildViewById(view, 2131297574);
                                                      if (replyView != null) {
                                                         id = 2131297575;
                                                         TextView moreView = (TextView)AppPreferences.findChildViewById(view, 2131297575);
                                                         if (moreView != null) {
                                                            id = 2131297582;
                                                            TextView shareView = (TextView)AppPreferences.findChildViewById(view, 2131297582);
                                                            if (shareView != null) {
                                                               id = 2131297586;
                                                               TextView deleteView = (TextView)AppPreferences.findChildViewById(view, 2131297586);
                                                               if (deleteView != null) {
                                                                  id = 2131297588;
                                                                  TextView reactionView = (TextView)AppPreferences.findChildViewById(view, 2131297588);
                                                                  if (reactionView != null) {
                                                                     id = 2131297608;
                                                                     // No cast here, so the divider can be any View
                                                                     // subclass.
                                                                     View dividerView = AppPreferences.findChildViewById(view, 2131297608);
                                                                     if (dividerView != null) {
                                                                        id = 2131297633;
                                                                        FrameLayout overlayLayout = (FrameLayout)AppPreferences.findChildViewById(view, 2131297633);
                                                                        if (overlayLayout != null) {
                                                                           // Reached only after every check above has passed;
                                                                           // the row root becomes rootLayout through a
                                                                           // LinearLayout cast.
                                                                           return new ReactionsItemBinding((LinearLayout)view, titleView, contentLayout, iconView, avatarView, actionButton, headerLayout, footerLayout, bodyLayout, timeView, nameView, dateView, countView, likeCountView, messageView, replyView, moreView, shareView, deleteView, reactionView, dividerView, overlayLayout);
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

      // Control falls through to here from whichever check failed, and id then holds that lookup's
      // ID. For example, if the title is found but the content layout is not, the content layout's
      // resource name is reported. getResourceName throws Resources.NotFoundException if the ID is
      // unknown to the view's resources.
      String resourceName = view.getResources().getResourceName(id);
      // The error is raised when bind runs, with the resource name appended, rather than later
      // when a null field is used.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
