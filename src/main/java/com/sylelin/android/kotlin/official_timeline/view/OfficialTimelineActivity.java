/*
 * Builds the official timeline screen: it inflates the layout, checks that four child views exist,
 * wires the toolbar and an image click handler, then on first creation adds a
 * LoadingTimelineFragment set up for the "sylelin_news" screen. Lookups run in a fixed order and
 * stop at the first absent view, and that view's resource name goes into a NullPointerException.
 * The binding is assigned and setContentView runs only after every lookup succeeds.
 */
package com.sylelin.android.kotlin.official_timeline.view;

import timeline.TimelineOperation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import app.flow9.LoadingTimelineFragment;
import app.timeline3.TimelineFragment;

import base.BaseActivity;

import java.util.EnumSet;

import prefs.AppPreferences;

public final class OfficialTimelineActivity extends BaseActivity {
    public static final int $stable = 0;

    public f0_2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493132, null, false);
        // Tracks the view whose absence is reported below
        int missingId = 2131296392;
        ImageView imageView = (ImageView) AppPreferences.findChildViewById(view, 2131296392);
        if (imageView != null) {
            // missingId always holds the id of the first lookup that failed; for example, if only
            // the toolbar is absent, it ends as 2131297514 through the assignment after the
            // toolbar check.
            missingId = 2131296693;
            if (AppPreferences.findChildViewById(view, 2131296693) != null) {
                // This view is only checked for presence and is not kept in the binding.
                if (AppPreferences.findChildViewById(view, 2131297499) != null) {
                    Toolbar toolbar = (Toolbar) AppPreferences.findChildViewById(view, 2131297514);
                    if (toolbar != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new f0_2(root, imageView, toolbar);
                        setContentView(root);

                        Toolbar bindingToolbar = (Toolbar) binding.v;
                        AppPreferences.setupToolbar(bindingToolbar);
                        AppPreferences.setToolbarTitle(bindingToolbar);
                        // The toolbar becomes the support action bar after setupToolbar and
                        // setToolbarTitle have run on it.
                        setSupportActionBar(bindingToolbar);

                        ((ImageView) binding.u).setOnClickListener(new MemberListClickListener(5, this));

                        // On recreation the FragmentManager restores the fragment from saved
                        // state, so adding it again would put a second copy in the container.
                        if (savedInstanceState == null) {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        a_2 transaction = new a_2(supportFragmentManager);
                        Fragment fragment = new LoadingTimelineFragment();
                        Bundle arguments = new Bundle();
                        // The operation set and the screen name reach LoadingTimelineFragment as
                        // arguments, so they survive recreation along with the fragment.
                        arguments.putSerializable("OPERATIONS",
                                EnumSet.of(TimelineOperation.SHOW_DATE_ON_TIMELINE,
                                        TimelineOperation.SHOW_DATE_ON_SYLELIN,
                                        TimelineOperation.REFRESH,
                                        TimelineOperation.APPEND_LOADING_MORE_CELL));
                        arguments.putString("SCREEN_NAME", "sylelin_news");
                        fragment.setArguments(arguments);
                        // 1 is the add operation
                        transaction.d(2131296693, fragment, null, 1);
                        transaction.g(false);
                        }
                        // Returning here skips the throw that handles a missing view.
                        return;
                    }
                    missingId = 2131297514;
                } else {
                    missingId = 2131297499;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
