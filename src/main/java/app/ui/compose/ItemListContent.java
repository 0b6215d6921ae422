/*
 * Draws one page tab in a lazy row for the page at the given index. The changed flags are
 * completed from the composer for the scope and the index, and the body is skipped only when the
 * caller's flags and the composer both allow it. When it runs, it emits one node whose click
 * launches a page scroll and stores the tab index. It then draws the page's tab, marked selected
 * when the pager's current page equals the index.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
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

import kotlin.Unit;

import com.sylelin.android.preferences.AccountTokenStore;

import emoticon.EmoticonPageUiState;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ItemListContent extends Lambda implements Function4 {

    /**
     * The page list that LazyRowContent read once and counted; index must stay within it, or get
     * throws.
     */
    public final List pages;
    public final CoroutineScope coroutineScope;
    public final AccountTokenStore preferences;
    public final PagerState pagerState;

    public ItemListContent(List pages, CoroutineScope coroutineScope, AccountTokenStore preferences, PagerState pagerState) {
        super(4);
        this.pages = pages;
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope itemScope = (LazyItemScope) p1;
        // Comes from the lazy row and selects both the page and the tab's click target.
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        int dirty;
        // The scope bits are filled from the composer only if the caller left them unset: 4 or 2,
        // from changed(itemScope).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index bits are filled the same way: 32 or 16, from changed(index).
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Example: with the caller's changed at 128 and neither value changed, dirty is 128|2|16 =
        // 146, so shouldRun is false and the body skips if getSkipping() is true. Without bit 128
        // from the caller, dirty & 0x93 never equals 146, so the body always runs.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        Composer composerImpl = (Composer) composer;
        if (shouldRun || !composerImpl.getSkipping()) {
            EmoticonPageUiState page = (EmoticonPageUiState) pages.get(index);
            composerImpl.startReplaceGroup(-361620616);
            Alignment center = Alignment.Companion.getCenter();
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.g();
            PagerState pagerState = this.pagerState;
            CoroutineScope coroutineScope = this.coroutineScope;
            AccountTokenStore preferences = this.preferences;
            // A new OnClickLaunch is built on every run, capturing this index, the coroutine
            // scope, the preferences and the pager state.
            Modifier clickable = androidx.compose.foundation.a_2.c(fillMaxWidth, new OnClickLaunch(coroutineScope, preferences, index, pagerState));
            MeasurePolicy measurePolicy = G.m_2.d(center, false);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The node is created while inserting and reused otherwise. Its measure policy,
            // locals, key hash and modifier are then set, in this order.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            Updater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only when inserting or when the remembered value differs.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                Updater.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // A tab shows as selected only when its index equals the pager state's current page.
            com.bumptech.glide.f_2.c(page.tab, pagerState.getCurrentPage() == index, composerImpl, 0);
            // endNode() pairs with the node opened by startReusableNode(), and the following
            // endReplaceGroup() pairs with startReplaceGroup() above. Keep them in this order.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
        } else {
            // Skipping leaves the previous node and tab in place without reading the page list.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
