/*
 * Hosts the photo picker: onCreate sets a black status bar, shows the layout, starts the view
 * model's init job in the view model's own scope and, on first creation only, places a
 * PhotoSelectorFragment in the container.
 */
package com.sylelin.android.kotlin.photo;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import app.common2.IdListFormatter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.flow9.DependencyProvider;

import base.BaseActivity;

import app.photopicker.PhotoSelectorFragment;
import app.photopicker.InitPhotoPickerJob;
import app.photopicker.PhotoPickerViewModel;

import loader.BitmapLoader;

import coroutines.BuildersKt;

public final class PhotoSelectorActivity extends BaseActivity {
    public static final int $stable = 0;

    /**
     * Created on first getValue with LazyThreadSafetyMode.NONE, which does no locking, so it must
     * only be read from one thread, such as the main thread.
     */
    public final Object viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(4, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);

        View view = getLayoutInflater().inflate(2131493140, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((ConstraintLayout) view);

        PhotoPickerViewModel value = (PhotoPickerViewModel) ((LazyHolder) viewModel).getValue();
        // The job runs in the view model's scope, so it is cancelled when that view model is
        // cleared rather than when this activity is destroyed; it is launched on every onCreate.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), null, null, new InitPhotoPickerJob(value, null), 3);

        // Only attach the fragment on first creation; it is restored otherwise
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            a_2 transaction = IdListFormatter.newTransaction(supportFragmentManager, supportFragmentManager);
            transaction.e(2131296512, new PhotoSelectorFragment(), null);
            transaction.g(false);
        }
    }
}
