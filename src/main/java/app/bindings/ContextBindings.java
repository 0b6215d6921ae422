/*
 * Serves as a BindingSource holding a Context and a PremiumGiftApi, both set once by the
 * constructor and publicly readable.
 */
package app.bindings;

import android.content.Context;

import app.premium.api.PremiumGiftApi;

public final class ContextBindings implements BindingSource {
    public final Context context;
    public final PremiumGiftApi preferenceStore;

    public ContextBindings(Context context, PremiumGiftApi premiumGiftApi) {
        this.context = context;
        this.preferenceStore = premiumGiftApi;
    }
}
