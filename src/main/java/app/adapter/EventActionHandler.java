/*
 * One Function1 class serves two unrelated jobs, chosen by kind. For the analytics kinds, invoke
 * receives an EventBuilder, writes the stored strings and fixed labels onto it as event
 * properties, and returns Unit. For the menu kind, it receives the chosen SylelinMenuOption and
 * dispatches on the option's ordinal. That work goes to the TimelineFragment held by the view
 * holder, to confirmation dialogs, to the clipboard, to the system share chooser or to the report
 * view. The four argument fields are untyped, so callers must pass types that match the kind, or
 * the casts in invoke throw ClassCastException.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.dispatch5.ActionClickListener;
import app.dispatch5.SylelinViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.ThemeColors2;
import app.feed2.TimelineScreenViewModel;
import app.feed2.MarkSylelinReadJob;
import app.profile.model.SylelinEntity;
import app.sheet.SylelinMenuOption;
import app.sheet.ReportSylelinView;
import app.sheet.ReportTargetType;
import app.timeline3.TimelineFragment;
import app.util3.AppUtils;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import events.EventBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import coroutines.BuildersKt;

/**
 * Callback whose meaning depends on kind. Kinds 0-3 fill an EventBuilder for the email
 * verification alert: 0 for the screen itself, 1 for update email, 2 for verify now, 3 for maybe
 * later. Any other kind carries out a chosen sylelin menu option.
 */
