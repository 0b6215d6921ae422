/*
 * Builds and runs the birthday step of registration. onCreateView inflates the layout, binds its
 * four required views by hand, wires BirthdayClickListener kinds 0, 1 and 2 and applies theme
 * colors, while onViewCreated registers a fragment-result listener and starts two flow collectors.
 * Two view models are held lazily, one created with the hosting activity as owner and one with the
 * fragment itself; the activity-owned one supplies the birthday text shown in the field.
 * onDestroyView removes the result listener that onViewCreated added, so the two must stay paired.
 */
package app.register;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.kotlin.register.view.RegisterActivity;

import app.account4.AppBirthdayViewModel;
import app.account4.BirthdayViewModel;
import app.analytics.AnalyticsHelper;
import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import companion.BirthdayCompanion;
import databinding.FragmentRegisterBirthdayBinding;
import app.friends.MultiTextWatcher;
import app.report.ErrorReporter;
import loader.BitmapLoader;
import prefs.AppPreferences;
import kotlin.reflect.KProperty1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;
import app.theme2.ThemeColors;
import app.viewbinding.ViewBindingProperty;
import app.timeline5.ViewModelFactoryLambda;
import androidx.core.widget.TextViewCompat;
import androidx.core.widget.TintableCompoundDrawablesView;

