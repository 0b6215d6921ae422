package com.google.android.gms.internal.play_billing;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's setOf as the text watchers call it (nothing of Play Billing's). */
public final class SetFactory {
    private SetFactory() {
    }

    /** A read-only set of one element. */
    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }
}
