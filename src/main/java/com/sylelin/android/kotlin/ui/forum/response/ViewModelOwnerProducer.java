/*
 * Wraps another zero-argument producer and casts its result to ViewModelStoreOwner, so a producer
 * returning any other type throws ClassCastException on invoke.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProducer extends Lambda implements Function0 {
   final Function0 ownerProducer;

   public ViewModelOwnerProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }


   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
