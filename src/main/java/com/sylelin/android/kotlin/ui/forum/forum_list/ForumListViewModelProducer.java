/*
 * Resolves ForumListViewModel the first time the fragment's lazy delegate is read. invoke takes
 * the ViewModelStore from the owner producer, takes creation extras from the extras producer or
 * falls back to the fragment's defaults, and passes these, the qualifier, the Scope obtained for
 * the fragment and the parameter producer to Koin's resolveViewModel. The instance is kept in the
 * owner's ViewModelStore, so later resolutions for the same owner return the same view model.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.internal.play_billing.y_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di2.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ForumListViewModelProducer extends Lambda implements Function0 {
    final Fragment owner;
    final Qualifier $qualifier;
    final Function0 $ownerProducer;
    final Function0 $extrasProducer;
    final Function0 $parameters;

    public ForumListViewModelProducer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer,
            Function0 extrasProducer, Function0 parameters) {
        super(0);
        owner = fragment;
        $qualifier = qualifier;
        $ownerProducer = ownerProducer;
        $extrasProducer = extrasProducer;
        $parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModel invoke() {
        Fragment fragment = owner;
        Qualifier qualifier = $qualifier;
        Function0 ownerProducer = $ownerProducer;
        Function0 extrasProducer = $extrasProducer;
        Function0 parameters = $parameters;
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        // A null extras producer, or one that yields null, falls back to the fragment's default
        // creation extras. ForumListFragment passes null, so its view model always uses those
        // defaults.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
        }
        Scope scope = y_2.v(fragment);
        // ForumListFragment passes a null qualifier, and its parameter producer carries the ALL or
        // MY type to the view model.
        return GetViewModelKt.resolveViewModel(Reflection.a(ForumListViewModel.class), viewModelStore, null, extras, qualifier, scope, parameters);
    }
}
