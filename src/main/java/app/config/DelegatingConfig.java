/*
 * Wraps an AdView and forwards config lookups to another DelegatingConfig held in an
 * AtomicReference that starts out empty. Until that reference is set, getValue returns the shared
 * fallback ResultCode, and isReady and isEnabled return false. Once it is set, the held instance
 * answers each call.
 */
package app.config;

import C1.DelayedCallback;

import I5.AdView;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingConfig {
    public final AdView config;
    public static final ResultCode fallback = new ResultCode();
    /**
     * Read on every call with get(), so a delegate set from another thread is seen by later
     * lookups without locking.
     */
    public final AtomicReference delegate = new AtomicReference(null);

    public DelegatingConfig(AdView adView) {
        this.config = adView;
        // This is passed to a DelayedCallback before the constructor returns.
        adView.a(new DelayedCallback(8, this));
    }

    public final ResultCode getValue(String key) {
        DelegatingConfig value = (DelegatingConfig) this.delegate.get();
        return value == null ? fallback : value.getValue(key);
    }

    public final boolean isReady() {
        DelegatingConfig value = (DelegatingConfig) this.delegate.get();
        return value != null && value.isReady();
    }

    public final boolean isEnabled(String str) {
        DelegatingConfig value = (DelegatingConfig) this.delegate.get();
        return value != null && value.isEnabled(str);
    }
}
