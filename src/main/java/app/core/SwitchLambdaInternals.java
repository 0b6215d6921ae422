/*
 * Bundles many unrelated zero-argument callbacks into one Function0. The constructor stores a kind
 * number and two untyped operands, and invoke switches on kind, casts the operands to the types
 * that branch expects and runs it. Most branches return Unit and report their work through side
 * effects on the operands, for example an ObjectRef the caller reads afterwards. Others return a
 * freshly built or looked-up object, or null in kind 19. Because the operands are plain Object, a
 * kind paired with the wrong operand types fails only when invoke runs, as a ClassCastException.
 */
package app.core;

import G0.K0_2;
import G0.M0_2;
import G0.R0_2;

import ad.Consumer;
import app.account2.EmoticonPackListViewModel;
import app.account2.KeywordSearchViewModel;
import app.account2.EmoticonPackSearchHistoryViewModel;
import app.account2.SearchResultViewModel;
import app.binding.ItemUserBinding;
import app.bookmark.list.BookmarkListViewModel;
import app.bookmark.timeline.BookmarkAdapter;
import app.clicks.PhoneNumberFragment;
import app.clicks.VerifyFragment;
import app.decoder.Config;
import app.delegate.LazyBinding;
import app.emoticon.EmoticonPackDialogFragment;
import app.emoticon.EmoticonPackHomeFragment;
import app.emoticon.EmoticonPackSearchHistoryFragment;
import app.emoticon.EmoticonPacksFragment;
import app.feed2.TimelineScreenViewModel;
import app.sylelin.reaction.ReactionViewModel;
import app.settings.ShortcutSettingsFragment;
import app.source.ShortcutSettingsViewModel;
import app.sync2.SharedStateViewModel;
import app.timeline2.MultiStepTask;
import app.timeline3.OwnerHolder;
import app.timeline3.TimelineFragment;
import app.timeline5.ActivityGetter;
import app.timeline5.FilterFragment;
import app.ui.compose.StateLifecycleObserver;
import app.util.HttpUtils;
import phonenumber.PhoneNumberViewModel;
import phonenumber.VerifyViewModel;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.gms.internal.play_billing.y_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The kinds of SwitchLambda that R8 merged in from Compose (layout nodes, measure passes, key and
 * motion input, anchors, selection, text, lazy layouts), a region-decoder factory (kind 23) and
 * others that no app code constructs, and kinds 4 (VerifyFragment) and 5 (LazyBinding), whose
 * classes the tree does not hold, which nothing constructs either. Kept verbatim; not built.
 */
public final class SwitchLambdaInternals extends Lambda implements Function0 {

    /**
     * Selects the branch of invoke. Any value without a case of its own, such as 3, 6 to 9, 21 or
     * anything above 24, falls to the default branch.
     */
    public final int kind;
    /**
     * Both operands are untyped and are cast again on every invoke. Each branch fixes which type
     * first and second must have, so construction never checks them.
     */
    public final Object first;
    public final Object second;

