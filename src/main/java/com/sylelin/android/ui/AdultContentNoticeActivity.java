/*
 * Shows a themed notice screen with two buttons, and each button stores a choice for the SHOWING
 * filter on the current user before closing the screen. onCreate must set currentUser before
 * either button can be tapped, because the shared click listener writes through it.
 */
package com.sylelin.android.ui;

import app.shared.core.api.FilterState;
import app.shared.core.api.FilterTarget;
import theme.ThemeColors;
import app.shared.core.widget.TitleBar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;

public class AdultContentNoticeActivity extends AppCompatActivity {

    public User currentUser;

    public static void launch(Context context) {
        Intent i = new Intent();
        i.setClass(context, AdultContentNoticeActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so the click listener, which is created with the activity, can update
        // the filter later.
        currentUser = User.getInstance(this);

        setContentView(R.layout.adult_content_notice_layout);

        TitleBar toolbar = new TitleBar(this, 0);
        toolbar.titleView.setText(getString(R.string.adult_content));
        ViewGroup body = (ViewGroup) findViewById(R.id.root_layout);
        body.setBackgroundColor(ThemeColors.get("body.background"));

        ((TextView) findViewById(R.id.notice_a)).setTextColor(ThemeColors.get("sylelinContent.foreground"));
        ((TextView) findViewById(R.id.notice_b)).setTextColor(ThemeColors.get("sylelinContent.foreground"));

        TextView confirmView = (TextView) findViewById(R.id.confirm_btn);
        confirmView.setOnClickListener(buttonClickListener);
        // Both buttons share one listener, which tells them apart only by view id.
        confirmView = (TextView) findViewById(R.id.set_and_confirm_btn);
        confirmView.setOnClickListener(buttonClickListener);
    }

    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // confirm_btn stores FilterState.SHOWING. set_and_confirm_btn, or any other view bound
            // to this listener, stores FilterState.Hiding.
            if ( v.getId() == R.id.confirm_btn) {
                currentUser.updateFilter(FilterTarget.SHOWING, FilterState.SHOWING);
            } else {
                currentUser.updateFilter(FilterTarget.SHOWING, FilterState.Hiding);
            }
            // The screen closes after either choice.
            finish();
        }
    };
}