public final class RegisterBirthdayFragment extends Fragment {
    /**
     * Holds the property reference for viewBinding at index 0; getViewBinding and onCreateView
     * pass it to the delegate's getValue and setValue.
     */
    public static final KProperty1[] delegatedProperties;
    public static final BirthdayCompanion Companion;
    public final ViewBindingProperty viewBinding = e_2.J(this);
    /**
     * Typed as Object, so every reader casts it to LazyHolder and its value to
     * AppBirthdayViewModel on each access.
     */
    public final Object sharedViewModel;
    public final Object viewModel;
    public final LazyValue themeColors;
    public final LazyValue datePicker;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(RegisterBirthdayFragment.class, "viewBinding",
                "getViewBinding()Lcom/sylelin/android/databinding/FragmentRegisterBirthdayBinding;", 0);
        Reflection.factory.getClass();
        delegatedProperties = new KProperty1[]{property};
        Companion = new BirthdayCompanion(21);
    }

    public RegisterBirthdayFragment() {
        // Owner producer kind 0 yields the hosting activity, so sharedViewModel is created with
        // the activity as owner, while kind 1 below yields the fragment for viewModel.
        ViewModelOwnerProducer activityOwner = new ViewModelOwnerProducer(this, 0);
        // NONE skips synchronization, so these two lazies must only be read from one thread, as
        // the fragment's main-thread callbacks do.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        sharedViewModel = BitmapLoader.lazy(mode, new ViewModelFactoryLambda(this, activityOwner, 12));
        ViewModelOwnerProducer fragmentOwner = new ViewModelOwnerProducer(this, 1);
        viewModel = BitmapLoader.lazy(mode, new ViewModelFactoryLambda(this, fragmentOwner, 13));
        // themeColors and datePicker use the default lazy mode and are built on first use; the
        // date picker, for example, only on the first tap of the birthday field.
        themeColors = BitmapLoader.lazy(new FragmentInvoker(this, 0));
        datePicker = BitmapLoader.lazy(new FragmentInvoker(this, 1));
    }

    public final FragmentRegisterBirthdayBinding getViewBinding() {
        KProperty1 property = delegatedProperties[0];
        return (FragmentRegisterBirthdayBinding) viewBinding.getValue(this, property);
    }

    public final BirthdayViewModel getViewModel() {
        return (BirthdayViewModel) ((LazyHolder) viewModel).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493006, group, false);
        // i tracks the ID being looked up so a missing view can be named: if the first view is
        // found but the second is not, i already holds the second ID when the chain falls through.
        int i = 2131296440;
        TextView birthdayText = (TextView) AppPreferences.findChildViewById(view, 2131296440);
        if (birthdayText != null) {
            i = 2131296441;
            TextView submitButton = (TextView) AppPreferences.findChildViewById(view, 2131296441);
            if (submitButton != null) {
                i = 2131297449;
                TextView labelText = (TextView) AppPreferences.findChildViewById(view, 2131297449);
                if (labelText != null) {
                    i = 2131297515;
                    MaterialToolbar toolbar = (MaterialToolbar) AppPreferences.findChildViewById(view, 2131297515);
                    if (toolbar != null) {
                        FragmentRegisterBirthdayBinding created = new FragmentRegisterBirthdayBinding(
                                (ConstraintLayout) view, birthdayText, submitButton, labelText, toolbar);
                        KProperty1 property = delegatedProperties[0];
                        // The binding is stored in the delegate before any getViewBinding call,
                        // which reads it back through the same property reference.
                        viewBinding.setValue(this, property, created);
                        FragmentRegisterBirthdayBinding binding = getViewBinding();
                        View focused = binding.rootView.findFocus();
                        // If a view in the new layout already holds focus, the keyboard is hidden
                        // for it.
                        if (focused != null) {
                            ErrorReporter.hideKeyboard(focused);
                        }
                        BirthdayClickListener backListener = new BirthdayClickListener(this, 0);
                        binding.toolbar.setNavigationOnClickListener(backListener);
                        TextView submit = binding.submitButton;
                        // Submit starts disabled and stays so until the state reports READY
                        // through BirthdayFlowCollector kind 0.
                        submit.setEnabled(false);
                        submit.setOnClickListener(new BirthdayClickListener(this, 1));
                        BirthdayClickListener pickListener = new BirthdayClickListener(this, 2);
                        TextView birthday = binding.birthdayText;
                        birthday.setOnClickListener(pickListener);
                        birthday.addTextChangedListener(new MultiTextWatcher(4, this));
                        // The field is filled from the shared view model's birthday, the field
                        // BirthdayFlowCollector writes after a check, so the view shows whatever
                        // birthday that view model currently holds.
                        birthday.setText(((AppBirthdayViewModel) ((LazyHolder) sharedViewModel).getValue()).birthday);
                        FragmentRegisterBirthdayBinding themed = getViewBinding();
                        ThemeColors colors = (ThemeColors) themeColors.getValue();
                        ConstraintLayout root = themed.rootView;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        colors.applyBackground(root);
                        colors.applyToolbar(themed.toolbar);
                        TextView input = themed.birthdayText;
                        input.setBackgroundResource(colors.backgroundDrawableRes);
                        int fontColor = colors.textColor;
                        input.setTextColor(fontColor);
                        int sdk = Build.VERSION.SDK_INT;
                        ColorStateList tint = colors.endIconTint;
                        // From API 24 the tint goes through TextViewCompat; below that it is
                        // applied only when the view implements TintableCompoundDrawablesView, and
                        // otherwise the drawables stay untinted.
                        if (sdk >= 24) {
                            TextViewCompat.setCompoundDrawableTintList(input, tint);
                        } else if (input instanceof TintableCompoundDrawablesView) {
                            ((TintableCompoundDrawablesView) input).setSupportCompoundDrawablesTintList(tint);
                        }
                        themed.labelText.setTextColor(fontColor);
                        colors.applyTextStyle(themed.submitButton);
                        ConstraintLayout result = getViewBinding().rootView;
                        Intrinsics.checkNotNullExpressionValue(result, "getRoot(...)");
                        return result;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; the message names the resource of ID
        // i instead of showing the raw number.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onViewCreated, so a result sent after the view is gone no
        // longer reaches this fragment.
        getParentFragmentManager().clearFragmentResultListener(RegisterActivity.REQUEST_KEY_1ST);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        // Logged on every resume, not only on the first display.
        AnalyticsHelper.logScreenView("register_birthday", null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Messages sent under REQUEST_KEY_1ST go through EventRouter kind 0 to the birthday view
        // model. Empty messages are dropped.
        getParentFragmentManager().setFragmentResultListener(RegisterActivity.REQUEST_KEY_1ST, this, new EventRouter(0, this));
        e_2.v(this, new PrimaryFlowCollector(this, null));
        e_2.v(this, new SecondaryFlowCollector(this, null));
    }
}
