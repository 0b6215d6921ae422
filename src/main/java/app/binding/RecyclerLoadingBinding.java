/*
 * Holds a RecyclerView and its loading indicator for a screen whose root is either a FrameLayout
 * or a RelativeLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

public final class RecyclerLoadingBinding {
   public final RecyclerView recyclerView;
   public final SylelinLoadingView loadingView;

   /**
    * Both overloads keep only the recycler and loading views. They differ in root type and
    * argument order, so the argument types pick one.
    */
   public RecyclerLoadingBinding(FrameLayout layout, RecyclerView recyclerView, SylelinLoadingView loadingView) {
      this.recyclerView = recyclerView;
      this.loadingView = loadingView;
   }

   public RecyclerLoadingBinding(RelativeLayout layout, SylelinLoadingView loadingView, RecyclerView recyclerView) {
      this.loadingView = loadingView;
      this.recyclerView = recyclerView;
   }
}
