package Tc;

import app.util3.EmptyList;

/** Kotlin's empty list under its R8 name: t is the shared instance. */
public final class v_2 extends EmptyList {
    public static final v_2 t = new v_2();

    private v_2() {
    }
}
