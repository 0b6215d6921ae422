/*
 * An ArticleRepository that holds a ProfileRemoteSource and a coroutine dispatcher, and always
 * picks the IO dispatcher itself.
 */
package flow.collect;

import app.context5.ProfileRemoteSource;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.Dispatchers;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

public final class DefaultRepository implements ArticleRepository {
    public final CoroutineDispatcher dispatcher;
    public final ProfileRemoteSource store;

    public DefaultRepository(ProfileRemoteSource source) {
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.store = source;
        // The dispatcher cannot be supplied by the caller; only the IO instance, checked for null
        // above, is stored.
        this.dispatcher = ioDispatcher;
    }
}
