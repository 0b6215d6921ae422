/*
 * Base Fragment for SearchFragment that links it to a fragment-scoped component. Each onAttach
 * first builds a context wrapper, only once, and then injects the fragment through
 * SearchFragment_GeneratedInjector, again only once. A lazily created FragmentComponentManager
 * supplies the component, and the wrapper is what getContext and the layout inflater expose. The
 * default ViewModel factory passes through f_2.o before callers see it.
 */
package com.sylelin.android.kotlin.ui.forum.search;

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

public abstract class Hilt_SearchFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created on first initialization from the attach-time context and then reused for the
   * fragment's whole life.
   */
  private ContextWrapper componentContext;

  /**
   * Set once from c_2.w on the raw context; it decides whether getContext still returns the
   * wrapper after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile pairs with the lock below so a manager published by one thread is fully visible to
   * others.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * A second attach finds this true and skips injection, so fields are injected only once.
   */
  private boolean injected = false;

  public Hilt_SearchFragment() {
  }

  public Hilt_SearchFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // The check passes on first attach, when componentContext is null, or when the stored wrapper
    // leads back to the same activity.
    e_2.e(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() directly, since this class's own getContext would loop back here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = c_2.w(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lI = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this fragment, so inflated views resolve
    // against it.
    return lI.cloneInContext(FragmentComponentManager.createContextWrapper(lI, this));
  }

  @Override
  public Context getContext() {
    // While super.getContext() is null, null is returned unless disableGetContextFix was set at
    // init, in which case the stored wrapper is returned.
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

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    // The first check avoids locking after creation, and the second, under the lock, stops a
    // duplicate manager when two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    // Setting the flag first prevents a second injection; the cast assumes this object is a
    // SearchFragment.
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }
}
