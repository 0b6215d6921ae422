// Stand-in for the outside service Google Play Billing (its internals, under their minified names): a read-only map.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A map that can't be changed once made. */
public final class m_2 extends HashMap<Object, Object> {
    m_2(Map<?, ?> entries) {
        super(entries);
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    static m_2 of(Map<?, ?> entries) {
        return new m_2(Collections.unmodifiableMap(entries));
    }
}
