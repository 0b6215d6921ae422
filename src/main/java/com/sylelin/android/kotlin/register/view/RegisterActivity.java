/*
 * Hosts the registration flow in one fragment container with a loading view, swapping fragments by
 * tag and passing results back through the fragment manager. onCreate binds the layout, applies
 * status-bar colors from the lazily built ThemeColors and hands a collector and an invoker to c_2.
 * On a fresh launch it then shows the email fragment. Each fragment's tag is its own simple class
 * name, so currentFragmentTag can recover the tag from the container and reuse it as a back-stack
 * name. setFragmentResult pairs a result with a pop back to such a named entry.
 */
package com.sylelin.android.kotlin.register.view;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import com.bumptech.glide.c_2;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.binding.LoadingHolderBinding;

import loader.BitmapLoader;

import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;

import app.register.NicknameFragment;
import app.register.RegisterActivityCollector;
import app.register.RegisterActivityInvoker;
import app.register.RegisterBirthdayFragment;
import app.register.RegisterEmailFragment;
import app.register.RegisterPasswordFragment;

import app.timeline2.MultiStepTask;

import app.theme2.ThemeColors;

import prefs.AppPreferences;

public final class RegisterActivity extends BaseActivity {

    // fragments' tags
    public static final String firstTag = RegisterBirthdayFragment.class.getSimpleName();
    public static final String secondTag = RegisterPasswordFragment.class.getSimpleName();
    public static final String thirdTag = NicknameFragment.class.getSimpleName();
    public static final String fourthTag = RegisterEmailFragment.class.getSimpleName();

    /**
     * Each request key is the same string as the matching tag, so one string can serve as both a
     * fragment's result key and its back-stack name.
     */
    public static final String REQUEST_KEY_1ST = RegisterActivity.firstTag;
    public static final String REQUEST_KEY_2ND = RegisterActivity.secondTag;
    public static final String REQUEST_KEY_3RD = RegisterActivity.thirdTag;
    public static final String REQUEST_KEY_4TH = RegisterActivity.fourthTag;

    public LoadingHolderBinding binding;
    /**
     * Requested with LazyThreadSafetyMode.NONE, so no lock guards the first read.
     */
    public final Object lazyViewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new MultiStepTask(22, this));
    public final LazyValue lazyController = BitmapLoader.lazy(new RegisterActivityInvoker(this, 1));

    /**
     * Posts message under KEY_MESSAGE to the listener of requestKey, then pops every entry down to
     * and including the one named backStack. For example, if showRegisterFragment ran while the
     * birthday fragment was shown, that entry is named firstTag, and popping firstTag inclusively
     * undoes the replace and brings the birthday fragment back.
     */
    public final void setFragmentResult(String requestKey, String backStack, String message) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MESSAGE", message);
        supportFragmentManager.setFragmentResult(requestKey, bundle);
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack(backStack, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Returns null when the container is empty, as on the first showRegisterFragment call from
     * onCreate.
     */
    public final String currentFragmentTag() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(2131296508);
        return fragment != null ? fragment.getClass().getSimpleName() : null;
    }

    public final void showRegisterFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(com.sylelin.android.R.anim.slide_in_right, com.sylelin.android.R.anim.slide_out_left, com.sylelin.android.R.anim.slide_in_left, com.sylelin.android.R.anim.slide_out_right);
        // Tagged fourthTag, which is the same string currentFragmentTag returns for this fragment.
        transaction.replace(2131296508, new RegisterEmailFragment(), fourthTag);
        // The entry is named after the fragment being replaced, not the new one, so popping it
        // inclusively restores that fragment; on first launch the name is null.
        transaction.addToBackStack(currentFragmentTag());
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout and bind its required views
        View view = getLayoutInflater().inflate(2131492898, null, false);
        // id is set before each lookup, so the exception below names the first required view that
        // is missing.
        int id = 2131296508;
        if ((FragmentContainerView) AppPreferences.findChildViewById(view, 2131296508) != null) {
            id = 2131296883;
            SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(view, 2131296883);
            if (loadingView != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new LoadingHolderBinding(layout, loadingView);
                setContentView(layout);
                ((ThemeColors) lazyController.getValue()).applyStatusBar();
                c_2.B(this, new RegisterActivityCollector(this, null));
                c_2.A(this, new RegisterActivityInvoker(this, 0));
                // After a recreate the fragment manager restores its own fragments. Showing the
                // fragment again here would replace the restored one and push an extra back-stack
                // entry.
                if (savedInstanceState == null) {
                    showRegisterFragment();
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
