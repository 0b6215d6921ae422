/*
 * Click callback that starts a coroutine to scroll the pager to its tab index and records that
 * index in preferences.
 */
package app.ui.compose;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;

import com.sylelin.android.preferences.AccountTokenStore;

import kotlin.jvm.functions.Function0;

import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OnClickLaunch implements Function0 {

    public final CoroutineScope coroutineScope;
    public final AccountTokenStore preferences;
    public final int tabIndex;
    public final PagerState pagerState;

    public OnClickLaunch(CoroutineScope coroutineScope, AccountTokenStore preferences, int tabIndex, PagerState pagerState) {
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.tabIndex = tabIndex;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        final ScrollToPageLambda lambda = new ScrollToPageLambda(pagerState, tabIndex, null);
        // launch returns without waiting, so the index is stored without waiting for the scroll to
        // finish, and it stays stored even if the scroll is cancelled.
        BuildersKt.launch(coroutineScope, null, null, lambda, 3);
        preferences.setEmoticonTabIndex(tabIndex);
        return Unit.INSTANCE;
    }
}
