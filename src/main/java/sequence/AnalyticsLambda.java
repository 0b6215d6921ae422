/*
 * One Function1 class stands in for several lambdas, and the id fixed at construction picks which
 * body invoke runs. Most branches treat the argument as an EventBuilder receiver for a logEvent
 * call: they stamp the current time and set a view_id parameter naming the screen or button. One
 * branch takes a Context and refreshes the user. The default branch picks a dispatcher out of a
 * coroutine context element. Every numbered branch returns Unit, and only the default branch can
 * return a different value.
 */
package sequence;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import events.EventBuilder;

import android.content.Context;

import app.core2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * One Function1 whose action is picked by id. Ids 1 to 9 have their own branch (id 0 is in
 * AnalyticsLambdaInternals), and any other id falls to the default branch.
 */
public final class AnalyticsLambda implements Function1 {
    /**
     * The branch selector. It never changes, so one instance always does the same thing.
     */
    public final int id;

    public AnalyticsLambda(int i10) {
        this.id = i10;
    }

    /**
     * Each branch casts obj to the type it expects, so passing the wrong type throws
     * ClassCastException. A null argument fails the not-null check in the branches that have one.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 1:
                EventBuilder eventBuilder = (EventBuilder) obj;
                Intrinsics.checkNotNullParameter(eventBuilder, "$this$logEvent");
                eventBuilder.setTimestamp(System.currentTimeMillis());
                eventBuilder.addParam("view_id", "sylelin_editor_anonymous");
                return Unit.INSTANCE;

            case 2:
                EventBuilder eventBuilder2 = (EventBuilder) obj;
                Intrinsics.checkNotNullParameter(eventBuilder2, "$this$logEvent");
                eventBuilder2.setTimestamp(System.currentTimeMillis());
                eventBuilder2.addParam("view_id", "sylelin_editor_email_verification_hint_already_verified");
                return Unit.INSTANCE;

            case 3:
                EventBuilder eventBuilder3 = (EventBuilder) obj;
                Intrinsics.checkNotNullParameter(eventBuilder3, "$this$logEvent");
                eventBuilder3.setTimestamp(System.currentTimeMillis());
                eventBuilder3.addParam("view_id", "sylelin_editor_email_verification_hint_verify_now");
                return Unit.INSTANCE;

            case 4:
                EventBuilder eventBuilder4 = (EventBuilder) obj;
                Intrinsics.checkNotNullParameter(eventBuilder4, "$this$logEvent");
                eventBuilder4.setTimestamp(System.currentTimeMillis());
                eventBuilder4.addParam("view_id", "sylelin_editor_vote");
                return Unit.INSTANCE;

            case 5:
                EventBuilder eventBuilder5 = (EventBuilder) obj;
                Intrinsics.checkNotNullParameter(eventBuilder5, "$this$logEvent");
                eventBuilder5.setTimestamp(System.currentTimeMillis());
                eventBuilder5.addParam("view_id", "sylelin_editor_image");
                return Unit.INSTANCE;

            case 6:
                EventBuilder eventBuilder6 = (EventBuilder) obj;
                int i10 = SylelinEditorActivity.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(eventBuilder6, "$this$logEvent");
                eventBuilder6.setTimestamp(System.currentTimeMillis());
                eventBuilder6.addParam("view_id", "sylelin_editor_send_sylelin");
                return Unit.INSTANCE;

            case 7:
                // Here the argument is a Context rather than an EventBuilder, and the result of
                // the refresh is not returned.
                Context context = (Context) obj;
                SylelinApplication application = SylelinApplication.instance;
                Intrinsics.checkNotNullParameter(context, "context");
                AppUtils.refreshUser(context);
                return Unit.INSTANCE;

            case 8:
                EventBuilder eventBuilder7 = (EventBuilder) obj;
                Intrinsics.checkNotNullParameter(eventBuilder7, "$this$logEvent");
                eventBuilder7.setTimestamp(System.currentTimeMillis());
                eventBuilder7.addParam("view_id", "sylelin_cell_quote");
                return Unit.INSTANCE;

            case 9:
                // Unlike the other event branches, this one sets no timestamp and adds only the
                // view_id parameter.
                EventBuilder eventBuilder8 = (EventBuilder) obj;
                Intrinsics.checkNotNullParameter(eventBuilder8, "$this$logEvent");
                eventBuilder8.addParam("view_id", "remove_reaction_button");
                return Unit.INSTANCE;

            default:
                // Returns the argument itself when it is a CoroutineDispatcher, otherwise null. An
                // argument that is not a context element still throws on the cast.
                CoroutineContext.Element continuationContext = (CoroutineContext.Element) obj;
                CoroutineDispatcher coroutineDispatcher = continuationContext instanceof CoroutineDispatcher ? (CoroutineDispatcher) continuationContext : null;
                return coroutineDispatcher;

        }

    }
}
