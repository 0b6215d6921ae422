/*
 * Resolves the ActivityViewModel through Koin when invoked and keeps it in the ViewModelStore of
 * whatever owner ownerProducer returns. The instance therefore lives as long as that owner, not as
 * long as the fragment. Creation extras, qualifier, parameters and the Scope handed to
 * resolveViewModel are gathered fresh on each call, and the class holds no mutable state of its
 * own.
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
import androidx.activity.ComponentActivity;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.GetViewModelKt;

import com.google.android.gms.internal.play_billing.y_2;

import forum.ActivityViewModel;

public final class ActivityViewModelCreator extends Lambda<Object> implements Function0<Object> {
    final Function0 extrasProducer;
    final Function0 ownerProducer;
    final Function0 parameters;
    final Fragment owner;
    final Qualifier qualifier;

    public ActivityViewModelCreator(Fragment owner, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity extrasOwner;
        Fragment fragment = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Function0 extrasProducer = this.extrasProducer;
        // Extras are chosen in three steps. The producer's result is used if a producer was given
        // and it returned non-null. Otherwise the store owner's defaults are used when the owner
        // is a ComponentActivity, and failing that the fragment's own defaults. With
        // ActivityViewModelProvider as owner and no producer, as RoleListFragment sets it up, the
        // activity's default extras are the ones used.
        CreationExtras creationExtras2 = extrasProducer != null ? (CreationExtras) extrasProducer.invoke() : null;
        if (creationExtras2 == null) {
            if (storeOwner instanceof ComponentActivity) {
                extrasOwner = (ComponentActivity) storeOwner;
            } else {
                extrasOwner = null;
            }
            if (extrasOwner != null) {
                creationExtras2 = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
                creationExtras2 = null;
            }
            if (creationExtras2 == null) {
                creationExtras2 = fragment.getDefaultViewModelCreationExtras();
            }
        }
        Scope koinScope = y_2.v(fragment);
        // The key argument is null, and the qualifier and parameters are forwarded as given; both
        // may be null, and RoleListFragment passes null for each.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ActivityViewModel.class), viewModelStore, null, creationExtras2, qualifier, koinScope, parameters);
    }
}