    /**
     * Arity 0 is passed to Lambda to match Function0, since invoke takes no arguments and
     * everything it needs comes from the stored operands.
     */
    public SwitchLambdaInternals(int kind, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // The Comparable cast only narrows the static type for accept. A second operand that
            // is not Comparable throws ClassCastException before the consumer is called.
            case 0: {
                ((Consumer) this.first).accept((Comparable) this.second);
                return Unit.INSTANCE;
            }
            case 1: {
                B.r_2 node = (B.r_2) this.first;
                app.compose.canvas.H_2 policy = node.K;
                F0.G_2 request = (F0.G_2) this.second;
                // The computed value goes into node.P instead of being returned, so callers must
                // read it from the node after invoke.
                node.P = policy.e(request.t.u.D(), request.getLayoutDirection(), request);
                return Unit.INSTANCE;
            }

            case 2:
                U.y_2 local = D0.G_2.a;
                Object resolved = F0.i_2.h((B.L_2) this.second, local);
                ((Ref.ObjectRef) this.first).element = resolved;
                return Unit.INSTANCE;

            case 4: {
                // The view-model store comes from the target held by the TaggedLambda, while the
                // creation extras and the scope come from the first operand. The two fragments may
                // be different objects.
                ViewModelStore store = ((VerifyFragment) ((TaggedLambda) this.second).target).getViewModelStore();
                VerifyFragment fragment = (VerifyFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Je.a_2 scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(VerifyViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 10: {
                F0.a0_2 nodes = ((F0.E_2) this.first).V;
                // The same bit 8 is tested on the head, on each child and on each delegate. If the
                // head lacks it, the whole chain is skipped and nothing is visited.
                if ((((g0.o_2) nodes.f).w & 8) != 0) {
                    for (g0.o_2 child = (F0.v0_2) nodes.e; child != null; child = child.x_3) {
                        if ((child.v & 8) != 0) {
                            g0.o_2 c = child;
                            W.e_2 stack = null;
                            // Depth-first walk without recursion. c is the node being handled, and
                            // stack holds delegates waiting their turn. The walk ends when c
                            // becomes null.
                            while (c != null) {
                                if (c instanceof F0.u0_2) {
                                    F0.u0_2 e = (F0.u0_2) c;
                                    // The holder is shared by every visited node. A new object
                                    // replaces it only when app.input.L() returns true, so
                                    // otherwise each node receives whatever the holder already
                                    // contains.
                                    boolean merging = app.input.L();
                                    Ref.ObjectRef holder = (Ref.ObjectRef) this.second;
                                    if (merging) {
                                        M0.i_2 semantics = new M0.i_2();
                                        holder.element = semantics;
                                        semantics.w = true;
                                    }
                                    if (app.input.N()) {
                                        ((M0.i_2) holder.element).v = true;
                                    }
                                    e.i((M0.i_2) holder.element);
                                } else if ((c.v & 8) != 0 && c instanceof F0.h_2) {
                                    // The first matching delegate is visited next; further matches wait on the stack.
                                    int matches = 0;
                                    // Counts the delegates that carry bit 8. With one match, c
                                    // simply moves to it. With a second match, c is pushed, then
                                    // cleared so it is not pushed again, and every later match is
                                    // pushed as well.
                                    for (g0.o_2 d = ((F0.h_2) c).I; d != null; d = d.y) {
                                        if ((d.v & 8) != 0) {
                                            matches++;
                                            if (matches == 1) {
                                                c = d;
                                            } else {
                                                // The stack is allocated lazily, with room for 16,
                                                // and only once a node has two or more matching
                                                // delegates.
                                                if (stack == null) stack = new W.e_2(new g0.o_2[16]);
                                                if (c != null) { stack.b(c); c = null; }
                                                stack.b(d);
                                            }
                                        }
                                    }
                                    // With exactly one match, c already points at that delegate,
                                    // so the loop goes on without taking anything from the stack.
                                    if (matches == 1) continue;
                                }
                                // With zero or several matches, the next node comes from
                                // F0.i_2.e(stack). When that yields null, the inner walk ends and
                                // the next child in the chain is visited.
                                c = F0.i_2.e(stack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Function1 placement = (Function1) ((F0.r0_2) this.first).t.e();
                if (placement != null) {
                    F0.M_2 pass = (F0.M_2) this.second;
                    // getClass() throws NullPointerException when pass is null, so a null second
                    // operand fails before the wrapper is built.
                    pass.getClass();
                    // Nothing runs when e() yields null, and the branch still returns Unit.
                    placement.invoke(new F0.L_2(pass));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                F0.S_2 measureController = (F0.S_2) this.first;
                F0.I_2 measureBlocks = measureController.y;
                measureBlocks.h = 0;

                W.e_2 children = measureBlocks.a.x();
                Object[] array = children.t;
                int count = children.v;

                for (int i = 0; i < count; i++) {
                    F0.S_2 measureController2 = ((F0.E_2) array[i]).W.q;
                    Intrinsics.checkNotNull(measureController2);
                    // Before the pass, each child's B is copied into A and B is set to
                    // Integer.MAX_VALUE as a marker. If owner.W().d() never reassigns B, the later
                    // check sees the difference. Example: A=3, B=MAX after this step leads to
                    // N(true); B set to 5 during the pass means no call.
                    measureController2.A = measureController2.B;
                    measureController2.B = Integer.MAX_VALUE;
                    if (measureController2.C == F0.C_2.InLayoutBlock) {
                        measureController2.C = F0.C_2.NotUsed;
                    }
                }

                F0.I_2 measureBlocks2 = measureController.y;
                F0.E_2 root = measureBlocks2.a;
                W.e_2 children2 = root.x();
                Object[] array2 = children2.t;
                count = children2.v;

                for (int i = 0; i < count; i++) {
                    F0.S_2 measureController3 = ((F0.E_2) array2[i]).W.q;
                    Intrinsics.checkNotNull(measureController3);
                    // Each child's K.d is cleared before the pass. The final loop then copies
                    // whatever the pass left in K.d into K.e.
                    measureController3.K.d = false;
                }

                F0.M_2 lookaheadDelegate = measureController.j().e0;
                if (lookaheadDelegate != null) {
                    // The root's A_3 flag is copied onto every node listed by root.n() that has a
                    // non-null m0(). The flags are reset to false after owner.W().d(), so the
                    // copied value holds only for the duration of that call.
                    boolean isActive = lookaheadDelegate.A_3;
                    W.b_2 allNodes = (W.b_2) root.n();
                    int size = allNodes.t.v;
                    for (int i = 0; i < size; i++) {
                        F0.E_2 layoutNode = (F0.E_2) allNodes.get(i);
                        F0.M_2 lookaheadPass2 = ((F0.h0_2) layoutNode.V.d).m0();
                        if (lookaheadPass2 != null) {
                            lookaheadPass2.A_3 = isActive;
                        }
                    }
                }

                F0.o_2 owner = (F0.o_2) this.second;
                owner.W().d();
                // e0 is read again here rather than reusing the earlier local, so the reset
                // depends on its value after the pass.
                if (measureController.j().e0 != null) {
                    W.b_2 list = (W.b_2) root.n();
                    int count2 = list.t.v;
                    for (int i = 0; i < count2; i++) {
                        F0.E_2 node = (F0.E_2) list.get(i);
                        F0.M_2 lookaheadPass3 = ((F0.h0_2) node.V.d).m0();
                        if (lookaheadPass3 != null) {
                            lookaheadPass3.A_3 = false;
                        }
                    }
                }

                W.e_2 children3 = root.x();
                Object[] array3 = children3.t;
                int count3 = children3.v;
                for (int i = 0; i < count3; i++) {
                    F0.S_2 measureController4 = ((F0.E_2) array3[i]).W.q;
                    Intrinsics.checkNotNull(measureController4);
                    int previousValue = measureController4.A;
                    int currentValue = measureController4.B;
                    // Both conditions are needed. A child whose B was already Integer.MAX_VALUE
                    // before the pass has A equal to B and is skipped.
                    if (previousValue != currentValue && currentValue == Integer.MAX_VALUE) {
                        measureController4.N(true);
                    }
                }

                W.e_2 children4 = root.x();
                Object[] array4 = children4.t;
                int count4 = children4.v;
                for (int i = 0; i < count4; i++) {
                    F0.S_2 measureController5 = ((F0.E_2) array4[i]).W.q;
                    Intrinsics.checkNotNull(measureController5);
                    F0.F_2 alignmentLines = measureController5.K;
                    alignmentLines.e = alignmentLines.d;
                }

                return Unit.INSTANCE;
            }
            case 13:
                G0.w_2 nodeOwner = (G0.w_2) this.first;
                KeyEvent keyEvent = (KeyEvent) this.second;
                return G0.w_2.b(nodeOwner, keyEvent);

            case 14: {
                return G0.w_2.a((G0.w_2) this.first, (MotionEvent) this.second);
            }
            case 15: {
                K0_2 anchor = (K0_2) this.first;
                M0.g_2 xProvider = anchor.x;
                M0.g_2 yProvider = anchor.y;
                Float lastX = anchor.v;
                Float lastY = anchor.w;
                // Each delta stays 0 when its provider or its stored last value is null. So the
                // first call after the anchor is set up never triggers the update below, and only
                // records the values.
                float deltaX = 0.0f;
                if (xProvider != null && lastX != null) {
                    float cur = ((Number) ((Function0) xProvider.a).invoke()).floatValue();
                    deltaX = cur - lastX;
                }
                float deltaY = 0.0f;
                if (yProvider != null && lastY != null) {
                    float cur = ((Number) ((Function0) yProvider.a).invoke()).floatValue();
                    deltaY = cur - lastY;
                }
                // Example: stored lastX 10.0 and a provider now yielding 12.0 give deltaX 2.0, so
                // the bounds are refreshed and the providers registered again for the node.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int scopeId = anchor.t;
                    G0.D_2 host = (G0.D_2) this.second;
                    int nodeId = host.z(scopeId);

                    M0_2 first = (M0_2) host.s().b(host.n);
                    if (first != null) {
                        // An IllegalStateException from computing or setting the bounds of one
                        // entry is swallowed, so the other entry and the invalidate call still
                        // run.
                        try {
                            B1.i_2 info = host.p;
                            if (info != null) {
                                Rect bounds = host.k(first);
                                info.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {}
                    }
                    M0_2 second = (M0_2) host.s().b(host.o);
                    if (second != null) {
                        try {
                            B1.i_2 info = host.q;
                            if (info != null) {
                                Rect bounds = host.k(second);
                                info.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {}
                    }
                    host.d.invalidate();

                    // Providers are stored under nodeId only when the entry, its config and its
                    // layout node all exist, and host.v then receives that node.
                    M0_2 entry = (M0_2) host.s().b(nodeId);
                    if (entry != null) {
                        M0.l_2 config = entry.a;
                        if (config != null) {
                            F0.E_2 layoutNode = config.c;
                            if (layoutNode != null) {
                                if (xProvider != null) {
                                    host.s.h(nodeId, xProvider);
                                }
                                if (yProvider != null) {
                                    host.t.h(nodeId, yProvider);
                                }
                                host.v(layoutNode);
                            }
                        }
                    }
                }
                // The stored values are refreshed on every call, whether or not anything moved.
                // They come from a fresh invoke of each provider, not from the values used for the
                // deltas.
                if (xProvider != null) {
                    anchor.v = (Float) ((Function0) xProvider.a).invoke();
                }
                if (yProvider != null) {
                    anchor.w = (Float) ((Function0) yProvider.a).invoke();
                }
                return Unit.INSTANCE;
            }
            case 16:
                ((G0.a_2) this.first).removeOnAttachStateChangeListener((R0_2) this.second);
                return Unit.INSTANCE;

            case 17:
                StateLifecycleObserver observer = (StateLifecycleObserver) this.second;
                ((androidx.lifecycle.t) this.first).b(observer);
                return Unit.INSTANCE;

            case 18: {
                // getValue is read on each invoke, so every call builds a new flow and a new
                // result object from the current value and snapshot.
                J.h_2 value = (J.h_2) ((U.B_2) this.first).getValue();
                J.w_2 renderer = (J.w_2) this.second;
                nd.d_2 snapshot = (nd.d_2) renderer.d.f.getValue();
                Bb.f_2 flow = new Bb.f_2(snapshot, value);
                return new J.i_2(renderer, value, flow);
            }

            case 19: {
                m0.c_2 bounds;
                Function0 selectionRegionProvider = (Function0) this.first;
                // The second operand is used only when the provider is absent or returns null. The
                // result is null when o0().G_3 is false.
                if (selectionRegionProvider == null ||
                        (bounds = (m0.c_2) selectionRegionProvider.invoke()) == null) {
                    F0.h0_2 coord = (F0.h0_2) this.second;
                    if (!coord.o0().G_3) {
                        coord = null;
                    }
                    bounds = coord != null
                            ? HttpUtils.combineRect(0L, com.bumptech.glide.f_2.H(coord.v))
                            : null;
                }
                return bounds;
            }
            case 20:
                // Builds a new object on every invoke, placing Tc.w_2.t between the two operands.
                return new K.W_2((d0.i_2) this.first, Tc.w_2.t, (d0.g_2) this.second);

            case 22: {
                L.u_2 e = (L.u_2) ((U.B_2) this.first).getValue();
                L.J_2 source = (L.J_2) this.second;
                nd.d_2 snapshot = (nd.d_2) ((K.C_2) source.d.y).getValue();
                return new L.v_2(source, e, new Bb.f_2(snapshot, e));
            }
            case 23: {
                Config block = (Config) this.second;
                // The factory is called with the Config's context, and its result is cast to
                // BitmapRegionDecoder, so a factory returning another type fails here.
                return (BitmapRegionDecoder) ((Function1) (Lambda) this.first)
                        .invoke(block.context);
            }
            case 24: {
                x.H_2 set = (x.H_2) this.first;
                Object[] keys = set.b;
                long[] metadata = set.a;
                // Each long holds one metadata byte per slot for eight slots. If the array has
                // fewer than two entries, last is negative and no slot is visited.
                int last = metadata.length - 2;
                if (last >= 0) {
                    int i = 0;
                    while (true) {
                        long e = metadata[i];
                        // Skip metadata groups without any occupied slot; a byte below 0x80 marks a full slot.
                        if ((~e << 7 & e & 0x8080808080808080L) != -9187201950435737472L) {
                            // j is 8 for every group before last and 7 for the group at last.
                            // Example: i=0, last=2 gives ~(-2)=1 and 1>>>31=0, so j=8; i=2 gives
                            // ~0=-1, so j=7.
                            int j = 8 - (~(i - last) >>> 31);
                            for (int k = 0; k < j; k++) {
                                if ((255 & e) < 128L) {
                                    // Slot k of group i maps to keys index i*8+k, for example
                                    // group 2, byte 3 maps to index 19. The shift by 8 moves the
                                    // next slot's byte into the low position.
                                    Object element = keys[(i << 3) + k];
                                    ((U.t) this.second).z(element);
                                }
                                e >>= 8;
                            }
                            // A partial group is only ever the one at last, so finishing it ends
                            // the scan. The i == last check covers the case where that group was
                            // skipped.
                            if (j != 8) {
                                break;
                            }
                        }
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LazyBinding holder = (LazyBinding) this.first;
                // The binding is created only once. Later invokes find cached set and do nothing,
                // even with a different container.
                if (holder.cached == null) {
                    ItemUserBinding container = (ItemUserBinding) this.second;
                    holder.cached = holder.create(container);
                }
                return Unit.INSTANCE;
            }
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((ActivityGetter) this.second).invoke();
                ViewModelStore store = owner.getViewModelStore();
                // Extras come from the owner only when it is an e.l_2. Otherwise the fragment's
                // default extras are used, while the store always comes from the owner the
                // ActivityGetter returns.
                CreationExtras extras = owner instanceof e.l_2
                        ? ((e.l_2) owner).getDefaultViewModelCreationExtras() : null;
                Fragment fragment = (FilterFragment) this.first;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Je.a_2 scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(SharedStateViewModel.class),
                        store, null, extras, null, scope, null);
            }
        }
    }

    /**
     * Fixes kind 23. The factory is kept as first and the Config as second, matching the casts in
     * that branch of invoke.
     */
    public SwitchLambdaInternals(Function1 factory, Config config) {
        super(0);
        this.kind = 23;
        this.first = (Lambda) factory;
        this.second = config;
    }
}
