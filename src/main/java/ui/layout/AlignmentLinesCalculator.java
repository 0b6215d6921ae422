/*
 * Tracks a cache of alignment lines for one owner and whether the cache needs rebuilding.
 * collectAlignmentLines clears the cache, visits children, then adds the lines of the owner's j()
 * coordinator. updateAlignmentLine carries a child's line position up through coordinators and
 * merges it into the same cache. kind chooses, in every lookup, between reading a coordinator
 * directly and reading its lookahead delegate. The pending flags decide which requests
 * requestUpdate sends upward, and they decide which ancestor updateParent records.
 */
package ui.layout;

import F0.M_2;
import F0.N_2;
import F0.a_2;
import F0.h0_2;
import F0.m0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentLinesCalculator {

    public boolean measurePending;

    /**
     * hasPendingChanges does not count this flag. It only makes requestUpdate ask the parent for
     * layout when measurePending is false.
     */
    public boolean forceRequestLayout;

    public boolean relayoutPending;

    public boolean redrawPending;

    public boolean remeasurePending;

    /**
     * Written only by updateParent. isAttached refreshes it and reports whether it is non-null.
     */
    public a_2 parentCalculator;

    /**
     * 0 reads lines from the coordinator itself, any other value from its lookahead delegate.
     */
    public final int kind;

    /**
     * Stored as D0.I_2 but cast to a_2 for every parent, child and coordinator query.
     */
    public final D0.I_2 owner;

    /**
     * True from construction and after each requestUpdate. Only collectAlignmentLines sets it
     * false.
     */
    public boolean dirty;

    /**
     * Maps each line to an integer position. It is rebuilt by collectAlignmentLines and extended
     * by updateAlignmentLine.
     */
    public final HashMap lastResults;

    public AlignmentLinesCalculator(a_2 owner, int kind) {
        this.kind = kind;
        this.owner = (D0.I_2) owner;
        this.dirty = true;
        this.lastResults = new HashMap();
    }

    public final Map alignmentLines(h0_2 coordinator) {
        switch (this.kind) {
            case 0:
                return coordinator.W().c();
            default:
                N_2 lookaheadDelegate = coordinator.m0();
                // For any kind other than 0 the lookahead delegate must exist, and this check
                // throws when m0() returns null.
                Intrinsics.checkNotNull(lookaheadDelegate);
                return lookaheadDelegate.W().c();
        }
    }

    public final int alignmentLineOf(h0_2 coordinator, D0.l_2 line) {
        switch (this.kind) {
            case 0:
                return coordinator.D(line);
            default:
                M_2 lookaheadDelegate = coordinator.m0();
                Intrinsics.checkNotNull(lookaheadDelegate);
                return lookaheadDelegate.D(line);
        }
    }

    public final boolean hasPendingChanges() {
        return this.measurePending || this.relayoutPending || this.redrawPending || this.remeasurePending;
    }

    public final boolean isAttached() {
        updateParent();
        return this.parentCalculator != null;
    }

    public final void requestUpdate() {
        this.dirty = true;
        D0.I_2 node = this.owner;
        // Without a parent only the dirty flag changes.
        a_2 parent = ((a_2) node).k();
        if (parent == null) {
            return;
        }
        // measurePending takes priority over relayoutPending and forceRequestLayout for the parent
        // request.
        if (this.measurePending) {
            parent.C();
        } else if (this.relayoutPending || this.forceRequestLayout) {
            parent.requestLayout();
        }
        if (this.redrawPending) {
            ((a_2) node).C();
        }
        if (this.remeasurePending) {
            ((a_2) node).requestLayout();
        }
        // The parent's calculator repeats the same steps, so the dirty mark climbs until a node
        // has no parent.
        parent.c().requestUpdate();
    }

    /**
     * Rebuilds the cached lines from the children and the owner's inner coordinator.
     */
    public final void collectAlignmentLines() {
        HashMap results = this.lastResults;
        // Clearing first removes lines that no child reports any longer.
        results.clear();
        A.m0_2 childVisitor = new A.m0_2(7, this);
        D0.I_2 node = this.owner;
        ((a_2) node).s(childVisitor);
        // Children are visited before this putAll, so the owner's coordinator values replace any
        // value a child stored for the same line.
        results.putAll(alignmentLines(((a_2) node).j()));
        this.dirty = false;
    }

    /**
     * Picks the node whose calculator currently has pending changes: the owner itself, the parent's
     * choice, or the choice of the previous one's parent.
     */
    public final void updateParent() {
        // Pending changes of its own make the owner itself the choice.
        boolean pending = hasPendingChanges();
        Object candidate = this.owner;
        if (!pending) {
            a_2 parent = ((a_2) candidate).k();
            if (parent == null) {
                return;
            }
            a_2 parentChoice = parent.c().parentCalculator;
            candidate = parentChoice;
            if (candidate == null || !parentChoice.c().hasPendingChanges()) {
                a_2 previous = this.parentCalculator;
                // With no previous choice, or one that still has pending changes, the field keeps
                // its value.
                if (previous == null || previous.c().hasPendingChanges()) {
                    return;
                }
                a_2 previousParent = previous.k();
                if (previousParent != null) {
                    AlignmentLinesCalculator calculator = previousParent.c();
                    if (calculator != null) {
                        // The previous choice's parent refreshes its own choice first. That fresh
                        // choice, or null, then becomes this one.
                        calculator.updateParent();
                    }
                }
                a_2 previousParentAgain = previous.k();
                if (previousParentAgain != null) {
                    AlignmentLinesCalculator calculator = previousParentAgain.c();
                    if (calculator != null) {
                        candidate = calculator.parentCalculator;
                    } else {
                        candidate = null;
                    }
                } else {
                    candidate = null;
                }
            }
        }
        this.parentCalculator = (a_2) candidate;
    }

    /**
     * Moves the line's position up through the coordinators until the owner's inner coordinator is
     * reached, then stores it, merged with any value already cached for that line.
     */
    public static final void updateAlignmentLine(AlignmentLinesCalculator calculator, D0.l_2 line, int position, h0_2 coordinator) {
        // The position is copied into both 32-bit halves as float bits. For example, 12 becomes
        // the pair (12f, 12f).
        float start = position;
        long highBits = Float.floatToRawIntBits(start);
        int lowBits = Float.floatToRawIntBits(start);
        while (true) {
            long packedPosition = highBits << 32 | lowBits & 0xffffffffL;
            while (true) {
                switch (calculator.kind) {
                    case 0:
                        {
                            m0_2 layer = coordinator.Y;
                            if (layer != null) {
                                // kind 0 passes the pair through the coordinator's layer when one
                                // is set, then through d_2.v with P.
                                packedPosition = layer.h(false, packedPosition);
                            }
                            packedPosition = com.bumptech.glide.d_2.v(packedPosition, coordinator.P);
                            break;
                        }
                    default:
                        {
                            N_2 lookaheadDelegate = coordinator.m0();
                            Intrinsics.checkNotNull(lookaheadDelegate);
                            long lookaheadPosition = lookaheadDelegate.F;
                            // F holds two int halves. Each half is turned into float bits so it
                            // matches the packed float pair.
                            packedPosition = m0.b_2.g((long) Float.floatToRawIntBits((int) (lookaheadPosition >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (lookaheadPosition & 0xffffffffL)) & 0xffffffffL, packedPosition);
                            break;
                        }
                }
                coordinator = coordinator.G;
                // The G chain must reach the owner's j() coordinator before it runs out, or this
                // check throws.
                Intrinsics.checkNotNull(coordinator);
                if (!coordinator.equals(((a_2) calculator.owner).j())) {
                    // A coordinator that reports the line itself restarts the walk from its own
                    // value. Otherwise the current pair keeps moving up.
                    if (calculator.alignmentLines(coordinator).containsKey(line)) {
                        float linePosition = calculator.alignmentLineOf(coordinator, line);
                        highBits = Float.floatToRawIntBits(linePosition);
                        lowBits = Float.floatToRawIntBits(linePosition);
                        break;
                    }
                    continue;
                }
                // A D0.l_2 line reads the low half and rounds it to the nearest int; for example,
                // 12.5f becomes 13.
                int roundedPosition = Math.round(line instanceof D0.l_2 ? Float.intBitsToFloat((int) (packedPosition & 0xffffffffL))
                        : Float.intBitsToFloat((int) (packedPosition >> 32)));
                HashMap results = calculator.lastResults;
                if (results.containsKey(line)) {
                    int previousValue = ((Number) Tc.B_2.e0(line, results)).intValue();
                    D0.l_2 defaultLine = D0.c_2.a;
                    // A cached value is merged with the new one by the Function2 the line holds.
                    // If it returned the larger value, cached 10 and new 13 would store 13.
                    roundedPosition = ((Number) ((Function2) line.a).invoke(previousValue, roundedPosition)).intValue();
                }
                results.put(line, roundedPosition);
                return;
            }
        }
    }
}
