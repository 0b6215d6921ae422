/*
 * Binds a Register activity's annotated fields to views in its inflated layout and routes taps on
 * the register button to the activity's register method. bind looks up each required view by id in
 * the source, casts it to the field's type and assigns it. unbind sets the same seven fields back
 * to null, so the activity no longer holds the views.
 */
package com.sylelin.android.start;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.andreabaccega.widget.FormEditText;
import com.sylelin.android.R;

import pl.droidsonroids.gif.GifImageView;

public class Register$$ViewBinder<T extends Register> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a layout without any of these views breaks binding at once rather than leaving a null field.
    target.backgroundImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.bg_image, "field 'backgroundImage'"), R.id.bg_image, "field 'backgroundImage'"));
    target.imgAvatar = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.avatar, "field 'imgAvatar'"), R.id.avatar, "field 'imgAvatar'"));
    target.txtAccount = ((FormEditText)finder.castView((View)finder.findRequiredView(source, R.id.account, "field 'txtAccount'"), R.id.account, "field 'txtAccount'"));
    target.txtPassword = ((FormEditText)finder.castView((View)finder.findRequiredView(source, R.id.password, "field 'txtPassword'"), R.id.password, "field 'txtPassword'"));
    target.txtEmail = ((FormEditText)finder.castView((View)finder.findRequiredView(source, R.id.email, "field 'txtEmail'"), R.id.email, "field 'txtEmail'"));
    // The register view is looked up once and used for both the field and the click listener, so
    // the description names both uses.
    View view = (View)finder.findRequiredView(source, R.id.register, "field 'btnRegister' and method 'register'");
    target.btnRegister = ((Button)finder.castView(view, R.id.register, "field 'btnRegister'"));
    // The debouncing listener ignores a repeat click that arrives before the pending one has been
    // handled, so a quick double tap does not call register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    target.loading = ((GifImageView)finder.castView((View)finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'"));
  }

  @Override
  public void unbind(T target)
  {
    target.backgroundImage = null;
    target.imgAvatar = null;
    target.txtAccount = null;
    target.txtPassword = null;
    target.txtEmail = null;
    target.btnRegister = null;
    target.loading = null;
  }
}
