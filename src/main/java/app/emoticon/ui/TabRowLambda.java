/*
 * Invoked with the tab positions list and a Composer. It uses the entry at the pager's current
 * page to offset a secondary indicator through TabRowDefaults.tabIndicatorOffset, then draws it
 * with TabComposables and the stored color.
 */
package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabPosition;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import material.TabComposables;

/**
 * Draws the tab row's indicator line, 1 dp high in color, under the tab of the pager's current page.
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
        // Only the list is null-checked; the Composer and the third argument are not.
        Intrinsics.checkNotNullParameter(list, "tabPositions");
        TabRowDefaults tabDefaults = TabRowDefaults.INSTANCE;
        // tabPositions must hold at least getCurrentPage() + 1 entries, e.g. page 3 with three
        // tabs throws IndexOutOfBoundsException.
        TabPosition tabPosition = (TabPosition) list.get(this.pagerState.getCurrentPage());
        Modifier indicatorOffset = tabDefaults.tabIndicatorOffset(Modifier.Companion, tabPosition);
        TabComposables.secondaryIndicator(tabDefaults, indicatorOffset, 1, this.color, composeScope, 0);
        return Unit.INSTANCE;
    }
}
