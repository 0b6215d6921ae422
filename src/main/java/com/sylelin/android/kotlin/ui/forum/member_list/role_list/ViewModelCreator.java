/*
 * Resolves RoleListViewModel through Koin on invocation and places it in the ViewModelStore of the
 * owner returned by ownerProducer. With FragmentOwnerProvider that store is the fragment's own, so
 * the model is tied to the fragment rather than the activity. Unlike ActivityViewModelCreator, it
 * has no activity fallback when choosing creation extras.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import app.di2.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.GetViewModelKt;

import com.google.android.gms.internal.play_billing.y_2;

public final class ViewModelCreator extends Lambda<Object> implements Function0<Object> {
    final Function0 extrasProducer;
    final Function0 ownerProducer;
    final Function0 parameters;
    final Fragment owner;
    final Qualifier qualifier;

    public ViewModelCreator(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.owner = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Function0 extrasProducer = this.extrasProducer;
        // An extras producer that is absent or returns null leads straight to the fragment's
        // default extras; RoleListFragment passes no producer, so the defaults are always used
        // there.
        CreationExtras creationExtras2 = extrasProducer != null ? (CreationExtras) extrasProducer.invoke() : null;
        if (creationExtras2 == null) {
            creationExtras2 = fragment.getDefaultViewModelCreationExtras();
        }
        Scope koinScope = y_2.v(fragment);
        // parameters is the producer the fragment passed in, and it reaches Koin along with the
        // qualifier and a null key.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RoleListViewModel.class), viewModelStore, null, creationExtras2, qualifier, koinScope, parameters);
    }
}
