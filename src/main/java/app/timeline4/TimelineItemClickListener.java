/*
 * Handles clicks on the plurker timeline screen, with the branch fixed by the constructor's type.
 * Type 0 goes back, and type 1 fills and opens the slide-up items panel. Any other value logs an
 * analytics event, then opens a private-message editor or a dialog explaining why it cannot. Each
 * branch reads the top plurker and the current user at click time.
 */
package app.timeline4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import app.analytics.AnalyticsHelper;

import app.adapter.DialogUtils;

import app.sheet.BonesListPanel;
import app.sheet.ItemObject;

import java.util.ArrayList;
import java.util.Arrays;

public final class TimelineItemClickListener implements View.OnClickListener {
   public final int type;
   public final PlurkerTimelineActivity activity;

   public TimelineItemClickListener(PlurkerTimelineActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PlurkerTimelineActivity activity = this.activity;
      switch (this.type) {
         case 0:
            activity.getOnBackPressedDispatcher().onBackPressed();
            break;
         case 1: {
            ArrayList items = new ArrayList();
            items.clear();
            items.add((ItemObject)activity.headerLazy.getValue());
            Plurker plurker = activity.getTopPlurker();
            boolean ownOrMissing;
            // A missing plurker is treated like the user's own timeline, so the two extra entries
            // are left out.
            if (plurker == null) {
               ownOrMissing = true;
            } else if (plurker.id == activity.getCurrentUserId()) {
               ownOrMissing = true;
            } else {
               ownOrMissing = false;
            }

            // Premium-only entries are offered for other users' timelines.
            if (!ownOrMissing) {
               activity.getViewModel().getClass();
               if (User.INSTANCE.isPremium()) {
                  items.add((ItemObject)activity.responsesLazy.getValue());
                  items.add((ItemObject)activity.tabsLazy.getValue());
               }
            }

            // The order is fixed: header, then the two optional entries, then profile and
            // notifications, giving three or five entries in all.
            items.add((ItemObject)activity.profileLazy.getValue());
            items.add((ItemObject)activity.notificationsLazy.getValue());
            BonesListPanel panel = activity.itemsSlideUpWindow;
            panel.setItems(items);
            panel = activity.itemsSlideUpWindow;
            panel.show();
            break;
         }
         default: {
            FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
            Bundle bundle = new Bundle();
            // The click is logged before any check, so it is recorded even when neither the editor
            // nor a dialog follows, as with no top plurker.
            bundle.putLong("timestamp", System.currentTimeMillis());
            bundle.putString("view_id", "plurker_timeline_send_private_sylelin");
            AnalyticsHelper.logEvent("button_click", bundle);
            if (User.INSTANCE.isEmailVerified()) {
               Plurker plurker = activity.getTopPlurker();
               if (plurker != null) {
                  // Sending needs another user who is a friend or accepts messages. On the user's
                  // own timeline the ids match, so this falls to the dialog branch.
                  if (plurker.id != activity.getCurrentUserId() && (plurker.profile.areFriends || plurker.isAllowSendMessage)) {
                     // The plurker is stored in the shared Plurkers registry before the editor
                     // starts, since the intent carries only its id.
                     Plurkers.instance.put(plurker);
                     long plurkerId = plurker.id;
                     Intent intent = new Intent();
                     intent.putExtra("OPTION", 0);
                     intent.setClass(activity, SylelinEditorActivity.class);
                     // An id of -1 adds no recipient extra, so the editor opens with OPTION 0
                     // alone.
                     if (plurkerId != -1L) {
                        intent.putExtra("PRIVATE_MESSAGE_TO_PLURKER", plurkerId);
                     }

                     activity.startActivity(intent);
                  } else {
                     String format = activity.getString(2131886267);
                     Object[] args = new Object[]{plurker.displayName};
                     String message = String.format(format, Arrays.copyOf(args, 1));
                     DialogUtils.showSimpleDialog(activity, null, message, activity.getString(2131886318));
                  }
               }
            } else {
               // Users without a verified email get a screen dialog tagged with this screen and
               // button id instead of the editor.
               DialogUtils.showScreenDialog(activity, "plurker_timeline", "plurker_timeline_send_private_sylelin", null, null);
            }
            break;
         }
      }
   }
}
