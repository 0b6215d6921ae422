/*
 * Fills a lazy row with one item per emoticon page, followed by one trailing item. The page list
 * is taken from the selector state and wrapped into an ItemListContent that draws each tab. An
 * ItemContent built from the stored context supplies the trailing item.
 */
package app.ui.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import android.content.Context;

import com.sylelin.android.preferences.AccountTokenStore;

import emoticon.EmoticonSelectorUiState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class LazyRowContent implements Function1 {

    public final MutableState state;
    public final CoroutineScope coroutineScope;
    public final AccountTokenStore preferences;
    public final PagerState pagerState;
    public final Context context;

    public LazyRowContent(MutableState state, CoroutineScope coroutineScope, AccountTokenStore preferences, PagerState pagerState, Context context) {
        this.state = state;
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.pagerState = pagerState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope lazyListScope = (LazyListScope) p1;
        // The state must hold an EmoticonSelectorUiState, or the cast below fails.
        State state = this.state;
        CoroutineScope coroutineScope = this.coroutineScope;
        // Of the captured values, only the coroutine scope and the context are null-checked, and
        // both checks run before the receiver's.
        Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
        PagerState pagerState = this.pagerState;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        // pages is read once, so the item count and the item content agree within one build.
        List pages = ((EmoticonSelectorUiState) state.getValue()).pages;
        int size = pages.size();
        AccountTokenStore preferences = this.preferences;
        ItemListContent itemContent = new ItemListContent(pages, coroutineScope, preferences, pagerState);
        // Both composable lambdas get fixed keys and are created fresh on every call of this
        // builder.
        Function4 itemLambda = ComposableLambdaKt.composableLambdaInstance(-1091073711, true, itemContent);
        // The pages have no keys and no content types.
        lazyListScope.items(size, null, index -> null, itemLambda);
        // Trailing single item after the page tabs.
        ItemContent trailingContent = new ItemContent(context);
        Function3 trailingLambda = ComposableLambdaKt.composableLambdaInstance(-1033679502, true, trailingContent);
        // The trailing item has neither a key nor a content type.
        lazyListScope.item(null, null, trailingLambda);
        return Unit.INSTANCE;
    }
}
