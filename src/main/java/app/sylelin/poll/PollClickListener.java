/*
 * Handles clicks for several unrelated views, choosing the behavior by kind and casting the three
 * untyped fields to whatever that kind needs. Callers pass holder, data, listener and kind, which
 * are stored as owner, argument and extra. The roles shift between kinds: kind 6 takes the action
 * TextView as owner and the response holder as argument. A caller must therefore match the order
 * its kind expects, or the click fails with a ClassCastException. Kinds 0 and 2 to 6 show a poll
 * tooltip, a forum popup, an unignore dialog, an article popup, a deleted-message sheet, or run
 * reply or edit. Kind 1 always throws, and any other kind runs the editor's user refresh.
 */
package app.sylelin.poll;

import app.adapter.DialogUtils;
import app.adapter.DialogButtonHandler;
import app.adapter.PopupPositionTask;

import app.analytics.AnalyticsHelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.forum.article.AnchoredPopup;
import app.forum.article.SylelinContentCell;

import app.blockuser.BlockUserViewHolder;

import app.callbacks.NotificationParams;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.poll.PollQuestion;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.home.ForumHomeFragment;

import app.common2.TaggedHolder;

import app.account.DialogConfirmListener;

import app.editor.PosterInputView;

import sequence.AnalyticsLambda;

import app.response2.ForumSylelinFragment;
import app.response2.ResponseActionHandler;
import app.response2.ResponseEditorFragment;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

import forum.ForumNavigator;

import app.editor.privacy.SylelinEditorView;

import registry.UpdateUserCallback;

import utils.ResourceUtils;

import response.ArticleViewHolder;
import response.ResponseViewHolder;

import app.editor.input2.Size;

/**
 * Shared click listener; kind selects which view's click is handled.
 */
public final class PollClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public PollClickListener(Object holder, Object data, Object listener, int i) {
        this.kind = i;
        this.owner = holder;
        this.argument = data;
        this.extra = listener;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.extra;
        Object obj3 = this.owner;

