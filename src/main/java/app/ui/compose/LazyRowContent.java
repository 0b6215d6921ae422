package app.ui.compose;

import A.m0_2;

import Sc.Unit;

import U.J0_2;
import U.V_2;

import android.content.Context;

import com.sylelin.android.preferences.AccountTokenStore;

import emoticon.EmoticonSelectorUiState;

import kotlin.jvm.functions.Function1;

import app.di2.Intrinsics;

import java.util.List;

import yd.CoroutineScope;

/**
 * Builds the tab row: one item per emoticon page, followed by a single trailing item.
 */
public final class LazyRowContent implements Function1 {

    public final V_2 state;
    public final CoroutineScope coroutineScope;
    public final AccountTokenStore preferences;
    public final L.e_2 pagerState;
    public final Context context;

    public LazyRowContent(V_2 state, CoroutineScope coroutineScope, AccountTokenStore preferences, L.e_2 pagerState, Context context) {
        this.state = state;
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.pagerState = pagerState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        I.i_2 lazyListScope = (I.i_2) p1;
        J0_2 state = this.state;
        CoroutineScope coroutineScope = this.coroutineScope;
        Intrinsics.f(coroutineScope, "$coroutineScope");
        L.e_2 pagerState = this.pagerState;
        Context context = this.context;
        Intrinsics.f(context, "$context");
        Intrinsics.f(lazyListScope, "$this$LazyRow");
        // pages is read once. The key provider and the item content both capture this same list,
        // so their indices agree within one build.
        List pages = ((EmoticonSelectorUiState) state.getValue()).pages;
        int size = pages.size();
        m0_2 keyProvider = new m0_2(9, pages);
        AccountTokenStore preferences = this.preferences;
        ItemListContent itemContent = new ItemListContent(pages, coroutineScope, preferences, pagerState);
        c0.c_2 itemLambda = new c0.c_2(-1091073711, true, itemContent);
        I.g_2 pageInterval = new I.g_2(null, keyProvider, itemLambda);
        Bb.f_2 intervals = lazyListScope.a;
        intervals.a(size, pageInterval);
        // Trailing single item after the page tabs.
        ItemContent trailingContent = new ItemContent(context);
        c0.c_2 trailingLambda = new c0.c_2(-1033679502, true, trailingContent);
        m0_2 trailingKeyProvider = new m0_2(14, null);
        I.h_2 trailingItem = new I.h_2(0, trailingLambda);
        c0.c_2 trailingItemLambda = new c0.c_2(-1010194746, true, trailingItem);
        // The trailing item is added with a fixed count of 1, so it appears even when pages is
        // empty.
        intervals.a(1, new I.g_2(null, trailingKeyProvider, trailingItemLambda));
        return Unit.a;
    }
}
