package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Passes the tab position at the pager's current page, together with color, to tabDefaults.b.
 */
public final class TabRowLambda implements Function3 {
    public final PagerState pagerState;
    public final long color;

    public TabRowLambda(PagerState pagerState, long j10) {
        this.pagerState = pagerState;
        this.color = j10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        Composer composeScope = (Composer) obj2;
        Intrinsics.checkNotNullParameter(list, "tabPositions");
        S.V_2 tabDefaults = S.V_2.a;
        // list.get throws if j() falls outside tabPositions, so the tab count must cover every
        // page.
        S.S_2 tabPosition = (S.S_2) list.get(this.pagerState.getCurrentPage());
        Qd.r_2 indicatorOffset = new Qd.r_2(1, tabPosition);
        tabDefaults.b(new g0.k(indicatorOffset), 1, this.color, composeScope, 48, 0);
        return Unit.INSTANCE;
    }
}
