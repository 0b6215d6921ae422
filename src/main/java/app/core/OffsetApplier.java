/*
 * Wraps one of several delegates, chosen by the constructor, and adapts calls made through the
 * three interfaces it implements. In the U.c_2 role it shifts indices by offset only while no e
 * call is open. In the View role it turns the top inset into height and top padding. In the A2.k
 * role it forwards animation queries and derives a duration from offset and nesting. Methods that
 * use delegate cast it to the type their role needs, so calling a method from another role throws
 * ClassCastException.
 */
package app.core;

import A.F_2;
import A.r0_2;
import A.t;
import A.z_2;

import A1.T0_2;

import android.view.View;
import kotlin.jvm.functions.Function2;

public final class OffsetApplier implements r0_2, U.c_2, A1.A_2 {
    public final Object delegate;
    public final int offset;
    /**
     * Counts open e calls in the index role, but serves as the base top padding in the view role
     * and as part of the duration in the animation role.
     */
    public int nesting;

    public OffsetApplier() {
        delegate = new OffsetApplier[256];
        offset = 0;
        nesting = 0;
    }

    @Override
    public Object a_4() {
        return ((U.c_2) delegate).a_4();
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void c(Function2 block, Object value) {
        block.invoke(a_4(), value);
    }

    @Override
    public void d(int index, Object instance) {
        // With offset 3, d(2, x) reaches the delegate as d(5, x) at nesting 0, but stays d(2, x)
        // once an e call has raised nesting.
        int shifted = index + (nesting == 0 ? offset : 0);
        ((U.c_2) delegate).d(shifted, instance);
    }

    @Override
    public void e(Object node) {
        nesting++;
        ((U.c_2) delegate).e(node);
    }

    @Override
    public void f() {
        // f does nothing unless the delegate's current value is a U.i_2.
        Object current = a_4();
        U.i_2 callback;
        if (current instanceof U.i_2) {
            callback = (U.i_2) current;
        } else {
            callback = null;
        }
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void g(int index, Object instance) {
        int shifted = index + (nesting == 0 ? offset : 0);
        ((U.c_2) delegate).g(shifted, instance);
    }

    @Override
    public T0_2 h(View view, T0_2 insets) {
        // With offset 48, nesting 0 and a top inset of 24, the view becomes 72 high with top
        // padding 24; a negative offset leaves the height alone.
        int top = insets.a.f(519).b;
        View padded = (View) this.delegate;
        int offset = this.offset;
        if (offset >= 0) {
            padded.getLayoutParams().height = offset + top;
            padded.setLayoutParams(padded.getLayoutParams());
        }
        padded.setPadding(padded.getPaddingLeft(), nesting + top, padded.getPaddingRight(), padded.getPaddingBottom());
        return insets;
    }

    @Override
    public void i(int from, int to, int count) {
        int shift;
        if (nesting == 0) {
            shift = this.offset;
        } else {
            shift = 0;
        }
        int shiftedFrom = from + shift;
        int shiftedTo = to + shift;
        ((U.c_2) delegate).i(shiftedFrom, shiftedTo, count);
    }

    @Override
    public void j(int index, int count) {
        int shifted = index + (nesting == 0 ? offset : 0);
        ((U.c_2) delegate).j(shifted, count);
    }

    @Override
    public t k(long playTimeNanos, t initialValue, t targetValue, t initialVelocity) {
        return ((A2.k) delegate).k(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public t l(t initialValue, t targetValue, t initialVelocity) {
        long duration = n(initialValue, targetValue, initialVelocity);
        return ((A2.k) delegate).k(duration, initialValue, targetValue, initialVelocity);
    }

    @Override
    public t m(long playTimeNanos, t initialValue, t targetValue, t initialVelocity) {
        return ((A2.k) delegate).m(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long n(t initialValue, t targetValue, t initialVelocity) {
        int nesting = this.nesting;
        // Offset and nesting are summed and scaled by a million, so 300 and 50 give 350,000,000
        // ns, and l passes this duration to k.
        return (this.offset + nesting) * 1000000L;
    }

    @Override
    public void o() {
        if (!(this.nesting > 0)) {
            // An o without a matching e is reported through U.o_2.c, and nesting is still
            // decremented afterwards.
            U.o_2.c("OffsetApplier up called with no corresponding down");
        }
        nesting--;
        ((U.c_2) delegate).o();
    }

    public OffsetApplier(int offset, int flags) {
        delegate = null;
        this.offset = offset;
        int masked = flags & 7;
        // The low three bits of flags become nesting, with zero mapped to 8, so flags 12 gives 4
        // and flags 8 gives 8.
        nesting = masked == 0 ? 8 : masked;
    }

    /**
     * nesting starts at 0 here, so offsets apply to index calls until the first e.
     */
    public OffsetApplier(U.c_2 delegate, int offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    public OffsetApplier(View delegate, int offset, int nesting) {
        this.offset = offset;
        this.delegate = delegate;
        this.nesting = nesting;
    }

    public OffsetApplier(int offset, int nesting, z_2 easing) {
        this.offset = offset;
        this.nesting = nesting;
        delegate = new A2.k(new F_2(offset, nesting, easing));
    }
}
