/*
 * Starts the external authorization flow: it carries the app key and secret from its intent into
 * Auth and relays Auth's outcome back to its caller. If a user is already logged in it goes
 * straight to Auth. Otherwise it shows login and register buttons, which start Login (request 0)
 * or RegisterActivity (request 1). If either returns RESULT_OK with a logged-in user, it proceeds
 * to Auth (request 2). Result 0 passes the token key and secret to the caller, and the back key
 * finishes with 2.
 */
package com.sylelin.android.start;

import app.core.common.ui.Colors;
import app.core.common.ui.drawable.BackgroundDrawable;
import app.core.common.ui.drawable.OutlineDrawable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;

public class ThirdMain extends AppCompatActivity implements View.OnClickListener{

  public TextView loginButton, registerButton;
  public View backgroundView;
  public String appKey, appSecret;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.third_main);

    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.BLACK);

    backgroundView = findViewById(R.id.background_view);
    backgroundView.setBackground(new BackgroundDrawable(this, false));

    loginButton = (TextView) findViewById(R.id.login);
    loginButton.setOnClickListener(this);

    registerButton = (TextView) findViewById(R.id.register);
    OutlineDrawable outlineDrawable = new OutlineDrawable(this);
    outlineDrawable.setColors(Colors.borderColor, Colors.borderColor);
    registerButton.setBackground(outlineDrawable);
    registerButton.setOnClickListener(this);

    Intent intent = getIntent();
    appKey = intent.getStringExtra("SYLELIN_APP_KEY");
    appSecret = intent.getStringExtra("SYLELIN_APP_SECRET");


    User user = User.getInstance(this);
    // The buttons are made visible only when nobody is logged in; a logged-in user skips them and
    // goes straight to Auth.
    if(user.isLogin()) {
      startAuth();
    } else {
      loginButton.setVisibility(View.VISIBLE);
      registerButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Request code 2 sends Auth's result to case 2 of onActivityResult, which relays it to this
   * activity's caller.
   */
  public final void startAuth() {
    Intent intent = new Intent();
    intent.putExtra("SYLELIN_APP_KEY", appKey);
    intent.putExtra("SYLELIN_APP_SECRET", appSecret);
    intent.setClass(this, Auth.class);
    startActivityForResult(intent, 2);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Back finishes with result 2, the same code as declining in Auth, so the caller sees one code
    // for both.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      setResult(2);
      finish();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.login:
        Intent intent = new Intent();
        intent.setClass(this, Login.class);
        startActivityForResult(intent, 0);
        break;
      case R.id.register:
        Intent intent2 = new Intent();
        intent2.setClass(this, RegisterActivity.class);
        startActivityForResult(intent2, 1);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 0: login, 1: register, 2: authorization
    switch (requestCode) {
      case 0:
      case 1:
        if(Activity.RESULT_OK == resultCode) {
          User user = User.getInstance(this);
          if(user.isLogin()) {
            startAuth();
            return;
          }
        }

        // Reached when login or registration was cancelled or ended without a logged-in user, so
        // the choice is offered again.
        loginButton.setVisibility(View.VISIBLE);
        registerButton.setVisibility(View.VISIBLE);
        break;
      case 2:
        switch (resultCode) {
          // The default label falls through to case 2, so any code not listed is treated as a
          // decline.
          default:
          case 2:
            setResult(2);
            finish();
            break;
          case 1:
            setResult(1);
            setResult(resultCode, data);
            finish();
            break;
          case 0:
            // Success without data cannot carry a token, so it is reported as result 2.
            if(data == null) {
              setResult(2);
            } else {
              String sylelinKey = data.getStringExtra("SYLELIN_TOKEN_KEY");
              String sylelinSecret = data.getStringExtra("SYLELIN_TOKEN_SECRET");

              // Only the two token extras are copied into a new intent, so the caller receives
              // just the token key and secret.
              Intent intent = new Intent();
              intent.putExtra("SYLELIN_TOKEN_KEY", sylelinKey);
              intent.putExtra("SYLELIN_TOKEN_SECRET", sylelinSecret);

              setResult(0, intent);
            }
            finish();
            break;
        }
        break;
    }
  }
}
