/*
 * Base Fragment for ArticleListChildFragment that attaches it to a per-fragment component. On
 * attach it wraps the host context once, then injects the fragment a single time through
 * ArticleListChildFragment_GeneratedInjector. The component manager is built lazily under a lock
 * and reused, while getContext and onGetLayoutInflater hand out wrappers tied to this fragment.
 * initializeComponentContext must run before inject, and both onAttach overloads keep that order.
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

public abstract class Hilt_ArticleListChildFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Null until the first initializeComponentContext; after that it is kept and never replaced, so
   * later attaches reuse the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of c_2.w on the raw context, captured once alongside the wrapper and read by
   * getContext.
   */
  private boolean disableGetContextFix;

  /**
   * Declared volatile so the unlocked first check in getComponentManager sees a fully built
   * manager published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to a single run even though onAttach can be called more than once.
   */
  private boolean injected = false;

  public Hilt_ArticleListChildFragment() {
  }

  public Hilt_ArticleListChildFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // The condition given to e_2.e holds on the first attach, when componentContext is still null,
    // or when the stored wrapper resolves to this same activity.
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
      // Uses super.getContext() because the getContext override below calls back into this method.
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
    // Views inflated for this fragment get an inflater cloned around a fragment-bound wrapper
    // rather than the plain host context.
    return lI.cloneInContext(FragmentComponentManager.createContextWrapper(lI, this));
  }

  @Override
  public Context getContext() {
    // While super.getContext() is null, null is returned unless disableGetContextFix was set at
    // init; in that case the stored wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    // The same wrapper object is returned on every call once it exists.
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
    // Double-checked locking: the outer test skips the lock once built, and the inner test stops
    // two threads that both saw null from creating two managers.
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
    // The flag is set before the call, so a reentrant call during injection returns at once; the
    // cast relies on this object being an ArticleListChildFragment.
    if (!injected) {
      injected = true;
      ((ArticleListChildFragment_GeneratedInjector) generatedComponent()).injectArticleListChildFragment(UnsafeCasts.<ArticleListChildFragment>unsafeCast(this));
    }
  }
}
