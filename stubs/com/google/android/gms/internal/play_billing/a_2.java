// Stand-in for the outside service Google Play Billing (its internals, under their minified names): the billing response codes, by name.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;
import java.util.Map;

/** A billing response code. */
public enum a_2 {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    EXPIRED_OFFER_TOKEN(11),
    NETWORK_ERROR(12);

    /** The codes by their number. */
    public static final m_2 v;

    static {
        Map<Integer, a_2> byCode = new HashMap<>();
        for (a_2 code : values()) {
            byCode.put(code.code, code);
        }
        v = m_2.of(byCode);
    }

    public final int code;

    a_2(int code) {
        this.code = code;
    }
}
