/*
 * Shows Compose content for one sylelin id and page: onCreate checks the container and toolbar
 * views, reads the id, the page and the reactions page from the intent extras, and adds a
 * ComposeView whose content is a ReactionsPageContent built from them. A missing or wrong-typed
 * page closes the activity before any content is shown, and a missing view throws. Status bar
 * styling and toolbar setup run only after setContentView.
 */
package com.sylelin.android.kotlin.plurkinfolist.view;

import bindings.ItemUserBinding;

import lazy.LazyValue;

import app.dispatch5.LambdaDispatcher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import base.BaseActivity;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

import prefs.AppPreferences;

import loader.BitmapLoader;

import compat.ParcelableListHelper;

import app.ui.items.ItemClickListener;

import app.theme2.ThemeColors;

import forum.ForumRoleModel;

import reactions.ReactionsPageContent;

public final class SylelinInfoListActivity extends BaseActivity {
    public static final int $stable = 0;

    public ItemUserBinding binding;

    /**
     * Created lazily on first getValue, which happens after setContentView, when the status bar
     * styling is applied.
     */
    public final LazyValue controller = BitmapLoader.lazy(new LambdaDispatcher(24, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492907, null, false);
        // Tracks the view whose absence is reported below
        int missingId = 2131296498;
        FrameLayout container = (FrameLayout) AppPreferences.findChildViewById(view, 2131296498);
        if (container != null) {
            // missingId tracks the lookup that fails first, so the exception names either the
            // container or the toolbar.
            missingId = 2131297515;
            MaterialToolbar toolbar = (MaterialToolbar) AppPreferences.findChildViewById(view, 2131297515);
            if (toolbar != null) {
                this.binding = new ItemUserBinding((ConstraintLayout) view, container, toolbar);

                // A missing extra yields 0, which is passed on unchecked as the sylelin id.
                final long sylelinId = getIntent().getLongExtra("extra_sylelin_id", 0);

                Intent intent = getIntent();
                Serializable serializable;
                // On API 34 and above the page is read through ParcelableListHelper; below that,
                // the raw Serializable extra is used.
                if (Build.VERSION.SDK_INT >= 34) {
                    serializable = ParcelableListHelper.getPageExtra(intent);
                } else {
                    Class<ForumRoleModel> pageClass = ForumRoleModel.class;
                    serializable = intent.getSerializableExtra("extra_page");
                    // isInstance is false both for null and for other types, so either case leaves
                    // serializable null and the cast below cannot fail.
                    if (!pageClass.isInstance(serializable)) {
                        serializable = null;
                    }
                }
                final ForumRoleModel page = (ForumRoleModel) serializable;
                // Without a usable page the activity finishes and returns before setContentView.
                if (page == null) {
                    finish();
                    return;
                }

                // May be null when the extra is absent; it is passed to ReactionsPageContent
                // unchecked.
                final String reactionsPage = getIntent().getStringExtra("extra_reactions_page");

                final ComposeView content = new ComposeView(this);
                content.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(
                        2059371651, true,
                        new ReactionsPageContent(
                                sylelinId,
                                page,
                                reactionsPage,
                                this)));
                ((FrameLayout) binding.container).addView(content);

                // The ComposeView is already inside the container, so the whole hierarchy is shown
                // at once.
                setContentView((ConstraintLayout) binding.root);
                ((ThemeColors) controller.getValue()).applyStatusBar();

                AppPreferences.setupToolbar((MaterialToolbar) binding.toolbar);
                Toolbar navigationToolbar = (MaterialToolbar) binding.toolbar;
                AppPreferences.setToolbarTitle(navigationToolbar);

                navigationToolbar.setNavigationOnClickListener(new ItemClickListener(1, this));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
