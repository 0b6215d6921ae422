/*
 * Builds the dialog's tab strip: one tab per page in the SylelinInfoListDialogViewUiState read
 * from tabState, all with the same weight. A tab is marked selected when its index equals the
 * pager's current page. Each tab gets a PagerScrollLambda of kind 1 carrying the view model as its
 * click handler, and a TabItemContent title that picks its color from the same pager state. When
 * the masked flags equal 2 and the composer is skipping, the whole strip is left out of the pass.
 */
package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import material.TabComposables;
import v9.PageViewUiState;
import v9.SylelinInfoListDialogViewUiState;
import app.viewmodel.SylelinDetailViewModel;

public final class PagerTabsContent implements Function2 {
    /**
     * Must hold a SylelinInfoListDialogViewUiState; the size of its pages list sets how many tabs
     * appear.
     */
    public final State tabState;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final SylelinDetailViewModel state;
    public final long activeColor;
    public final long inactiveColor;

    public PagerTabsContent(State mutableStateValue, PagerState pagerState, CoroutineScope coroutineScope, SylelinDetailViewModel sylelinDetailViewModel, long j10, long j11) {
        this.tabState = mutableStateValue;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
        this.state = sylelinDetailViewModel;
        this.activeColor = j10;
        this.inactiveColor = j11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composer = (Composer) composeScope;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        int i10 = 0;
        for (Object obj3 : ((SylelinInfoListDialogViewUiState) this.tabState.getValue()).pages) {
            // i11 is the next index and is written back at the end of the body, so i10 is each
            // tab's zero-based position.
            int i11 = i10 + 1;
            if (i10 < 0) {
                Tc.n_2.S();
                throw null;
            }
            PageViewUiState pageViewUiState = (PageViewUiState) obj3;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Every tab gets the same weight with fill true, so the pages share the row evenly,
            // e.g. four pages take a quarter each.
            float weight = ge.d_2.o(1.0F, Float.MAX_VALUE);
            Modifier tabModifier = new LayoutWeightElement(weight, true).then(androidx.compose.foundation.layout.c_2.a);
            boolean selected = this.pagerState.getCurrentPage() == i10;
            // Kind 1 makes the handler cast item to SylelinDetailViewModel, which is why state is
            // passed here.
            PagerScrollLambda onClick = new PagerScrollLambda(this.scope, this.pagerState, i10, this.state, 1);
            // A new TabItemContent is built on each pass, carrying the current index and both
            // colors.
            TabComposables.tab(selected, onClick, tabModifier, (Function2) ComposableLambdaKt.composableLambda(composeScope, 215547198, true, new TabItemContent(pageViewUiState, this.pagerState, i10, this.activeColor, this.inactiveColor)), composeScope,
                    0);
            i10 = i11;
        }
        return Unit.INSTANCE;
    }
}
