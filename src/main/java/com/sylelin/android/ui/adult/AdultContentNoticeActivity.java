/*
 * Shows a themed notice screen for adult content with a title, a message and two buttons, routing
 * both button clicks through AdultNoticeClickListener with indices 0 and 1. onCreate checks each
 * required view, sets the scroll view as content, obtains the view model, sets the top bar title
 * and applies the theme colours.
 */
package com.sylelin.android.ui.adult;

import adult.AdultContentViewModel;
import adult.AdultNoticeClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import base.BaseActivity;

import com.sylelin.android.R;

import prefs.AppPreferences;

public final class AdultContentNoticeActivity extends BaseActivity {

    /**
     * Obtained from ViewModelProvider in onCreate, so the same instance is returned across
     * configuration changes of this activity.
     */
    public AdultContentViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.apl_adult_content_notice, null, false);

        // The cancel view is held as btnRight and the view button as btnLeft; any missing view
        // stops onCreate with a NullPointerException naming its resource.
        TextView btnRight = (TextView) AppPreferences.findRequiredView(root, R.id.btn_cancel);
        if (btnRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(R.id.btn_cancel));
        }

        TextView title = (TextView) AppPreferences.findRequiredView(root, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(R.id.title));
        }

        TextView message = (TextView) AppPreferences.findRequiredView(root, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(R.id.message));
        }

        TextView btnLeft = (TextView) AppPreferences.findRequiredView(root, R.id.btn_view);
        if (btnLeft == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(R.id.btn_view));
        }

        setContentView((ScrollView) root);
        Object vm = new ViewModelProvider(this).get(AdultContentViewModel.class);
        this.viewModel = (AdultContentViewModel) vm;

        // Top bar attached to the activity's content frame, which holds the scroll view just set.
        TopBarController topBar = new TopBarController(this, findViewById(android.R.id.content), 0);
        topBar.setTitle(getString(R.string.adult_content_notice));

        ((ScrollView) root).setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
        title.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
        message.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));

        // Index 0 handles the cancel button and index 1 the view button.
        btnRight.setOnClickListener(new AdultNoticeClickListener(this, 0));
        btnLeft.setOnClickListener(new AdultNoticeClickListener(this, 1));
    }
}
