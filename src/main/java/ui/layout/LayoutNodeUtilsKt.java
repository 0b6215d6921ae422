/*
 * Reads a node's owner from its F field and throws the exception built by n2_2.n when it is null.
 * The class also holds one shared default value.
 */
package ui.layout;

import F0.E_2;
import F0.n0_2;

import com.google.android.gms.internal.measurement.n2_2;

public abstract class LayoutNodeUtilsKt {

    public static final a1.d_2 defaultProperties = com.bumptech.glide.c_2.a();

    public static final n0_2 requireOwner(E_2 node) {
        G0.w_2 owner = node.F;
        if (owner == null) {
            throw n2_2.n("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
