/*
 * Registration screen where the user enters account, password and email, can choose an avatar from
 * the gallery or the camera, and submits. register validates the three fields, disables the form
 * behind the loading gif, and starts a request through User. The request id is kept in requestId
 * so that onPause can cancel it. Picked images return through onActivityResult with request code
 * 100 for the gallery and 99 for the camera; the result is stored in imageUri, which updateAvatar
 * later uploads. The background is a downscaled, blurred copy of a drawable.
 */
package com.sylelin.android.start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.b.a.b.g_2;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.util.Analytics;
import com.sylelin.android.util.BitmapDecoder;
import com.sylelin.android.util.BlurUtil;
import com.sylelin.android.util.ImageOptions;
import com.sylelin.android.util.KeyboardUtil;
import com.sylelin.android.util.gif.GifLoader;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class Register extends AppCompatActivity
{
  @Bind(R.id.bg_image)
  ImageView backgroundImage;
  @Bind(R.id.avatar)
  ImageView imgAvatar;
  @Bind(R.id.account)
  FormEditText txtAccount;
  @Bind(R.id.password)
  FormEditText txtPassword;
  @Bind(R.id.email)
  FormEditText txtEmail;
  @Bind(R.id.register)
  Button btnRegister;
  @Bind(R.id.loading)
  GifImageView loading;
  ViewGroup rootLayout;
  Uri imageUri;
  /**
   * Zero means no request has been started; onPause only cancels when the value is nonzero.
   */
  int requestId = 0;
  /**
   * Holds the camera output file path from takePhoto until onActivityResult turns it into
   * imageUri.
   */
  private String photoPath;

  // Halves the size until both sides are at most 100 px
  private int calculateInSampleSize(BitmapFactory.Options paramOptions)
  {
    int height = paramOptions.outHeight;
    int weight = paramOptions.outWidth;
    int size = 1;
    // Example: a 450x300 image gives 225x150 with size 2, then 112x75 with size 4, then 56x37 with
    // size 8, so 8 is returned. Sizes of 100 or less on both sides return 1.
    while ((height > 100) || (weight > 100)) {
      size *= 2;
      height /= 2;
      weight /= 2;
    }
    return size;
  }

  /**
   * Switches between editing mode and waiting mode. INVISIBLE keeps the avatar's layout space
   * while the loading gif shows in its place.
   */
  private void setFormEnabled(boolean enabled) {
    this.imgAvatar.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    this.loading.setVisibility(enabled ? View.INVISIBLE: View.VISIBLE);
    this.btnRegister.setEnabled(enabled);
    this.txtAccount.setEnabled(enabled);
    this.txtEmail.setEnabled(enabled);
    this.txtPassword.setEnabled(enabled);
  }

  private void loadBlurredBackground()
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This first decode only fills outWidth and outHeight, which calculateInSampleSize reads. The
    // second decode then loads the bitmap at the reduced size before it is blurred.
    options.inJustDecodeBounds = true;
    Bitmap paramOptions = BitmapFactory.decodeResource(getResources(), R.drawable.blure_background, options);
    options.inSampleSize = calculateInSampleSize(options);
    options.inJustDecodeBounds = false;
    paramOptions = BlurUtil.blur(BitmapFactory.decodeResource(getResources(), R.drawable.blure_background, options), 8);
    backgroundImage.setImageDrawable(new BitmapDrawable(getResources(), paramOptions));
  }

  final void pickImageFromGallery() {
    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // Request code 100 selects the gallery branch in onActivityResult.
    startActivityForResult(intent, 100);
  }

  final void takePhoto() {
    // Devices without a camera get no response at all.
    if (!getPackageManager().hasSystemFeature("android.hardware.camera")) return;
    File file = null;
    try {
      file = BitmapDecoder.createImageFile();
      photoPath = file.getAbsolutePath();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // If createImageFile threw, no camera intent is sent and photoPath keeps its old value.
    if (file != null) {
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      // The "output" extra makes the camera app write the full image to this file, so the result
      // is read back through photoPath rather than from the returned intent.
      intent.putExtra("output", Uri.fromFile(file));
      startActivityForResult(intent, 99);
    }
  }

  final void updateAvatar() {
    User.getInstance(this).updatePicture(imageUri, new AvatarUploadCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is RESULT_OK; a cancelled pick or shot skips straight to clearing photoPath.
    if (-1 == resultCode) {
      switch (requestCode) {
      case 100:
        imageUri = data.getData();
        break;
      case 99:
        imageUri = BitmapDecoder.getImageUri(this, photoPath);
        break;
      default:
        // An unrecognised request code leaves imageUri null, which ends the method at the null
        // check below.
        imageUri = null;
      }

      if (imageUri == null) {
        return;
      }

      g_2.a().a(imageUri.toString(), imgAvatar, ImageOptions.getDisplayOptions(this));
    }
    photoPath = null;
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.register);
    ButterKnife.bind(this);

    // setStatusBarColor only exists from API 21, so older devices keep the default bar.
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = getWindow();
      // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, then a black status bar
      window.addFlags(-2147483648);
      window.setStatusBarColor(-16777216);
    }

    GifLoader.getInstance(this).load(loading);

    ((TextView)findViewById(R.id.tos)).setMovementMethod(LinkMovementMethod.getInstance());

    rootLayout = ((ViewGroup)findViewById(R.id.root_layout));
    txtAccount.a(new NicknameValidator(this, getString(R.string.nickname_can_only_contain_letters_numbers_underline)));
    loadBlurredBackground();
  }

  @Override
  protected void onPause()
  {
    // Cancels a registration still in flight when the screen leaves the foreground.
    if (this.requestId != 0) {
      User.getInstance(this).cancel(this.requestId);
    }
    super.onPause();
  }

  @Override
  protected void onStart()
  {
    super.onStart();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }

  public void openPictureMenu(View view)
  {
    com.cocosw.bottomsheet.l builder = new com.cocosw.bottomsheet.l(this);
    builder.a(getString(R.string.update_avatar))
      .a(R.menu.update_avatar)
      .a(new AvatarMenuListener(this))
      .a().show();
  }

  @OnClick(R.id.register)
  public void register(View view)
  {
    // Short-circuit evaluation checks account, then email, then password and stops at the first
    // field whose a() returns false, so later fields are not checked.
    if ((this.txtAccount.a()) && (this.txtEmail.a()) && (this.txtPassword.a())) {
      String account = this.txtAccount.getText().toString();
      String password = this.txtPassword.getText().toString();
      String email = this.txtEmail.getText().toString();

      KeyboardUtil.hideKeyboard(this, this.txtEmail);
      // Disabling the form before the request is sent keeps the button from submitting a second
      // time while the first request runs.
      setFormEnabled(false);

      // The returned id is what onPause passes to cancel.
      this.requestId = User.getInstance(this).register(account, password, email, new RegisterCallback(this));

      Analytics.getInstance(this).track("Register");
    }
  }
}
