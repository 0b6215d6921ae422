/*
 * Supplier that, when invoked, returns pagerState.getCurrentPage() boxed as an Integer for any
 * kind value, reading the page at call time rather than at construction.
 */
package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;

public final class PagerStateLambda implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerStateLambda(PagerState pagerState, int i10) {
        this.kind = i10;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.pagerState.getCurrentPage());
            default:
                return Integer.valueOf(this.pagerState.getCurrentPage());
        }
    }
}
