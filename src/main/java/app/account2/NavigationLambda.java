/*
 * Runs one of two deferred actions, chosen by kind and fed by three captured values whose types
 * depend on that kind. Kind 0 reads a saved state handle and returns a paged flow for an
 * EmoticonPackListViewModel, cached in that view model's scope. Any other kind shows a
 * confirmation dialog whose confirm listener holds a BookmarkEditFunction and a hash id, then logs
 * a button click. The casts in invoke are the only check on the captured values, so callers must
 * pass them in the order each branch expects.
 */
package app.account2;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import app.account.DialogConfirmListener;
import app.adapter.DialogUtils;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.DataStore;
import app.dispatch.DispatcherHolder;
import app.dispatch.DefaultPagingSourceFactory;
import app.dispatch.QueryPagingSourceFactory;
import bookmark.BookmarkEditFunction;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function0;
import java.util.List;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import sequence.AnalyticsLambda;

public final class NavigationLambda implements Function0<Object> {
    /** How many packs the pager asks for per page (and keeps loaded ahead). */
    public static final int PAGE_SIZE = 20;

    /**
     * Selects the branch in invoke: 0 builds the paging flow, and every other value shows the
     * dialog.
     */
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    public NavigationLambda(Object first, Object second, Object third, int n) {
        this.kind = n;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
    }

    @Override
    public final Object invoke() {
        Object third = this.captured3;
        Object second = this.captured2;
        Object first = this.captured1;
        switch (this.kind) {
            case 0: {
                SavedStateHandle savedStateHandle = (SavedStateHandle) first;
                DataStore dataStore = (DataStore) second;
                EmoticonPackListViewModel viewModel = (EmoticonPackListViewModel) third;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                String keyword = (String) savedStateHandle.get("keyword");
                String hashId = (String) savedStateHandle.get("hash_id");
                Flow pagingFlow;
                // A keyword wins over a hash id. With both keys saved, e.g. keyword "cat" and
                // hash_id "x1", the query factory gets 0 and "cat", and hash_id is ignored.
                if (keyword != null) {
                    // Throws ClassCastException unless the captured DataStore is a
                    // DispatcherHolder; every branch repeats the same cast.
                    DispatcherHolder defaultDataStore = (DispatcherHolder) dataStore;
                    PagingConfig pageSettings = new PagingConfig(PAGE_SIZE);
                    QueryPagingSourceFactory sourceFactory = new QueryPagingSourceFactory(0, defaultDataStore, keyword);
                    Pager flowSource = new Pager(pageSettings, null, sourceFactory);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    // cachedIn ties the paged data to viewModelScope, so new collectors reuse the
                    // pages already loaded and loading stops when the view model is cleared.
                    pagingFlow = CachedPagingDataKt.cachedIn(flowSource.getFlow(), scope);
                } else if (hashId != null) {
                    // The hash id becomes a List through f_2.C before it reaches the factory,
                    // which here is given 1 instead of 0.
                    List list = com.bumptech.glide.f_2.C(hashId);
                    DispatcherHolder defaultDataStore = (DispatcherHolder) dataStore;
                    PagingConfig pageSettings = new PagingConfig(PAGE_SIZE);
                    QueryPagingSourceFactory sourceFactory = new QueryPagingSourceFactory(1, defaultDataStore, list);
                    Pager flowSource = new Pager(pageSettings, null, sourceFactory);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    pagingFlow = CachedPagingDataKt.cachedIn(flowSource.getFlow(), scope);
                } else {
                    DispatcherHolder defaultDataStore = (DispatcherHolder) dataStore;
                    PagingConfig pageSettings = new PagingConfig(PAGE_SIZE);
                    DefaultPagingSourceFactory sourceFactory = new DefaultPagingSourceFactory(0, defaultDataStore);
                    Pager flowSource = new Pager(pageSettings, null, sourceFactory);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    pagingFlow = CachedPagingDataKt.cachedIn(flowSource.getFlow(), scope);
                }
                return pagingFlow;
            }
            default: {
                Context context = (Context) first;
                BookmarkEditFunction bookmarkEditFunction = (BookmarkEditFunction) second;
                String hashId = (String) third;
                // Fails fast on a null hash id, before any dialog is shown.
                Intrinsics.checkNotNullParameter(hashId, "$hashId");
                String dialogTitle = context.getString(2131886085);
                String dialogMessage = context.getString(2131887354);
                // The DialogConfirmListener built here is the only place the edit function and the
                // hash id are handed on.
                DialogUtils.showDialogOnMainThread(context, dialogTitle, dialogMessage, true, context.getString(2131887351), new DialogConfirmListener(10, bookmarkEditFunction, hashId), context.getString(2131886262), null, null, null, null, 1792);
                FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                // Logged as soon as the dialog is requested, before the user makes any choice and
                // whatever that choice is.
                AnalyticsHelper.logEventWith(new AnalyticsLambda(9), "button_click");
                return Unit.INSTANCE;
            }
        }
    }
}
