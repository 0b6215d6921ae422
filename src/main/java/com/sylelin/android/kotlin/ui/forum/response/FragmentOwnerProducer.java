/*
 * Zero-argument function that returns the fragment it was built with. ResponseEditorFragment wraps
 * it so that the fragment itself becomes the store owner of EditResponseViewModel.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
   final Fragment fragment;

   public FragmentOwnerProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }


   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
