/*
 * Gives ForumListsFragment its dependencies when it attaches, and supplies a context and layout
 * inflater wrapped by FragmentComponentManager. The first attach builds the wrapped context.
 * inject then casts the lazily created component to ForumListsFragment_GeneratedInjector and
 * passes this fragment to injectForumListsFragment once. The component manager is made on first
 * use under double-checked locking. getDefaultViewModelProviderFactory returns what f_2.o makes of
 * this fragment and the superclass factory.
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

public abstract class Hilt_ForumListsFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Wrapper around the base context, built once and reused across later attaches.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so a manager created under the lock is visible to threads taking the unlocked path.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so both attach overloads, or repeated attaches, trigger injection only once.
   */
  private boolean injected = false;

  /**
   * Result of c_2.w on the base context; while false, getContext returns null whenever the
   * fragment has no base context.
   */
  private boolean disableGetContextFix;

  public Hilt_ForumListsFragment() {
  }

  public Hilt_ForumListsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Later calls return without work, so the wrapper and flag reflect the first base context
    // seen.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = c_2.w(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    e_2.e(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // No activity comparison here; this overload only builds the wrapper and injects.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null when detached and the flag is false; otherwise the saved wrapper is returned
    // even without a base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning against a fragment-bound wrapper makes inflated views see the wrapped context.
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
    // The first check skips the lock once the manager exists; the second, under the lock, stops a
    // second creation.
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
   * Invoked at most once per instance, from componentManager().
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment = */ this);
  }

  public void inject() {
    // The flag is set before the call, so a reentrant call cannot inject twice.
    if (!injected) {
      injected = true;
      ((ForumListsFragment_GeneratedInjector) generatedComponent()).injectForumListsFragment(UnsafeCasts.<ForumListsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns f_2.o's result for this fragment and the superclass default factory.
    return f_2.o(
        this, super.getDefaultViewModelProviderFactory());
  }
}