        switch (kind) {
            // poll: tooltip above the results button
            case 0: {
                // Kind 0 expects a PollViewHolder as owner, a Context as argument for the string
                // lookup, and the PollQuestion as extra; the question's isAnonymous flag picks one
                // of two string resources for the text.
                int msg_id;
                PollViewHolder poll_holder = (PollViewHolder) obj3;
                Context con = poll_holder.root.getContext();

                PollTooltip tooltip = new PollTooltip(con);
                PollQuestion pollQuestion = (PollQuestion) obj2;

                if (pollQuestion.isAnonymous) {
                    msg_id = 2131886589;
                } else {
                    msg_id = 2131886588;
                }

                // Set before show() is called; PollTooltip.createContentView reads this field when
                // it fills its TextView.
                tooltip.text = ((Context) obj).getString(msg_id);
                // arr receives the results button's x and y in window coordinates.
                int[] arr = new int[2];

                View target = poll_holder.resultsButton;
                target.getLocationInWindow(arr);

                int top = arr[1];
                // The status bar height is subtracted from the window y, e.g. a button at y 300
                // with a 72 px bar yields 228.
                int statusBarHeight = ResourceUtils.getDimensionPixelSize("status_bar_height", "dimen", "android", Resources.getSystem());
                // fall back to a default height when the system reports none
                arr[1] = top - (statusBarHeight == 0 ? com.bumptech.glide.f_2.p(24) : statusBarHeight);

                Point p = new Point();
                p.x = arr[0];
                p.y = arr[1];

                // The button's size and its adjusted corner go into a PopupPositionTask, which is
                // assigned to the tooltip before show() is called.
                Size size = new Size(target.getWidth(), target.getHeight());
                tooltip.positionTask = new PopupPositionTask(tooltip, p, size, true);
                tooltip.show();
                return;
            }
            // Kind 1, forum home's category menu (which ForumHomeFragment now opens itself), is in
            // PollClickListenerInternals.
            case 1:
                // Any listener built with kind 1 throws IllegalStateException on every click.
                throw new IllegalStateException("no click of kind 1");
            case 2: {
                // Kind 2 expects the fragment as owner, NotificationParams as argument and the
                // anchor view as extra; requireActivity throws IllegalStateException when the
                // fragment is not attached to an activity.
                ForumSylelinFragment fragment = (ForumSylelinFragment) obj3;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NotificationParams listener = (NotificationParams) obj;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                View anchor = (View) obj2;
                Intrinsics.checkNotNullParameter(anchor, "$this_with");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                AnchoredPopup anchoredPopup = new AnchoredPopup(activity, listener, anchor);
                anchoredPopup.showPopup();
                return;
            }
            // ignore list: confirm unignoring a user
            case 3: {
                // Kind 3 takes the holder as owner, a CardView used only for its resources as
                // argument, and the blocked-user entity as extra. The button_click event is logged
                // with screen_name ignore_list and view_id unignore_button before the dialog is
                // requested.
                BlockUserViewHolder holder = (BlockUserViewHolder) obj3;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                CardView cardView = (CardView) obj;
                BlockUserEntity item = (BlockUserEntity) obj2;
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                Bundle params = new Bundle();
                params.putString("screen_name", "ignore_list");
                params.putString("view_id", "unignore_button");
                AnalyticsHelper.logEvent("button_click", params);
                Context context = holder.itemView.getContext();
                String string = ((View) cardView).getResources().getString(2131886102);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The confirm message is the string resource formatted with the entity's display
                // name as its single argument.
                String itemName = String.format(string, Arrays.copyOf(new Object[]{item.getDisplayName()}, 1));
                String positiveBtnText = ((View) cardView).getResources().getString(2131886095);
                String negativeBtnText = ((View) cardView).getResources().getString(2131887351);
                DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(9, holder, item);
                String dismissBtnText = ((View) cardView).getResources().getString(2131886262);
                DialogButtonHandler dismissClickListener = new DialogButtonHandler(11);
                // The confirm action goes to DialogConfirmListener with the holder and item. The
                // dismiss action goes to DialogButtonHandler.
                DialogUtils.showDialogOnMainThread(context, itemName, positiveBtnText, false, negativeBtnText,
                        dialogConfirmListener, dismissBtnText, dismissClickListener, null, null, null, 1800);
                // Logged right after showDialogOnMainThread returns, not when the user answers the
                // dialog.
                AnalyticsHelper.logScreenView("ignore_list_confirm_unignore_dialog", null);
                return;
            }
            case 4: {
                // Kind 4 works like kind 2, but the popup's context comes from the article
                // holder's row view instead of a fragment's activity, and a TaggedHolder serves as
                // the popup listener.
                ArticleViewHolder holder = (ArticleViewHolder) obj3;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                TaggedHolder holderAction = (TaggedHolder) obj;
                Intrinsics.checkNotNullParameter(holderAction, "$listener");
                View anchor = (View) obj2;
                Intrinsics.checkNotNullParameter(anchor, "$this_with");
                Context context2 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                AnchoredPopup popup = new AnchoredPopup(context2, holderAction, anchor);
                popup.showPopup();
                return;
            }
            // forum response: show the deleted-message dialog
            case 5: {
                // Kind 5 takes the response holder as owner, the ImageView anchor as argument and
                // the response entity as extra.
                ResponseViewHolder holder = (ResponseViewHolder) obj3;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                View anchor = (ImageView) obj;
                Intrinsics.checkNotNullParameter(anchor, "$this_with");
                ResponseEntity item = (ResponseEntity) obj2;
                Intrinsics.checkNotNullParameter(item, "$item");
                Context viewContext = anchor.getContext();
                Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");

                String raw_content = item.getContentRaw();
                // Null raw content becomes the empty string, so the content cell is never built
                // with null.
                String content = raw_content == null ? "" : raw_content;

                (holder.contentCell = new SylelinContentCell(viewContext, content)).initRotationAnimators(anchor);
                // The sheet is stored on the holder; the anchor turns as it is shown.
                SylelinContentCell deletedMsgDialog = holder.contentCell;
                if (deletedMsgDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentCell");
                    throw null;
                }
                deletedMsgDialog.show();
                return;
            }
            // forum response: reply or edit action
            case 6: {
                // Kind 6 reverses the usual slots: the clicked TextView is owner and the holder is
                // argument. The action is chosen by comparing the view's current text with two
                // string resources; text that matches neither does nothing.
                TextView actionView = (TextView) obj3;
                ResponseViewHolder holder = (ResponseViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ResponseEntity item = (ResponseEntity) obj2;
                CharSequence tvText = actionView.getText();
                boolean isReply = Intrinsics.areEqual(tvText, actionView.getResources().getString(2131886714));
                ResponseActionHandler actionHandler = holder.clickListener;
                if (isReply) {
                    Intrinsics.checkNotNullExpressionValue(holder.itemView, "itemView");
                    actionHandler.getClass();
                    // If the fragment's responseEditorLayoutController was never set, the click
                    // throws UninitializedPropertyAccessException instead of skipping the insert.
                    PosterInputView inputView = actionHandler.fragment.responseEditorLayoutController;
                    if (inputView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                        throw null;
                    }
                    // The inserted prefix is @, then the nickname, then a colon and a space; for
                    // example, nickname kit gives "@kit: ".
                    StringBuilder sb = new StringBuilder("@");
                    sb.append(item.getNickName());
                    sb.append(": ");
                    inputView.insertText(sb.toString());
                } else if (Intrinsics.areEqual(tvText, actionView.getResources().getString(2131886413))) {
                    actionHandler.getClass();
                    ForumNavigator fNav = actionHandler.fragment.navigator;
                    // With no navigator the edit click is ignored. Otherwise the response entity
                    // is passed as the parcelable argument "response" to a new
                    // ResponseEditorFragment, which the navigator, cast to ForumActivity, shows.
                    if (fNav != null) {
                        Bundle arguments = new Bundle();
                        arguments.putParcelable("response", item);
                        Fragment editorFrag = new ResponseEditorFragment();
                        editorFrag.setArguments(arguments);
                        ((ForumActivity) fNav).showFragment(editorFrag);
                    }
                }
                return;
            }
            default: {
                // Any kind not handled above, including values above 6, lands here. Owner is
                // NotificationParams whose target must be a SylelinEditorActivity, argument is the
                // anchor view, and extra is the editor view. The click is logged and the loading
                // view is shown; then the user refresh starts with a callback holding the editor
                // view, the params and the anchor.
                NotificationParams listener2 = (NotificationParams) obj3;
                SylelinEditorView editorView = (SylelinEditorView) obj2;
                Intrinsics.checkNotNullParameter(editorView, "this$0");

                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEventWith(new AnalyticsLambda(2), "button_click");

                SylelinEditorActivity.showLoadingView((SylelinEditorActivity) listener2.target);
                User user = User.INSTANCE;
                View anchor = (View) obj;
                user.updateUser(anchor.getContext(), false, new UpdateUserCallback(editorView, listener2, anchor, 6));
                return;
            }
        }
    }
}
