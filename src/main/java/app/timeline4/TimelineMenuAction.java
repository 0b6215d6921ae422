/*
 * Drives the plurker timeline menu through one Function0 whose integer type picks the behaviour
 * each time invoke runs. Entry-building types return an ItemObject holding a glyph, a localized
 * title and a new instance of this class bound to an action type. Invoking that inner instance
 * performs the action, reading the top plurker or the view model's account at that moment rather
 * than when the entry was built. Type 0 instead reports whether it replaced the activity with the
 * main screen.
 */
package app.timeline4;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.MainActivity;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import app.account.DialogConfirmListener;

import alert.AlertDialogBuilder;
import alert.AlertDialogParams;

import kotlin.jvm.functions.Function0;

import app.content.TableItemViewHolder;

import app.adapter.DialogButtonHandler;

import app.flow.CollectableFlow;

import app.common2.TaggedHolder;

import app.editor.input2.ThemeColors2;

import kotlin.Unit;

import app.profile.model.UserAccount;

import app.sheet.BonesSylelinPanel;
import app.sheet.GiftRecipientType;
import app.sheet.ItemObject;
import app.sheet.ReportSylelinView;
import app.sheet.ReportTargetType;

import kotlin.text.StringsKt;

/**
 * One callback class for the timeline menu, where type picks the behaviour. Types 1, 7, 8 and 9
 * build a ItemObject whose action is this class with types 2, 6, 3 and 4; any unlisted type builds
 * one with type 5.
 */
public final class TimelineMenuAction implements Function0<Object> {
   /**
    * This is fixed at construction and read on every invoke, so one instance always does the same
    * thing.
    */
   public final int type;
   public final PlurkerTimelineActivity activity;

