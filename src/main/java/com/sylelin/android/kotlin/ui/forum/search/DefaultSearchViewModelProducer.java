/*
 * Supplies a DefaultSearchViewModel when its lazy holder is first read. The ViewModelStore comes
 * from whatever ownerProducer returns, the creation extras from extrasProducer or else the
 * fragment's defaults, and the Koin scope from the fragment. All of these, with the qualifier and
 * parameters, go to a.a_2.A, whose result is returned.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.play_billing.y_2;

import id.k;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import id.v_2;
import kotlin.jvm.functions.Function0;

public final class DefaultSearchViewModelProducer extends Lambda implements Function0 {
    final Fragment owner;
    final Qualifier qualifier;
    final Function0 ownerProducer;
    final Function0 extrasProducer;
    final Function0 parameters;

    public DefaultSearchViewModelProducer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        // Arity 0 matches the no-argument invoke.
        super( 0 );

        this.owner = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    public final ViewModel invoke() {
        Fragment fragment = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 ownerProducer = this.ownerProducer;

        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;

        // ownerProducer must return a ViewModelStoreOwner or the cast throws; it is called on
        // every invoke and not cached here.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();

        CreationExtras creationExtras;
        // Defaults apply both when there is no extras producer and when it returns null;
        // DefaultSearchChildFragment passes null, so the defaults always apply there.
        if (extrasProducer == null || (creationExtras = (CreationExtras)extrasProducer.invoke()) == null) {
            creationExtras = fragment.getDefaultViewModelCreationExtras();
            k.e(creationExtras, "<get-defaultViewModelCreationExtras>(...)");
        }
        Scope koinScope = y_2.v(fragment);
        return a.a_2.A(
				v_2.a(DefaultSearchViewModel.class),
				viewModelStore,
				null,
				creationExtras,
				qualifier,
				koinScope,
				parameters
		);
    }
}
