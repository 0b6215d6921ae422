/*
 * Builds the account settings screen by inflating a loading layout by hand and checking that its
 * loading view and list exist. If either is absent it fails fast with that view's resource name.
 * It then sets up a top bar with a reload action button, plus a three-row list whose clicks go to
 * a MultiTypeAdapter tagged 8. On every start it logs a screen-view analytics event when launched
 * with a non-empty action name. It also asks the user singleton to refresh, copies the current
 * email, hides the reload button and rebinds the rows.
 */
package com.sylelin.android.ui.setting.account;

import app.binding.RecyclerLoadingBinding;

import app.adapter.MultiTypeAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.blocklist.SlideTransitionActivity;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import app.analytics.AnalyticsHelper;

public class AccountSetting extends SlideTransitionActivity {

    public Plurker plurker;
    public String email = "";
    public TopBarController toolbar;
    public MultiTypeAdapter adapterListener;

    public static final int email_index = 0;
    public RecyclerLoadingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserObject userObject = User.INSTANCE.getUserObject();
        // Overwritten in onStart with the value from user.getUser().
        plurker = userObject.plurker;

        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.loading_list, null, false);
        // look up the required child views; the id of the first missing one is reported
        int missingId = 2131296883;
        SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildView(root, 2131296883);
        if (loadingView != null) {
            // missingId is advanced before each lookup so the error below names the view that was
            // actually absent.
            missingId = 2131297183;
            RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildView(root, 2131297183);
            if (recyclerView != null) {
                // The cast assumes the inflated layout's root is a RelativeLayout.
                RelativeLayout layout = (RelativeLayout) root;
                binding = new RecyclerLoadingBinding(layout, loadingView, recyclerView);
                setContentView(layout);
                binding.recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
                toolbar = new TopBarController(this, findViewById(android.R.id.content), 2);
                toolbar.setTitle(getString(R.string.account_setting));
                toolbar.actionButton.setText(getString(R.string.reload));
                // The same callback type is also passed to updateUser in onStart.
                toolbar.actionListener = new ValueSupplier(this);


                adapterListener = new MultiTypeAdapter(8, this);
                List<CliqueFilter> filterItems = new ArrayList<>();
                // Rows are created with empty text; only their ids 0, 1 and 2 differ.
                filterItems.add(new CliqueFilter( 0, ""));
                filterItems.add(new CliqueFilter( 1, ""));
                filterItems.add(new CliqueFilter( 2, ""));

                CliqueFilterAdapter adapter = new CliqueFilterAdapter(this, R.layout.recycler_item_checkbox_button, R.id.checkBox, adapterListener);
                adapter.setItems(filterItems.toArray(new CliqueFilter[filterItems.size()]));

                binding.recyclerView.setLayoutManager( new LinearLayoutManager(this));
                binding.recyclerView.setAdapter(adapter);
                // Returning here skips the throw below, which is reached only when a lookup
                // returned null.
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();


        if(getIntent() != null && getIntent().hasExtra("EXTRA_ACTION_NAME")) {

            String fromAction = getIntent().getStringExtra("EXTRA_ACTION_NAME");

            // A null or empty action name skips logging entirely.
            if(fromAction != null && !fromAction.isEmpty()) {
                Bundle data = new Bundle();
                // The event carries the send time in milliseconds, a fixed screen name and the
                // action that opened the screen.
                data.putLong("timestamp", System.currentTimeMillis());
                data.putString("screen_name", "account_setting");
                data.putString("from_action", fromAction);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("screen_view", data);
            }

        }

        User user = User.INSTANCE;
        user.updateUser(getApplicationContext(), false, new ValueSupplier(this));
        // plurker and email are read from the singleton right after updateUser is called.
        plurker = user.getUser();
        this.email = plurker.email;

        // Hidden on every start.
        toolbar.actionButton.setVisibility(View.GONE);

        // Rebinds all rows after the user fields above change.
        adapterListener.notifyDataSetChanged();

    }
}
