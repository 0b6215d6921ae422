package app.ui.compose;

import D0.B_2;

import F0.x_2;

import Sc.z_2;

import U.V_2;
import U.c0_2;

import actions.ItemActions;

import app.clicks.CallbackDispatcher;

import composables.ListComposables;

import emoticon.EmoticonImageUiState;

import listing.ListItem;
import listing.ListUiState;

import java.util.ArrayList;
import java.util.List;

/**
 * Item-content lambda shared by three lists. kind picks the branch and fixes which types captured
 * and content must hold, so a mismatched pair fails with ClassCastException on the first call.
 */
public final class ItemContentLambda implements hd.g_2 {
    public final int kind;
    public final Object captured;
    public final Object content;

    public ItemContentLambda(int kind, Object captured, Object content) {
        this.kind = kind;
        this.captured = captured;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            // Kind 0: captured is a List of EmoticonImageUiState and content is the
            // CallbackDispatcher passed to each item.
            case 0:
                {
                    J.j_2 itemScope = (J.j_2) scope;
                    int index = ((Number) indexArg).intValue();
                    U.k composer = (U.k) composerArg;
                    // When bits 0x70 of changed are clear, 32 or 16 is merged in from the
                    // composer's answer for index. The skip test below uses that merged value, not
                    // the raw one.
                    int changed = ((Number) changedArg).intValue();
                    id.k.f(itemScope, "$this$items");
                    U.n_2 composerImpl;
                    // Skip when the index is unchanged and the composer allows skipping.
                    if ((((changed & 0x70) == 0 ? changed | (((U.n_2) composer).e(index) ? 32 : 16) : changed)
                            & 0x2d1) == 144 && (composerImpl = (U.n_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        // Box layout node wrapping the emoticon item.
                        g0.p_2 modifier = androidx.compose.foundation.layout.a_2.a();
                        B_2 measurePolicy = G.m_2.d(g0.c_2.t, false);
                        U.n_2 boxComposer = (U.n_2) composer;
                        int compositeKeyHash = boxComposer.P;
                        c0_2 localMap = boxComposer.m();
                        g0.p_2 materializedModifier = g0.a_2.c(composer, modifier);
                        F0.e_2.b.getClass();
                        x_2 factory = F0.d_2.b;
                        boxComposer.W();
                        if (boxComposer.O) {
                            boxComposer.l(factory);
                        } else {
                            boxComposer.g0();
                        }
                        U.b_2.m(composer, F0.d_2.e, measurePolicy);
                        U.b_2.m(composer, F0.d_2.d, localMap);
                        F0.c_2 setCompositeKeyHash = F0.d_2.f;
                        // The hash is written only when boxComposer.O is set or the stored value
                        // differs from compositeKeyHash.
                        if (boxComposer.O || !id.k.a(boxComposer.H(), compositeKeyHash)) {
                            A.j_2.r(compositeKeyHash, boxComposer, compositeKeyHash, setCompositeKeyHash);
                        }
                        U.b_2.m(composer, F0.d_2.c, materializedModifier);
                        // index must lie within captured's bounds, or List.get throws
                        // IndexOutOfBoundsException.
                        com.bumptech.glide.c_2.b(null, (EmoticonImageUiState) ((List) captured).get(index), null,
                                (CallbackDispatcher) content, composer, 0);
                        boxComposer.p(true);
                    }
                    // Every path returns z_2.a, whether the item was skipped or emitted.
                    return z_2.a;
                }
            // Kind 1: content is a state holder read on each call, so the row uses its current
            // ListUiState. captured is the ItemActions.
            case 1:
                {
                    I.d_2 itemScope = (I.d_2) scope;
                    int index = ((Number) indexArg).intValue();
                    U.k composer = (U.k) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    id.k.f(itemScope, "$this$items");
                    U.n_2 composerImpl;
                    if ((((changed & 0x70) == 0 ? changed | (((U.n_2) composer).e(index) ? 32 : 16) : changed)
                            & 0x2d1) == 144 && (composerImpl = (U.n_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        ListComposables.ListItemRow(null, (ListItem) ((ListUiState) ((V_2) content).getValue()).items.get(index),
                                (ItemActions) captured, composer, 0);
                    }
                    return z_2.a;
                }
            // Any other kind: captured is an ArrayList of ListItem and content is the ItemActions.
            default:
                {
                    I.d_2 itemScope = (I.d_2) scope;
                    int index = ((Number) indexArg).intValue();
                    U.k composer = (U.k) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    id.k.f(itemScope, "$this$items");
                    U.n_2 composerImpl;
                    if ((((changed & 0x70) == 0 ? changed | (((U.n_2) composer).e(index) ? 32 : 16) : changed)
                            & 0x2d1) == 144 && (composerImpl = (U.n_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        ListComposables.ListItemRow(null, (ListItem) ((ArrayList) captured).get(index), (ItemActions) content,
                                composer, 0);
                    }
                    return z_2.a;
                }
        }
    }
}
