package Tc;

import kotlin.collections.AbstractList;

/** kotlin.collections.AbstractList under its R8 name: a read-only list that gives f() (its size) and get. */
public abstract class d_2 extends AbstractList {
    /** getSize */
    public abstract int f();

    @Override
    public int getSize() {
        return f();
    }
}
