package app.emoticon.ui;

import androidx.compose.foundation.layout.FillElement;
import app.article.EventHandler;
import dialog.EmojiStickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import v9.SylelinInfoListReactionsTabViewUiState;
import v9.ReactionsPageViewUiState;

/**
 * Pager page body. It shows one emoticon button for the tab at the given page index, inside a node
 * that fills the page.
 */
public final class PagerPageContent implements Function4 {
    public final ReactionsPageViewUiState state;
    public final boolean enabled;
    public final long packId;
    public final EventHandler scope;
    public final B.c_2 colors;

    public PagerPageContent(ReactionsPageViewUiState reactionsPageViewUiState, boolean z4, long j10, EventHandler eventHandler, B.c_2 colors) {
        this.state = reactionsPageViewUiState;
        this.enabled = z4;
        this.packId = j10;
        this.scope = eventHandler;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        L.z_2 pagerScope = (L.z_2) obj;
        int intValue = ((Number) obj2).intValue();
        U.k composeScope = (U.k) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        ReactionsPageViewUiState reactionsPageViewUiState = this.state;
        // tabs.get throws if the page index reaches tabs.size(), so the pager's page count must
        // not exceed the tab count.
        SylelinInfoListReactionsTabViewUiState sylelinInfoListReactionsTabViewUiState = (SylelinInfoListReactionsTabViewUiState) reactionsPageViewUiState.tabs.get(intValue);
        FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
        D0.B_2 measurePolicy = G.m_2.d(g0.c_2.t, false);
        U.n_2 composer = (U.n_2) composeScope;
        int key = composer.P;
        U.c0_2 localMap = composer.m();
        g0.p_2 materializedModifier = g0.a_2.c(composeScope, fillElement);
        F0.e_2.b.getClass();
        F0.x_2 nodeFactory = F0.d_2.b;
        composer.W();
        // Exactly one of l(nodeFactory) and g0() runs, chosen by composer.O.
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        U.b_2.m(composeScope, F0.d_2.e, measurePolicy);
        U.b_2.m(composeScope, F0.d_2.d, localMap);
        F0.c_2 updateBlock = F0.d_2.f;
        // r runs only when O holds or H() differs from key.
        if (composer.O || !Intrinsics.areEqual(composer.H(), key)) {
            A.j_2.r(key, composer, key, updateBlock);
        }
        U.b_2.m(composeScope, F0.d_2.c, materializedModifier);
        String str = sylelinInfoListReactionsTabViewUiState.hashId;
        // Passes null for the view model and 0 as flags, whereas EmoticonDialogLambda forwards
        // both.
        EmojiStickerDialog.EmoticonButton(this.enabled, this.packId, str, sylelinInfoListReactionsTabViewUiState.emoticonUrl, null, this.scope, this.colors, composeScope, 0);
        // p(true) pairs with the W() call above and runs once per page.
        composer.p(true);
        return Unit.INSTANCE;
    }
}
