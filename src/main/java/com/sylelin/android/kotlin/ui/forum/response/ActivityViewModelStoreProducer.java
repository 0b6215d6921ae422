/*
 * Produces the ViewModelStore for the fragment's ForumActivityViewModel lazy. Each invoke passes
 * the held fragment and a label string to FragmentViewModelLazyKt.viewModelStore and returns that
 * store as is, so the store's scope is decided there.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import q4.FragmentViewModelLazyKt;

public final class ActivityViewModelStoreProducer extends Lambda implements Function0 {
   final Fragment fragment;


   public ActivityViewModelStoreProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = FragmentViewModelLazyKt.viewModelStore(this.fragment, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