public final class EventActionHandler implements Function1 {
    /**
     * Fixed at construction; selects the branch that invoke takes.
     */
    public final int kind;
    /**
     * Untyped slots; each branch of invoke casts them to the types its kind expects.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * For kinds 0-3 the arguments are screen name, action name, extra key and extra value. For
     * other kinds they are SylelinViewHolder, SylelinEntity, the tapped View and a Context.
     */
    public EventActionHandler(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 sets screen_name, while kinds 1 to 3 set view_id instead. All four also
                // set a wall-clock timestamp, from_screen and from_action.
                EventBuilder builder = (EventBuilder) obj;
                String screenName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(screenName, "$screenName");
                // Only screenName is null-checked. A null actionName reaches put unchanged.
                String actionName = (String) this.secondArg;
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.setTimestamp(System.currentTimeMillis());
                builder.put("screen_name", "email_verification_alert");
                builder.put("from_screen", screenName);
                builder.put("from_action", actionName);
                String thirdArg = (String) this.thirdArg;
                // The extra pair is added only when both key and value are non-null. For example,
                // a null key with a set value adds no extra property.
                if (thirdArg != null) {
                    String fourthArg = (String) this.fourthArg;
                    if (fourthArg != null) {
                        builder.put(thirdArg, fourthArg);
                    }
                }
                // The work is done on the builder passed in; the return value is only Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                EventBuilder builder = (EventBuilder) obj;
                String screenName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(screenName, "$screenName");
                String actionName = (String) this.secondArg;
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.setTimestamp(System.currentTimeMillis());
                builder.put("view_id", "email_verification_alert_update_email");
                builder.put("from_screen", screenName);
                builder.put("from_action", actionName);
                String thirdArg = (String) this.thirdArg;
                if (thirdArg != null) {
                    String fourthArg = (String) this.fourthArg;
                    if (fourthArg != null) {
                        builder.put(thirdArg, fourthArg);
                    }
                }
                return Unit.INSTANCE;
            }
            // Kinds 2 and 3 differ from kind 1 only in the view_id value they write.
            case 2: {
                EventBuilder builder = (EventBuilder) obj;
                String screenName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(screenName, "$screenName");
                String actionName = (String) this.secondArg;
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.setTimestamp(System.currentTimeMillis());
                builder.put("view_id", "email_verification_alert_verify_now");
                builder.put("from_screen", screenName);
                builder.put("from_action", actionName);
                String thirdArg = (String) this.thirdArg;
                if (thirdArg != null) {
                    String fourthArg = (String) this.fourthArg;
                    if (fourthArg != null) {
                        builder.put(thirdArg, fourthArg);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                EventBuilder builder = (EventBuilder) obj;
                String screenName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(screenName, "$screenName");
                String actionName = (String) this.secondArg;
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.setTimestamp(System.currentTimeMillis());
                builder.put("view_id", "email_verification_alert_maybe_later");
                builder.put("from_screen", screenName);
                builder.put("from_action", actionName);
                String thirdArg = (String) this.thirdArg;
                if (thirdArg != null) {
                    String fourthArg = (String) this.fourthArg;
                    if (fourthArg != null) {
                        builder.put(thirdArg, fourthArg);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SylelinMenuOption selectedItem = (SylelinMenuOption) obj;
                SylelinViewHolder owner = (SylelinViewHolder) this.firstArg;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SylelinEntity sylelin = (SylelinEntity) this.secondArg;
                Intrinsics.checkNotNullParameter(sylelin, "$sylelin");
                View view = (View) this.thirdArg;
                Intrinsics.checkNotNullParameter(view, "$v");
                // Each cast argument is null-checked first, so a missing holder, sylelin, view or
                // option throws before any action runs.
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                // The branch is chosen by enum ordinal, so reordering the SylelinMenuOption
                // constants changes which action runs.
                int ordinal = selectedItem.ordinal();
                // This Context is used for dialogs, strings, the clipboard and toasts, but the
                // share and report branches use view contexts instead.
                Context context = (Context) this.fourthArg;
                // The holder's actions field is the TimelineFragment that performs most options.
                TimelineFragment timeline = owner.actions;

                // The id is read once, before the switch, and used by the pin and report branches.
                long sylelinId = sylelin.id;
                switch (ordinal) {
                    case 0:
                        // The getClass calls act only as null checks: a null timeline or view
                        // model throws before the launch.
                        timeline.getClass();
                        TimelineScreenViewModel viewModel = timeline.getTimelineViewModel();
                        viewModel.getClass();
                        // Starts MarkSylelinReadJob for this sylelin, then recolours the response count
                        // with the theme colour.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MarkSylelinReadJob(viewModel, sylelin, null), 3);
                        owner.binding.responseCount.setBackgroundColor(ThemeColors2.current.getColor("timeline.sylelin.responseCount.background"));
                        break;
                    case 1: // share
                        // Shares the sylelin URL as plain text through the system chooser, started
                        // from the item view's context.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");

                        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.getSylelinUrl(sylelin));
                        intent.setType("text/plain");

                        Intent chooser = Intent.createChooser(intent, null);
                        owner.itemView.getContext().startActivity(chooser);
                        break;
                    case 2:
                        // Passes the whole sylelin to the timeline, unlike the pin branch, which
                        // passes only its id.
                        timeline.onItemRefreshed(sylelin);
                        break;
                    case 3:
                        timeline.openBookmarkEditor(sylelin);
                        break;
                    case 4:
                        // Shows a confirmation with OK and Cancel texts. OK runs
                        // ActionClickListener with code 0 on the same holder and sylelin; Cancel
                        // has no listener, so pressing it only closes the dialog.
                        DialogUtils.showDialogOnMainThread(
                                context,
                                null,
                                context.getString(R.string.delete_sylelin_title),
                                true,
                                context.getString(R.string.ok),
                                new ActionClickListener(owner, sylelin, 0),
                                context.getString(R.string.cancel),
                                null,
                                null,
                                null,
                                null,
                                1792);
                        break;
                    case 5:
                        // -1 stands for no pinned sylelin. If the user or user object is missing, it
                        // stays -1 and the read path runs.
                        long pinnedSylelinId = -1L;
                        // owner.user can be null, and so can its user object; both cases keep the
                        // -1 default.
                        User user = owner.user;
                        if (user != null) {
                            UserObject userObject = user.getUserObject();
                            if (userObject != null)
                                pinnedSylelinId = userObject.pinnedSylelinId;
                        }
                        // With another sylelin pinned, pinning this one replaces it, so the
                        // user confirms first.
                        if (pinnedSylelinId != -1) {
                            // Any pinned id other than -1 opens this dialog, including the id of
                            // this sylelin. OK runs ActionClickListener with code 1.
                            DialogUtils.showDialogOnMainThread(
                                    context,
                                    null,
                                    context.getString(R.string.pin_post_replace),
                                    true,
                                    context.getString(R.string.ok),
                                    new ActionClickListener(owner, sylelin, 1),
                                    context.getString(R.string.cancel),
                                    null,
                                    null,
                                    null,
                                    null,
                                    1792);
                        } else {
                            timeline.onItemRead(sylelinId);
                        }
                        break;
                    case 6:
                        timeline.onRefresh();
                        break;
                    // Copies the sylelin URL to the clipboard and confirms with a toast.
                    case 7: // copy url
                        ((ClipboardManager) context.getSystemService("clipboard"))
                                .setPrimaryClip(ClipData.newPlainText("label",
                                        AppUtils.getSylelinUrl(sylelin)));
                        // The toast confirms only that the URL was copied, and uses the
                        // fourth-argument Context.
                        DialogUtils.showToast(context, context.getString(R.string.copytext_url_toast), 1);
                        break;
                    // Copies the raw sylelin text rather than the rendered content.
                    case 8: // copy text
                        ((ClipboardManager) context.getSystemService("clipboard"))
                                .setPrimaryClip(ClipData.newPlainText("label",
                                        sylelin.contentRaw));
                        DialogUtils.showToast(context, context.getString(R.string.copytext_toast), 1);
                        break;
                    case 9: // report
                        // Reporting uses the tapped view's context. prepareFor receives the id, a
                        // TIMELINE target type and two nulls.
                        Context viewContext = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
                        new ReportSylelinView(viewContext).prepareFor(sylelinId, null, null, ReportTargetType.TIMELINE);
                        break;
                    default:
                        // An ordinal beyond 9 throws, so a new menu option with no branch here
                        // fails on its first tap.
                        throw new NoWhenBranchMatchedException();
                }
                // The coroutine launch and the dialogs return at once, so invoke returns before
                // those actions finish.
                return Unit.INSTANCE;
            }
        }
    }
}
