package app.binding;

import android.view.ViewGroup;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * Binding that keeps only the SylelinLoadingView and exposes no root field.
 */
public final class LoadingHolderBinding {
   public final SylelinLoadingView loadingview;

   public LoadingHolderBinding(ViewGroup group, SylelinLoadingView loadingview) {
      this.loadingview = loadingview;
   }
}
