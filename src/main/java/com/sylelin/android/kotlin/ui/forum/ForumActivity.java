/*
 * Hosts the forum screen. onCreate inflates the layout into binding, logs the screen, picks how
 * the ActivityViewModel loads the forum, applies the theme background and registers an event
 * observer. showFragment hands fragments to AppUtilKt.showFragmentExclusive for the binding's
 * container, onKeyUp passes key releases to a NewArticleEditorFragment shown there, and onStart
 * launches ObserveForumUpdates. binding is assigned only in onCreate, so showFragment and onKeyUp
 * throw if they are reached earlier.
 */
package com.sylelin.android.kotlin.ui.forum;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import app.article.EventHandler;
import observers.ObserverAdapter;
import app.dispatch5.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.ThemeColors2;
import app.flow9.DependencyProvider;
import app.util2.AppUtilKt;

import forum.ActivityViewModel;
import forum.ForumIdle;
import forum.ForumLoading;
import forum.ForumNavigator;
import forum.LoadForumByArticle;
import forum.LoadForumByArticleId;
import forum.LoadForumByName;
import forum.ObserveForumUpdates;

import loader.BitmapLoader;

import base.BaseActivity;

import bindings.ItemUserBinding;

import coroutines.BuildersKt;

import crash.CrashReporter;

import prefs.AppPreferences;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

public final class ForumActivity extends BaseActivity implements ForumNavigator {

    public static final int DEFAULT_INDEX = 0;
    public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(11, this));
    /**
     * Set once in onCreate after both child views are found; every reader checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ItemUserBinding binding;

    public final void showFragment(final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        a_2 transaction = new a_2(supportFragmentManager);
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
        ItemUserBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A new transaction is built for each call and handed, with the support fragment manager
        // and the container's id, to showFragmentExclusive before g is invoked on it.
        AppUtilKt.showFragmentExclusive(transaction, supportFragmentManager2, ((FragmentContainerView) binding.fragmentContainer).getId(), fragment, true);
        transaction.g(false);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View inflate = this.getLayoutInflater().inflate(R.layout.forum_activity, null, false);
        // Both child views are looked up by id. A layout missing fragmentContainer or loadingView
        // fails at once with a NullPointerException that names the resource, in the form "Missing
        // required view with ID: <package>:id/loadingView".
        final FragmentContainerView fragmentContainer = (FragmentContainerView) AppPreferences.findChildViewById(inflate, R.id.fragmentContainer);
        if (fragmentContainer == null) {
            final String resourceName = inflate.getResources().getResourceName(R.id.fragmentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat((String)resourceName));
        }
        final SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(inflate, R.id.loadingView);
        if (loadingView == null) {
            final String resourceName2 = inflate.getResources().getResourceName(R.id.loadingView);
            throw new NullPointerException("Missing required view with ID: ".concat((String)resourceName2));
        }
        // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
        this.binding = new ItemUserBinding((ConstraintLayout)inflate, fragmentContainer, loadingView);
        this.setContentView(inflate);
        final CrashReporter logger = CrashReporter.getInstance();
        Intrinsics.checkNotNullExpressionValue(logger, "getInstance()");
        logger.log(this.getString(R.string.forum_screen_log));
        ActivityViewModel value = (ActivityViewModel) ((LazyHolder)viewModelLazy).getValue();
        // Load source precedence: a forumId other than -1 wins, then a non-empty forumName, then
        // an article with a non-null id. For example, forumId 42 with forumName "news" launches
        // only LoadForumByArticleId. Each loading branch passes ForumLoading to uiState before
        // launching its coroutine.
        if (value.forumId != -1L) {
            value.uiState.j(ForumLoading.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), null, null, (scope, c) -> new LoadForumByArticleId(value).run((kotlin.coroutines.Continuation) c), 3);
        }
        else if (!Intrinsics.areEqual(value.forumName, "")) {
            value.uiState.j(ForumLoading.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), null, null, (scope, c) -> new LoadForumByName(value).run((kotlin.coroutines.Continuation) c), 3);
        }
        else {
            final ArticleEntity article = value.article;
            if ((article == null || (article.getArticleId() == null))) {
                // With no id, no name and no usable article there is nothing to load, so the state
                // becomes ForumIdle and no coroutine starts.
                value.uiState.j(ForumIdle.INSTANCE);
            }
            else {
                value.uiState.j(ForumLoading.INSTANCE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), null, null, (scope, c) -> new LoadForumByArticle(value).run((kotlin.coroutines.Continuation) c), 3);
            }
        }
        final ItemUserBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final View view = (ConstraintLayout) binding.root;
        // The root and the container both take the theme's body.background colour.
        view.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
        ((FragmentContainerView) binding.fragmentContainer).setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
        final F_2 events = ((ActivityViewModel) ((LazyHolder)viewModelLazy).getValue()).events;
        final EventHandler eventHandler = new EventHandler(5, this);
        final ObserverAdapter observer = new ObserverAdapter(7, eventHandler);
        // Events from the view model go to EventHandler through ObserverAdapter, with this
        // activity passed as the owner.
        events.e(this, observer);
        com.bumptech.glide.c_2.A(this, new LambdaDispatcher(22, this));
    }
    
    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final ItemUserBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the fragment currently in the container is consulted. When it is a
        // NewArticleEditorFragment, its result is returned and super.onKeyUp is skipped.
        final Fragment current = supportFragmentManager.findFragmentById(((FragmentContainerView) binding.fragmentContainer).getId());
        if (current instanceof NewArticleEditorFragment) {
            return ((NewArticleEditorFragment)current).onKeyUp(keyCode);
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        final ActivityViewModel activityViewModel = (ActivityViewModel) ((LazyHolder)viewModelLazy).getValue();
        // This runs on every onStart, and the view model's scope is not cancelled by onStop, so
        // each start launches a further ObserveForumUpdates coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(activityViewModel), null, null, (scope, c) -> new ObserveForumUpdates(activityViewModel).run((kotlin.coroutines.Continuation) c), 3);
    }
}
