/*
 * Shows the official timeline screen. onCreate inflates the layout and checks that the back,
 * content, title and toolbar views exist. It then keeps the root and back button in a binding and
 * places an OfficialTimelineFragment, with its operations as arguments, in the content container.
 * A missing view ends onCreate with a NullPointerException naming that view. Injection goes
 * through a Hilt ActivityComponentManager, which generatedComponent creates lazily under a lock,
 * and an InjectionListener registered in the constructor.
 */
package com.sylelin.android.ui.search.official_timeline;

import officialtimeline.OfficialTimelineFragment;

import timeline.TimelineOperation;

import listener.ActionClickListener;

import injection.InjectionListener;

import binding.OfficialTimelineBinding;

import prefs.AppPreferences;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;
import com.sylelin.android.R;

import base.BaseActivity;

import component.ComponentProvider;

import java.util.EnumSet;

public final class OfficialTimelineActivity extends BaseActivity implements ComponentProvider {
    public static final int DEFAULT_INT = 0;
    /**
     * Created on first use by generatedComponent; volatile so a thread that sees it non-null also
     * sees it fully built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    public boolean injected = false;
    public OfficialTimelineBinding binding;

    public OfficialTimelineActivity() {
        super();
        // Registered in the constructor so it is in place before onCreate dispatches
        // context-available callbacks.
        this.addOnContextAvailableListener(new InjectionListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.k(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no parent and no attach, the returned view is the layout's own root, which is cast
        // to ConstraintLayout below.
        View view = getLayoutInflater().inflate(R.layout.activity_official_timeline, null, false);
        // Id of the first required view that is missing.
        int missingId = R.id.back;
        ImageView backButton = (ImageView) AppPreferences.findChild(view, R.id.back);
        if (backButton != null) {
            // Trace: back is found, so missingId moves to content; if content is absent the check
            // below fails, missingId stays content and the exception names the content view.
            missingId = R.id.content;
            if ((FragmentContainerView) AppPreferences.findChild(view, R.id.content) != null) {
                if ((TextView) AppPreferences.findChild(view, R.id.title) != null) {
                    if ((Toolbar) AppPreferences.findChild(view, R.id.toolbar) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new OfficialTimelineBinding(root, backButton);
                        setContentView(root);
                        binding.backButton.setOnClickListener(new ActionClickListener(3, this));
                        // Show the official timeline.
                        FragmentManager manager = getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                        OfficialTimelineFragment fragment = new OfficialTimelineFragment();
                        Bundle args = new Bundle();
                        // The fragment reads this set under the "operations" key. It allows
                        // refresh and shows dates on both the timeline and each sylelin.
                        args.putSerializable("operations", EnumSet.of(TimelineOperation.SHOW_DATE_ON_TIMELINE, TimelineOperation.SHOW_DATE_ON_SYLELIN, TimelineOperation.REFRESH));
                        fragment.setArguments(args);
                        transaction.d(R.id.content, fragment, null, 1);
                        transaction.g(false);
                        // Success returns here; any failed check falls through to the throw, with
                        // missingId naming the first view not found.
                        return;
                    }
                    missingId = R.id.toolbar;
                } else {
                    missingId = R.id.title;
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so the message names the exact
        // missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
