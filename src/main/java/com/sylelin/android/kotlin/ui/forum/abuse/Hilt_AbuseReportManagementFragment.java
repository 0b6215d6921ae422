/*
 * Base class that gives an AbuseReportManagementFragment a wrapped context and a lazily built
 * FragmentComponentManager, and injects its members once when it attaches. Either onAttach
 * overload builds the context wrapper, then calls inject, which obtains the generated component
 * from the manager, casts it to the injector interface and passes in this fragment cast to its
 * subclass. getContext, the layout inflater and the default view-model factory all hand out
 * wrapped forms of what the superclass provides.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.i_2;

public abstract class Hilt_AbuseReportManagementFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in fragmentComponentManager sees a fully published
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the two onAttach overloads, or repeated attaches, inject only once per
   * instance.
   */
  private boolean injected = false;

  public Hilt_AbuseReportManagementFragment() {
  }

  public Hilt_AbuseReportManagementFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Built only on the first call; later calls keep the first wrapper and flag, even after the
    // host changes.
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
    // Before any wrapper exists the flag is still false, so a detached fragment returns null here
    // rather than wrapping a null context.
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
    if (!injected) {
      injected = true;
      ((AbuseReportManagementFragment_GeneratedInjector) generatedComponent()).injectAbuseReportManagementFragment(UnsafeCasts.<AbuseReportManagementFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext runs; reading it afterwards would always see a
    // wrapper and never recognize a first attach.
    ContextWrapper wrappedContext = componentContext;
    // Passes on first attach, or when FragmentComponentManager.findActivity on the existing wrapper gives this same activity.
    // Otherwise it reports the message.
    e_2.e(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    return inflater.cloneInContext(new i_2(inflater, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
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
