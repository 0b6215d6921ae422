/*
 * Draws the content of one pager page inside a single layout node. For each page it reads the
 * selector state. A custom page shown while the email is not confirmed gets a composable with a
 * DismissClickListener instead of its emoticons. Every other page shows its emoticon list with the
 * stored click dispatcher. The changed flags are ignored, so the page body never skips on its own.
 */
package app.ui.compose;

import androidx.compose.foundation.pager.PagerScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.common2.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.content.Context;


import app.clicks.CallbackDispatcher;

import emoticon.EmoticonPageUiState;
import emoticon.EmoticonSelectorUiState;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

public final class PagerContent implements Function4 {

    public final CallbackDispatcher onEmoticonClick;
    /**
     * Read afresh on each pass; the page index must be valid for its pages list.
     */
    public final MutableState state;
    public final Context context;

    public PagerContent(CallbackDispatcher onEmoticonClick, MutableState state, Context context) {
        this.onEmoticonClick = onEmoticonClick;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        PagerScope pagerScope = (PagerScope) p1;
        int page = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        Modifier fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        MeasurePolicy measurePolicy = G.m_2.d(Alignment.Companion.getTopStart(), false);
        Composer composerImpl = (Composer) composer;
        int compositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // The node is created while inserting and reused otherwise. It then receives its measure
        // policy, locals, key hash and modifier.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is rewritten only when inserting or when the remembered value differs.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            Updater.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
        State state = this.state;
        // The state is read separately for each condition, and both must hold for the gated
        // branch. A confirmed email or a non-custom page therefore falls through to the emoticon
        // list.
        if (((EmoticonPageUiState) ((EmoticonSelectorUiState) state.getValue()).pages.get(page)).isCustom && !((EmoticonSelectorUiState) state.getValue()).isEmailConfirmed) {
            // The two branches use different group keys, so switching a page between them replaces
            // the group's content instead of reusing its slots.
            composerImpl.startReplaceGroup(941699022);
            android.support.v4.media.session.a_2.c(null, new DismissClickListener(context, 0), composer, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(942035000);
            // The page is looked up again from a fresh state read, and 64 is passed as the
            // callee's changed flags.
            com.bumptech.glide.e_2.a(null, ((EmoticonPageUiState) ((EmoticonSelectorUiState) state.getValue()).pages.get(page)).emoticons, onEmoticonClick, composer, 64);
            composerImpl.endReplaceGroup();
        }
        // Closes the node opened by startReusableNode() above. It must come after the inner group closes on both
        // branches.
        composerImpl.endNode();
        return Unit.INSTANCE;
    }
}