   public TimelineMenuAction(PlurkerTimelineActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   // Each type either builds a menu entry or runs the action such an entry points to.
   @Override
   public final Object invoke() {
      // Action types return Unit, entry types return an ItemObject, and type 0 returns a Boolean.
      Unit unit = Unit.INSTANCE;
      PlurkerTimelineActivity activity = this.activity;
      switch (this.type) {
         case 0:
            // Only a task-root activity is replaced by a new main activity and finished; TRUE
            // tells the caller this happened, and FALSE that nothing was done.
            if (activity.isTaskRoot()) {
               activity.startActivity(new Intent(activity, MainActivity.class));
               activity.finish();
               return Boolean.TRUE;
            } else {
               return Boolean.FALSE;
            }
         case 1: {
            String title = activity.getString(2131886239);
            return new ItemObject("\uf038", title, new TimelineMenuAction(activity, 2));
         }
         case 2: {
            UserAccount account = (UserAccount)activity.getViewModel().plurkerInfoFlow.getValue();
            // If the view model flow holds no account yet, nothing is blocked and Unit is still
            // returned.
            if (account != null) {
               TaggedHolder callback = new TaggedHolder(4, account, activity);
               Plurker.block(activity, account.getUserId(), callback);
            }

            return unit;
         }
         case 3: {
            Plurker plurker = activity.getTopPlurker();
            if (plurker != null) {
               BonesSylelinPanel giftPanel = activity.sendGiftWindow;
               long plurkerId = plurker.id;
               // The recipient comes from the shared Plurkers registry, not from the top plurker
               // object itself; an id that is not registered throws IllegalStateException.
               Plurker recipient = Plurkers.instance.get(plurkerId);
               giftPanel.plurker = recipient;
               if (recipient == null) {
                  throw new IllegalStateException("plurker objects must be available");
               }

               giftPanel.source = GiftRecipientType.USER;
               Context context = giftPanel.context;
               TableItemViewHolder holder = new TableItemViewHolder(context);
               ViewGroup container = giftPanel.contentContainer2;
               // Old content is removed first, so repeated opens show a single recipient row.
               container.removeAllViews();
               // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the row's own
               // height.
               ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
               container.addView(holder.getRoot(), params);
               Plurker shown = giftPanel.plurker;
               holder.getAvatar().load(shown.bigImageUrl, false);
               String label = shown.displayName;
               TextView title = holder.getTitle();
               title.setText(label);
               label = shown.nameColor;
               boolean noColor;
               if (label.length() == 0) {
                  noColor = true;
               } else {
                  noColor = false;
               }

               boolean blackColor;
               // The third argument false makes the comparison case-sensitive, so only exactly
               // "000000" counts as black.
               if (StringsKt.equals(shown.nameColor, "000000", false)) {
                  blackColor = true;
               } else {
                  blackColor = false;
               }

               // Empty or black names use the theme foreground, and any other value is parsed as
               // hex, e.g. "ff8800" becomes "#ff8800"; a malformed value makes Color.parseColor
               // throw IllegalArgumentException.
               if (!noColor && !blackColor) {
                  int color = Color.parseColor("#" + shown.nameColor);
                  title.setTextColor(color);
               } else {
                  title.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
               }

               label = n2_2.w("@", shown.nickName);
               TextView nickname = holder.getNickname();
               nickname.setText(label);
               nickname.setTextColor(ThemeColors2.theme.getColor("plurkers.plurker.nickname.foreground"));
               giftPanel = activity.sendGiftWindow;
               giftPanel.show();
            }

            return unit;
         }
         case 4: {
            // A full-width wrapper lets the text field carry side margins inside the dialog.
            FrameLayout layout = new FrameLayout(activity);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            int margin = com.bumptech.glide.f_2.p(10);
            params.leftMargin = margin;
            params.rightMargin = margin;
            EditText input = new EditText(activity);
            // 17 is Gravity.CENTER, and input type 1 is plain text.
            input.setGravity(17);
            input.setLayoutParams(params);
            layout.addView(input);
            input.setInputType(1);
            input.setHint(2131886167);
            TimelinePagerController viewController = activity.getTimelinePresenter();
            // The field is prefilled with the header view's current subtitle, so the dialog edits
            // the existing value.
            input.setText(viewController.getHeaderView().subtitle);
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            String nickName = null;
            Plurker plurker = activity.getTopPlurker();
            if (plurker != null) {
               nickName = plurker.nickName;
            }

            String title;
            // Without a top plurker or nickname, an empty string fills the title's format
            // argument.
            if (nickName == null) {
               title = "";
            } else {
               title = nickName;
            }

            title = activity.getString(2131886450, title);
            AlertDialogParams dialogParams = builder.params;
            dialogParams.title = title;
            dialogParams.view = layout;
            // The confirm listener is handed the EditText and the activity; the cancel handler
            // gets neither.
            DialogConfirmListener confirmListener = new DialogConfirmListener(3, activity, input);
            Context context = dialogParams.context;
            dialogParams.positiveText = context.getText(2131886318);
            dialogParams.positiveListener = confirmListener;
            DialogButtonHandler cancelHandler = new DialogButtonHandler(4);
            dialogParams.negativeText = context.getText(2131886262);
            dialogParams.negativeListener = cancelHandler;
            Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
               // 32 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard; getWindow
               // can return null, hence the check.
               window.setSoftInputMode(32);
            }

            dialog.show();
            return unit;
         }
         case 5: {
            ReportSylelinView reportWindow = activity.reportAbuseMenuWindow;
            Plurker plurker = activity.getTopPlurker();
            Long plurkerId;
            if (plurker != null) {
               plurkerId = Long.valueOf(plurker.id);
            } else {
               plurkerId = null;
            }

            // With no top plurker the report is prepared with a null id, and only the user target
            // type is set.
            reportWindow.prepareFor(null, null, plurkerId, ReportTargetType.USER);
            return unit;
         }
         case 6: {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            Plurker plurker = activity.getTopPlurker();
            String nickName;
            if (plurker != null) {
               nickName = plurker.nickName;
            } else {
               nickName = null;
            }

            String link = "https://www.social.example/" + nickName;
            intent.putExtra("android.intent.extra.TEXT", link);
            intent.setType("text/plain");
            // A null chooser title lets the system show its default title.
            Intent chooser = Intent.createChooser(intent, (CharSequence)null);
            activity.startActivity(chooser);
            return unit;
         }
         case 7: {
            String title = activity.getString(2131887242);
            return new ItemObject("\uf04d", title, new TimelineMenuAction(activity, 6));
         }
         case 8: {
            String title = activity.getString(2131887224);
            return new ItemObject("\uf03f", title, new TimelineMenuAction(activity, 3));
         }
         case 9: {
            String title = activity.getString(2131886414);
            return new ItemObject("\uf011", title, new TimelineMenuAction(activity, 4));
         }
         default: {
            String title = activity.getString(2131887142);
            return new ItemObject("\uf03e", title, new TimelineMenuAction(activity, 5));
         }
      }
   }
}
