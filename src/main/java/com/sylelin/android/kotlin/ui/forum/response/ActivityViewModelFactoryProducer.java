/*
 * Produces the ViewModelProvider.Factory for the fragment's ForumActivityViewModel lazy. Each
 * invoke hands the held fragment and a label string to
 * FragmentViewModelLazyKt.defaultViewModelProviderFactory and returns that result unchanged.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import q4.FragmentViewModelLazyKt;

public final class ActivityViewModelFactoryProducer extends Lambda implements Function0 {
   final Fragment fragment;


   public ActivityViewModelFactoryProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = FragmentViewModelLazyKt.defaultViewModelProviderFactory(
            this.fragment, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
