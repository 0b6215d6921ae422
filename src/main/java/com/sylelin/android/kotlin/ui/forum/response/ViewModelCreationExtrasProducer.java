/*
 * Resolves CreationExtras for the fragment-scoped view model in three steps. It first tries an
 * explicit producer's non-null result, then the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory. As a last resort it uses CreationExtras.Empty, so a non-null
 * value always comes back.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtrasProducer extends Lambda implements Function0 {
   final Function0 extrasProducer;
   final Lazy ownerDelegate;

   public ViewModelCreationExtrasProducer(Function0 extrasProducer, Lazy ownerDelegate) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerDelegate = ownerDelegate;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      HasDefaultViewModelProviderFactory factoryOwner;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reading the Lazy resolves the owner. In ResponseEditorFragment the Lazy wraps a producer
      // that returns the fragment, and an androidx Fragment implements
      // HasDefaultViewModelProviderFactory, so its default extras are used.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerDelegate.getValue();
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      // Empty extras apply when the owner lacks the interface or returns null for its defaults.
      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
