/*
 * Draws one tab's title text from pack.getTab().title. The color is chosen on each composition:
 * activeColor when the pager's current page equals this tab's index, otherwise inactiveColor. When
 * the masked flags equal 2 and the composer is skipping, nothing is drawn in that pass.
 */
package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.TextComposables;
import v9.PageViewUiState;

public final class TabItemContent implements Function2 {
    public final PageViewUiState pack;
    public final PagerState pagerState;
    /**
     * This tab's position in the page list, compared with getCurrentPage() on each composition,
     * e.g. index 1 is active only while page 1 is current.
     */
    public final int index;
    public final long activeColor;
    public final long inactiveColor;

    public TabItemContent(PageViewUiState pageViewUiState, PagerState pagerState, int i10, long j10, long j11) {
        this.pack = pageViewUiState;
        this.pagerState = pagerState;
        this.index = i10;
        this.activeColor = j10;
        this.inactiveColor = j11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        // When skipToGroupEnd() runs, no title is emitted in this pass.
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composer = (Composer) composeScope;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
        long j10 = this.pagerState.getCurrentPage() == this.index ? this.activeColor : this.inactiveColor;
        // A pack whose getTab() returns null would fail here before any text is drawn.
        TextComposables.text(this.pack.getTab().title, fillElement, j10, 0L, null, null, null, 0L, null, TextComposables.textAlign(3), 0L, 0, false, 0, 0, null, null, composeScope, 48, 0, 130552);
        return Unit.INSTANCE;
    }
}
