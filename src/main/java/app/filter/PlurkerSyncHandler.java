/*
 * Pairs a ChatRemoteSource with a coroutine dispatcher and provides a static helper that stores a
 * timeline result's profile in the shared Plurkers cache.
 */
package app.filter;

import app.feedback.context.ChatRemoteSource;
import app.profile.model.UserAccount;
import app.timeline7.PlurkerTimelineResult;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class PlurkerSyncHandler implements PlurkerSource {
    public final CoroutineDispatcher dispatcher;
    public final ChatRemoteSource repository;

    public PlurkerSyncHandler(ChatRemoteSource repo) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        // The dispatcher is always the IO scheduler; no constructor argument can change it.
        this.repository = repo; this.dispatcher = ioDispatcher;
    }

    // Caches the plurker of the result when the result asks for it.
    public static final void putPlurker(PlurkerSyncHandler handler, PlurkerTimelineResult result) {
        // Nothing is cached unless isToParsePlurker is set and plurkerWithProfile is non-null; a
        // flagged result with no profile is skipped without error.
        if (result.isToParsePlurker) {
            UserAccount account = result.plurkerWithProfile;
            if (account != null) {
                Plurkers.instance.put(Plurker.from(account));
            }
        }
    }
}
