/*
 * Asks the user whether to grant an external app, identified by key and secret intent extras,
 * access to their account. onCreate finishes with result 1 if either extra is missing. onResume
 * hides the buttons behind a progress bar and fetches app info: on success it shows the app's name
 * and icon, on failure it finishes with result 1. Yes requests a token through TokenRequest with
 * an AuthCallback; no finishes with result 2. requestId tracks the pending request so onPause can
 * cancel it.
 */
package com.sylelin.android.start;

import app.core.common.api.ApiResponse;
import app.core.common.api.AppInfoRequest;
import app.core.common.api.TokenRequest;
import app.core.common.auth.AuthCallback;
import app.editor.input2.ThemeColors2;
import app.core.common.ui.drawable.BackgroundDrawable;
import com.squareup.picasso.Picasso;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;

public class Auth extends AppCompatActivity implements View.OnClickListener{

  public ImageView appIconView;
  public TextView descriptionView;
  public String appKey, appSecret;
  public ProgressBar progressBar;
  public ViewGroup rootLayout;
  public Button yesButton, noButton;
  /**
   * Zero means no request is pending. It is set from each execute() call and reset to zero when
   * the app-info response arrives.
   */
  public int requestId = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.auth);

    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.BLACK);

    rootLayout = (ViewGroup) findViewById(R.id.root_layout);
    rootLayout.setBackground(new BackgroundDrawable(this, true));

    Intent intent = getIntent();
    appKey = intent.getStringExtra("SYLELIN_APP_KEY");
    appSecret = intent.getStringExtra("SYLELIN_APP_SECRET");
    // Both extras are needed later by AppInfoRequest and TokenRequest, so without them the screen
    // ends at once with result 1.
    if(appKey == null || appSecret == null) {
      setResult(1);
      finish();
      return;
    }

    yesButton = (Button) findViewById(R.id.auth_yes);
    noButton = (Button) findViewById(R.id.auth_no);
    appIconView = (ImageView) findViewById(R.id.auth_app_icon);
    descriptionView = (TextView) findViewById(R.id.auth_description);
    progressBar = (ProgressBar) findViewById(R.id.auth_progress);
    ImageView arrowView = (ImageView) findViewById(R.id.exchange_arrow);
    int color = ThemeColors2.accentColor;
    arrowView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));

    yesButton.setOnClickListener(this);
    noButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.auth_yes:
        // The buttons are hidden while the token request runs, so neither choice can be made a
        // second time.
        progressBar.setVisibility(View.VISIBLE);
        yesButton.setVisibility(View.INVISIBLE);
        noButton.setVisibility(View.INVISIBLE);
        AuthCallback authCallback = new AuthCallback(this);
        TokenRequest tokenRequest = new TokenRequest(this, appKey, appSecret, authCallback);
        requestId = tokenRequest.execute();
        break;
      case R.id.auth_no:
        setResult(2);
        finish();
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the foreground, so the app info is fetched again each time and the
    // buttons stay hidden until it answers.
    progressBar.setVisibility(View.VISIBLE);
    yesButton.setVisibility(View.INVISIBLE);
    noButton.setVisibility(View.INVISIBLE);

    AppInfoRequest appInfoRequest = new AppInfoRequest(this, appKey, new ApiResponse.OnFinishListener() {
      @Override
      public void onFinish(ApiResponse response) {
        requestId = 0;
        progressBar.setVisibility(View.INVISIBLE);
        // Code 0 marks success. The response is the request object itself, cast back to read
        // appName and iconUrl.
        if(response.code == 0) {
          AppInfoRequest appInfoRequest = (AppInfoRequest) response;

          yesButton.setVisibility(View.VISIBLE);
          noButton.setVisibility(View.VISIBLE);
          appIconView.setVisibility(View.VISIBLE);
          descriptionView.setVisibility(View.VISIBLE);
          // Fills the app name into the auth_description string resource.
          String description = String.format(getResources().getString(R.string.auth_description), appInfoRequest.appName);
          descriptionView.setText(description);

          Picasso.get()
              .load(appInfoRequest.iconUrl)
              .into(appIconView, null);
        } else {
          setResult(1);
          finish();
        }
      }
    });
    requestId = appInfoRequest.execute();
  }

  @Override
  public void onPause() {
    // Cancels only a request that is still pending, and does it before super.onPause.
    if(requestId != 0)
      User.INSTANCE.cancel(requestId);
    super.onPause();
  }
}
