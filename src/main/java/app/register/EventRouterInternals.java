/*
 * Callbacks for several libraries share one kind-and-receiver pair: each callback casts receiver
 * to the type it needs, and only onComplete and onFinish read kind. apply feeds cursor rows to a
 * MainThreadPoster, and dispose removes a listener from ListRegistry. onSuccess may schedule a
 * messaging sync, and then unwraps a finished Task into a registration string. The forum callbacks
 * forward to the list screen. A receiver of the wrong type fails with ClassCastException in the
 * callback that casts it.
 */
package app.register;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListAdapter;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListsFragment;
import forum.ForumEntry;
import eventstore.MainThreadPoster;
import registry.ListRegistry;
import rpc.InstanceIDWorker;
import sync.IntentHandler;
import sync.PendingSync;
import sync.ResultChannel;
import tasks.PendingTask;
import transport.ResultCode;
import common.PreconditionUtils;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.messaging.FirebaseMessaging;
import android.database.Cursor;
import android.os.BaseBundle;
import android.util.Log;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.util3.IterablesKt;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.ArrayList;
import java.util.List;
import eventstore.RefreshCallback;
import tasks.OnSuccessListener;
import tasks.ResultMapper;
import com.google.android.gms.tasks.Task;
import android.content.Intent;
import android.os.Bundle;
import java.util.HashMap;
import app.model5.SylelinRequest;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.user.User;

/*
 * Members that R8 merged into EventRouter from library code, moved here unchanged: nothing in the
 * app constructs EventRouter for them (kinds 15-17 and the Function2 constructor are never used,
 * and apply/dispose/onSuccess/then belong to Firebase Messaging, Google Play services tasks and
 * Compose snapshot observers; onForumClick and onGoToForumClick, the forum list callbacks, serve no
 * kind the app constructs). This file stays out of the build.
 */
final class EventRouterInternals {
    /**
     * Selects the branch in onComplete (15 to 17) and in onFinish (5, 6); any other value makes
     * those two methods do nothing.
     */
    public int kind;
    public Object receiver;

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        MainThreadPoster poster = (MainThreadPoster) this.receiver;
        // getClass() only forces a null check, so a null poster fails before any row is read.
        poster.getClass();
        // Rows are read from the cursor's current position to its end, and each row's column-0 int
        // and column-1 string go out with MESSAGE_TOO_OLD. The cursor is not closed here, and
        // apply always returns null.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            poster.deliver(i, ResultCode.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    public void dispose() {
        Lambda listener = (Lambda) this.receiver;
        // The list is rebuilt, not edited in place, and replaces ListRegistry.entries under the
        // same lock. For example, [a, L, b, L] with listener L becomes [a, b, L].
        synchronized (ListRegistry.lock) {
            Iterable entries = (List) ListRegistry.entries;
            Intrinsics.checkNotNullParameter(entries, "<this>");
            ArrayList list = new ArrayList<>(IterablesKt.collectionSizeOrDefault(entries, 10));
            int removed = 0;
            for (Object o : entries) {
                int keep = 1;
                // only the first matching entry is dropped
                if (removed == 0 && Intrinsics.areEqual(o, listener)) {
                    removed = 1;
                    keep = 0;
                }
                if (keep != 0) {
                    list.add(o);
                }
            }
            ListRegistry.entries = list;
        }
    }

    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.receiver;
        PendingSync sync = (PendingSync) o;
        // A sync is scheduled with delay 0 only when auto-init is enabled, the store has a pending
        // entry, and no sync is already scheduled. The scheduled flag is read under the sync's own
        // lock.
        if (messaging.autoInit.isEnabled() && sync.store.peek() != null) {
            boolean scheduled;
            synchronized (sync) {
                scheduled = sync.syncScheduled;
            }
            if (!scheduled) {
                sync.scheduleSync(0L);
            }
        }
    }

    public void onComplete(Task task) {
        Object receiver = this.receiver;
        // The three kinds run the intent handler, deliver null to the channel's listener, or
        // cancel the future without interrupting it; the task argument is not inspected.
        switch (kind) {
            case 15:
                IntentHandler.handle((Intent) receiver);
                return;
            case 16:
                ((ResultChannel) receiver).listener.deliver(null);
                return;
            case 17:
                {
                    ((ScheduledFuture) receiver).cancel(false);
                    return;
                }
        }
    }

    @Override
    public Object then(PendingTask task) throws IOException {
        // Every Throwable leaves through rethrow$ unchanged, although the method declares only
        // IOException.
        try {
            ((InstanceIDWorker) receiver).getClass();
            Task completed = (Task) task;
            Object result;
            // Task state is read under the task's lock. An incomplete task fails checkState, a
            // canceled one throws CancellationException, and an IOException is rethrown as is. Any
            // other exception is wrapped in RuntimeExecutionException, and only then is the result
            // taken.
            synchronized (completed.lock) {
                PreconditionUtils.checkState("Task is not yet complete", completed.complete);
                if (completed.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                if (IOException.class.isInstance(completed.exception)) {
                    throw (Throwable) IOException.class.cast(completed.exception);
                }
                Exception exception = completed.exception;
                if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                }
                result = completed.result;
            }
            BaseBundle bundle = (Bundle) result;
            // A null result bundle is reported as SERVICE_NOT_AVAILABLE.
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // The answer is registration_id if present, else unregistered. With neither, an error
            // of RST becomes INSTANCE_ID_RESET, and any other error string X is thrown as
            // IOException(X). No error at all is logged with the bundle and reported as
            // SERVICE_NOT_AVAILABLE.
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This constructor always uses kind 9 and requires a Lambda. Any other Function2 throws
     * ClassCastException here.
     */
    public EventRouterInternals(Function2 function) {
        kind = 9;
        receiver = (Lambda) function;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method that does not declare it.
     * The RuntimeException return type exists only so callers can write throw, since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Kinds 5 and 6 of onFinish: copies of the lambdas that CliqueController.getCliqueList and
    // User write inline (nothing constructs EventRouter with kind 5 or 6).
    public void onFinish(SylelinRequest request) {
        Object receiver = this.receiver;
        // Any kind other than 5 or 6 returns without touching the request.
        switch (kind) {
            case 5:
                CliqueController.onCliquesFetched((CliqueController) receiver, request);
                return;
            case 6:
                User.onFetchFinished((User) receiver, request);
                return;
        }
    }

    @Override
    public void onForumClick(ForumEntry entry, int i) {
        // Passes the fragment, entry and position unchanged to the fragment's static handler.
        ForumListsFragment.handleForumClick((ForumListsFragment) receiver, entry, i);
    }

    @Override
    public void onGoToForumClick(ForumInfoEntity entity) {
        // Passes the adapter and entity to the adapter's static goToForum.
        ForumListAdapter.goToForum((ForumListAdapter) receiver, entity);
    }
}
