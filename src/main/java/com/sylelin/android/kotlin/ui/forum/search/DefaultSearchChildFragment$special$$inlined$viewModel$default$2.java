package com.sylelin.android.kotlin.ui.forum.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.play_billing.y_2;

import id.k;
import app.di2.l_2;
import app.di2.v_2;

/**
 * Resolves DefaultSearchViewModel. The ViewModelStore comes from ownerProducer, which can be a
 * different owner from the fragment.
 */
public final class DefaultSearchChildFragment$special$$inlined$viewModel$default$2 extends l_2 implements hd.a_2 {
    final Fragment owner;
    final He.a_2 qualifier;
    final hd.a_2 ownerProducer;
    final hd.a_2 extrasProducer;
    final hd.a_2 parameters;

    public DefaultSearchChildFragment$special$$inlined$viewModel$default$2(Fragment fragment, He.a_2 qualifier, hd.a_2 ownerProducer, hd.a_2 extrasProducer, hd.a_2 parameters) {
        super( 0 );

        this.owner = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    public final ViewModel invoke() {
        Fragment fragment = this.owner;
        He.a_2 qualifier = this.qualifier;
        hd.a_2 ownerProducer = this.ownerProducer;

        hd.a_2 extrasProducer = this.extrasProducer;
        hd.a_2 parameters = this.parameters;

        // ownerProducer must return a ViewModelStoreOwner, or this throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();

        T1.b_2 creationExtras;
        // Falls back to the fragment's default creation extras when there is no producer or the
        // producer returns null.
        if (extrasProducer == null || (creationExtras = (T1.b_2)extrasProducer.invoke()) == null) {
            creationExtras = fragment.getDefaultViewModelCreationExtras();
            k.e(creationExtras, "<get-defaultViewModelCreationExtras>(...)");
        }
        // The scope argument always comes from the fragment, even when the store belongs to
        // another owner.
        Je.a_2 koinScope = y_2.v(fragment);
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
