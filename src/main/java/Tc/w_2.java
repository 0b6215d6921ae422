package Tc;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** Kotlin's empty map under its R8 name: t is the shared, read-only instance. */
public final class w_2 extends AbstractMap implements Serializable {
    public static final w_2 t = new w_2();

    private w_2() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
