package yd;

import Fd.e_2;

/** Dispatchers as the app's code names it: a is the default dispatcher. */
public final class I_2 {
    public static final e_2 a = new e_2();

    private I_2() {
    }
}
