/*
 * Base for SendSylelinCoinBottomSheetDialogFragment that adds Hilt injection on top of
 * BottomSheetDialogFragment. On attach it builds a context wrapper once and then calls inject,
 * which reads the generated component through a lazily created FragmentComponentManager, casts it
 * to SendSylelinCoinBottomSheetDialogFragment_GeneratedInjector and injects this instance.
 * getContext returns that wrapper, each cloned layout inflater gets a fresh wrapper, and the
 * default view-model factory is routed through f_2.o.
 */
package com.sylelin.android.kotlin.ui.forum.coins;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.i_2;

public abstract class Hilt_SendSylelinCoinBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Stays null until the first attach, or the first getContext call made while the host context is
   * non-null.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SendSylelinCoinBottomSheetDialogFragment() {
  }

  public Hilt_SendSylelinCoinBottomSheetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // The flag is computed at the same moment as the wrapper and never updated afterward.
    if (componentContext == null) {
      componentContext = new i_2(super.getContext(), this);
      disableGetContextFix = c_2.w(super.getContext());
    }
  }

  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once a wrapper exists and the flag is true, the old wrapper is still returned after the host
    // context goes away.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return f_2.o(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector call, so a second call during or after injection does
    // nothing, even if injection threw.
    if (!injected) {
      injected = true;
      ((SendSylelinCoinBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectSendSylelinCoinBottomSheetDialogFragment(UnsafeCasts.<SendSylelinCoinBottomSheetDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reports the message unless this is the first attach or FragmentComponentManager.findActivity on the kept wrapper gives the
    // same activity.
    com.bumptech.glide.e_2.e(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call, around the inflater the superclass produced.
    return inflater.cloneInContext(new i_2(inflater, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: only the first caller to find the field null creates the manager,
    // and every later call reuses it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
