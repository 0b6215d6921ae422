package app.ui.compose;

import D0.B_2;

import Sc.Unit;

import U.c0_2;

import com.sylelin.android.preferences.AccountTokenStore;

import emoticon.EmoticonPageUiState;

import kotlin.jvm.functions.Function4;

import app.di2.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import yd.CoroutineScope;

/**
 * Content for each page tab. index picks the page from the same list the row was built from.
 */
public final class ItemListContent extends Lambda implements Function4 {

    public final List pages;
    public final CoroutineScope coroutineScope;
    public final AccountTokenStore preferences;
    public final L.e_2 pagerState;

    public ItemListContent(List pages, CoroutineScope coroutineScope, AccountTokenStore preferences, L.e_2 pagerState) {
        super(4);
        this.pages = pages;
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        I.d_2 itemScope = (I.d_2) p1;
        int index = ((Number) p2).intValue();
        U.k composer = (U.k) p3;
        int changed = ((Number) p4).intValue();
        int dirty;
        // The scope bits are filled from the composer only if the caller left them unset: 4 or 2,
        // from g(itemScope).
        if ((changed & 6) == 0) {
            dirty = (((U.n_2) composer).g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index bits are filled the same way: 32 or 16, from e(index).
        if ((changed & 0x30) == 0) {
            dirty |= ((U.n_2) composer).e(index) ? 32 : 16;
        }
        // 146 is 2|16|128 under mask 0x93, which also requires bit 0 to be clear. For example,
        // dirty 146 makes shouldRun false; dirty 147 or 178 makes it true.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        U.n_2 composerImpl = (U.n_2) composer;
        if (composerImpl.K(forceFlag, shouldRun)) {
            EmoticonPageUiState page = (EmoticonPageUiState) pages.get(index);
            composerImpl.S(-361620616);
            g0.h_2 center = g0.c_2.x;
            g0.p_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.g();
            L.e_2 pagerState = this.pagerState;
            CoroutineScope coroutineScope = this.coroutineScope;
            AccountTokenStore preferences = this.preferences;
            // The click captures this index, so each tab scrolls to and stores its own position.
            g0.p_2 clickable = androidx.compose.foundation.a_2.c(fillMaxWidth, new OnClickLaunch(coroutineScope, preferences, index, pagerState));
            B_2 measurePolicy = G.m_2.d(center, false);
            int compositeKeyHash = composerImpl.P;
            c0_2 localMap = composerImpl.m();
            g0.p_2 materialized = g0.a_2.c(composerImpl, clickable);
            F0.e_2.b.getClass();
            F0.x_2 nodeFactory = F0.d_2.b;
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            U.b_2.m(composerImpl, F0.d_2.e, measurePolicy);
            U.b_2.m(composerImpl, F0.d_2.d, localMap);
            F0.c_2 setCompositeKeyHash = F0.d_2.f;
            if (composerImpl.O || !Intrinsics.a(composerImpl.H(), compositeKeyHash)) {
                A.j_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            U.b_2.m(composerImpl, F0.d_2.c, materialized);
            // A tab shows as selected only when its index equals j() on the pager state.
            com.bumptech.glide.f_2.c(page.tab, pagerState.j() == index, composerImpl, 0);
            // p(true) pairs with the node opened by W, and the following p(false) pairs with S
            // above. Keep them in this order.
            composerImpl.p(true);
            composerImpl.p(false);
        } else {
            composerImpl.N();
        }
        return Unit.a;
    }
}
