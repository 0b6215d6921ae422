/*
 * Supplies the CreationExtras used when the forum activity's view model is created. If an explicit
 * producer is present and returns non-null, its result is used; otherwise the extras come from
 * FragmentViewModelLazyKt for the held fragment.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import q4.FragmentViewModelLazyKt;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProducer extends Lambda implements Function0 {
   final Function0 extrasProducer;
   final Fragment fragment;

   public ActivityCreationExtrasProducer(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // This is the fallback path. ResponseEditorFragment passes a null producer, so its calls
      // always end up here.
      extras = FragmentViewModelLazyKt.defaultViewModelCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
