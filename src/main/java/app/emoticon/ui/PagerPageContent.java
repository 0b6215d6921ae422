/*
 * Page content for a horizontal pager. For the page index it receives, it takes the matching tab
 * from state.tabs and shows an EmojiStickerDialog.EmoticonButton for that tab inside one layout
 * node. The node is opened with startReusableNode, then created or reused depending on
 * getInserting. It is given its measure policy, locals, key hash and modifier, and closed with
 * endNode only after the button is composed, so the button becomes that node's child.
 */
package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.common2.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.article.EventHandler;
import dialog.EmojiStickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import v9.SylelinInfoListReactionsTabViewUiState;
import v9.ReactionsPageViewUiState;

public final class PagerPageContent implements Function4 {
    /**
     * Its tabs list must have an entry for every page index the pager requests; otherwise get
     * throws.
     */
    public final ReactionsPageViewUiState state;
    public final boolean enabled;
    public final long packId;
    public final EventHandler scope;
    public final KFunction colors;

    public PagerPageContent(ReactionsPageViewUiState reactionsPageViewUiState, boolean z4, long j10, EventHandler eventHandler, KFunction colors) {
        this.state = reactionsPageViewUiState;
        this.enabled = z4;
        this.packId = j10;
        this.scope = eventHandler;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        // The page index from the pager is used directly as an index into state.tabs, e.g. page 0
        // shows tabs.get(0).
        int intValue = ((Number) obj2).intValue();
        Composer composeScope = (Composer) obj3;
        ((Number) obj4).intValue();
        // Throws if the PagerScope receiver is null.
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        ReactionsPageViewUiState reactionsPageViewUiState = this.state;
        SylelinInfoListReactionsTabViewUiState sylelinInfoListReactionsTabViewUiState = (SylelinInfoListReactionsTabViewUiState) reactionsPageViewUiState.tabs.get(intValue);
        Modifier fillElement = androidx.compose.foundation.layout.c_2.b;
        MeasurePolicy measurePolicy = G.m_2.d(Alignment.Companion.getTopStart(), false);
        Composer composer = (Composer) composeScope;
        // The key hash and locals are captured before startReusableNode and written into the node
        // afterwards.
        int key = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composeScope, fillElement);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // Exactly one of createNode(nodeFactory) and useNode() runs, chosen by getInserting().
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composeScope, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        Updater.set(composeScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Function2 updateBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The hash is set only when inserting or rememberedValue() differs from key.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), key)) {
            Updater.updateKeyHash(key, composer, key, updateBlock);
        }
        Updater.set(composeScope, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
        // The tab's hashId and emoticonUrl are passed straight through, so a tab without them
        // reaches EmoticonButton as is.
        String str = sylelinInfoListReactionsTabViewUiState.hashId;
        // No view model is passed and the flags are 0, unlike EmoticonDialogLambda, which supplies
        // both.
        EmojiStickerDialog.EmoticonButton(this.enabled, this.packId, str, sylelinInfoListReactionsTabViewUiState.emoticonUrl, null, this.scope, this.colors, composeScope, 0);
        // endNode() pairs with the startReusableNode() call above and runs once per page.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
