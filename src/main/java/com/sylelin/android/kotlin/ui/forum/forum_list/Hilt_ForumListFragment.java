/*
 * Gives ForumListFragment its dependencies when it attaches, and hands out a context and layout
 * inflater wrapped by FragmentComponentManager. On attach it builds the wrapped context once.
 * inject then casts the lazily created component to ForumListFragment_GeneratedInjector and passes
 * this fragment to injectForumListFragment, and the injected flag keeps that to one run per
 * instance. The component manager is created on first use under double-checked locking, and
 * getDefaultViewModelProviderFactory returns what f_2.o makes of this fragment and the superclass
 * factory.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForumListFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built from the base context by the first initializeComponentContext call and kept for the life
   * of the instance.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked null check in componentManager() sees a manager fully published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so repeated onAttach calls or both attach overloads together
   * inject only once.
   */
  private boolean injected = false;

  /**
   * Holds the result of c_2.w on the base context; while false, getContext returns null whenever
   * the fragment has no base context.
   */
  private boolean disableGetContextFix;

  public Hilt_ForumListFragment() {
  }

  public Hilt_ForumListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later attaches keep that first
    // wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = c_2.w(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds on a first attach because no wrapper exists yet. On a later attach it
    // holds only if the saved wrapper's activity is the same activity. The condition and the
    // message go to e_2.e.
    e_2.e(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // This overload skips the activity comparison and only builds the wrapper and injects.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With the flag false and no base context, null is returned. With the flag true, the saved
    // wrapper is returned even after the base context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped for this fragment rather than the
    // plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  /**
   * {@inheritDoc}
   *
   * @return The component managing Fragment-level injections.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * {@inheritDoc}
   *
   * @return The component managing Fragment-level injections.
   */
  public final FragmentComponentManager componentManager() {
    // The outer check avoids the lock once the manager exists, and the inner check keeps two
    // racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager() calls this at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment = */ this);
  }

  public void inject() {
    // Because the flag is set first, a reentrant call or a call after a failed injection returns
    // at once.
    if (!injected) {
      injected = true;
      ((ForumListFragment_GeneratedInjector) generatedComponent()).injectForumListFragment(UnsafeCasts.<ForumListFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory and this fragment go to f_2.o, and its result is returned
    // unchanged.
    return f_2.o(
        this, super.getDefaultViewModelProviderFactory());
  }
}
