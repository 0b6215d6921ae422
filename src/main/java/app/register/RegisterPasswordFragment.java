/*
 * Password step of registration. It builds its view binding by hand from the inflated layout,
 * wires the password input and buttons, and styles the views from a lazily built ThemeColors. Two
 * view models are resolved lazily without locking. One uses the host activity as owner and
 * supplies the saved password that refills the input. The other uses the fragment as owner and is
 * exposed by getRegisterViewModel. getBinding reads what onCreateView stores in the binding
 * delegate. A fragment-result listener is added in onViewCreated and cleared in onDestroyView
 * under the same key.
 */
package app.register;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account4.AppBirthdayViewModel;
import app.account4.StrengthMeterState;
import app.account4.PasswordViewModel;
import app.analytics.AnalyticsHelper;
import app.binding.RegisterPasswordBinding;
import app.theme2.ThemeColors;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.kotlin.register.view.RegisterActivity;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import app.viewbinding.ViewBindingProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import app.di2.Reflection;
import app.dispatch5.LambdaDispatcher;
import loader.BitmapLoader;
import kotlin.reflect.KProperty;
import app.timeline5.ViewModelFactoryLambda;
import prefs.AppPreferences;
import app.friends.MultiTextWatcher;

import java.util.Iterator;

public final class RegisterPasswordFragment extends androidx.fragment.app.Fragment {
    /**
     * Holds the binding that onCreateView stores; getBinding reads it back using the property
     * reference in delegates[0].
     */
    public final ViewBindingProperty viewBindingDelegate;
    /**
     * Lazy view model owned by the host activity (FragmentOwnerProvider kind 0); its password
     * field fills the input when the view is created.
     */
    public final Object sharedViewModel;
    /**
     * Lazy view model owned by this fragment (FragmentOwnerProvider kind 1), read through
     * getRegisterViewModel.
     */
    public final Object registerViewModel;
    /**
     * Holds the ThemeColors used to style the views; onCreateView reads it, which builds it on
     * first use.
     */
    public final LazyValue themeHelper;
    public final Object strengthLevels;

    /**
     * One-entry array whose index 0 is the viewBinding property reference passed to the binding
     * delegate.
     */
    public static final KProperty[] delegates;
    public static final common.Sink viewBindingFactory;


    public RegisterPasswordFragment() {
        super();
        viewBindingDelegate = com.bumptech.glide.e_2.J(this);

        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this, 0);
        // NONE means the lazies use no locking, so each must be first read from a single thread.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;

        sharedViewModel = BitmapLoader.lazy(lazyMode,
                new ViewModelFactoryLambda(
                        this,
                        ownerProducer,
                        18));

        FragmentOwnerProvider provider2 = new FragmentOwnerProvider(this, 1);

        registerViewModel = BitmapLoader.lazy(lazyMode,
                new ViewModelFactoryLambda(
                        this,
                        provider2,
                        19));

        themeHelper = BitmapLoader.lazy(
                new LambdaDispatcher(
                        5,
                        this));
        // Each strength level maps to the fill levels of the three strength bars.
        strengthLevels = MapsKt.mapOf(new Pair(
                            StrengthMeterState.NONE, CollectionsKt.listOf(new Integer[]{0, 0, 0})),
                        new Pair(StrengthMeterState.LOW, CollectionsKt.listOf(new Integer[]{10000, 0, 0})),
                        new Pair(StrengthMeterState.MEDIUM, CollectionsKt.listOf(new Integer[]{10000, 10000, 0})),
                        new Pair(StrengthMeterState.HIGH, CollectionsKt.listOf(new Integer[]{10000, 10000, 10000})));
    }

    /**
     * Every view access in this class goes through here, so it depends on onCreateView having
     * already stored the binding.
     */
    public final RegisterPasswordBinding getBinding() {
        return (RegisterPasswordBinding) this.viewBindingDelegate.getValue(this, delegates[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutId = 2131493009;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);
        int missingId = 2131296443;
        TextView vAfterText = (TextView) AppPreferences.findChildViewById(view, 2131296443);
        if (vAfterText != null){
            missingId = 2131296605;
            TextInputEditText vContentView = (TextInputEditText) AppPreferences.findChildViewById(view, 2131296605);
            if (vContentView != null){
                missingId = 2131296842;
                TextInputLayout vContentLayout = (TextInputLayout) AppPreferences.findChildViewById(view, 2131296842);
                if (vContentLayout != null){
                    missingId = 2131297449;
                    TextView vPrefixText = (TextView) AppPreferences.findChildViewById(view, 2131297449);
                    if (vPrefixText != null){
                        missingId = 2131297466;
                        TextView vTitleText = (TextView) AppPreferences.findChildViewById(view, 2131297466);
                        if (vTitleText != null){
                            missingId = 2131297467;
                            TextView vAdviceText = (TextView) AppPreferences.findChildViewById(view, 2131297467);
                            if (vAdviceText != null){
                                missingId = 2131297515;
                                MaterialToolbar vToolbar = (MaterialToolbar) AppPreferences.findChildViewById(view, 2131297515);
                                if (vToolbar != null){
                                    missingId = 2131297636;
                                    View vPassiveView1 = AppPreferences.findChildViewById(view, 2131297636);
                                    if (vPassiveView1 != null){
                                        missingId = 2131297637;
                                        View vPassiveView2 = AppPreferences.findChildViewById(view, 2131297637);
                                        if (vPassiveView2 != null){
                                            missingId = 2131297638;
                                            View vPassiveView3 = AppPreferences.findChildViewById(view, 2131297638);
                                            if (vPassiveView3 != null){
                                                // Every child was found, so the binding is built
                                                // around the inflated root, which must be a
                                                // ConstraintLayout for the cast to succeed.
                                                RegisterPasswordBinding newBinding = new RegisterPasswordBinding(
                                                        (ConstraintLayout) view,
                                                        vAfterText,
                                                        vContentView,
                                                        vContentLayout,
                                                        vPrefixText,
                                                        vTitleText,
                                                        vAdviceText,
                                                        vToolbar,
                                                        vPassiveView1,
                                                        vPassiveView2,
                                                        vPassiveView3);
                                                KProperty property = delegates[0];
                                                // The binding must be stored before getBinding is
                                                // called below, since every following step reads
                                                // views through it.
                                                viewBindingDelegate.setValue(this, property, newBinding);
                                                {
                                                    RegisterPasswordBinding binding1 = this.getBinding();
                                                    // Toolbar navigation and the action button get
                                                    // EmailClickListener kinds 0 and 1; the button
                                                    // starts disabled.
                                                    binding1.toolbar.setNavigationOnClickListener(new EmailClickListener(this, 0));
                                                    binding1.actionButton.setEnabled(false);
                                                    binding1.actionButton.setOnClickListener(new EmailClickListener(this, 1));
                                                    binding1.passwordInput.requestFocus();
                                                    // The watcher is added before setText, so restoring
                                                    // the saved password below also passes through the
                                                    // watcher.
                                                    binding1.passwordInput.addTextChangedListener(new MultiTextWatcher(7, this));
                                                    binding1.passwordInput.setOnEditorActionListener(new EditorActionListener(2, this));
                                                    // Refills the input with the password held by the
                                                    // activity-owned view model.
                                                    binding1.passwordInput.setText(((AppBirthdayViewModel) ((LazyHolder) sharedViewModel).getValue()).password);
                                                }
                                                RegisterPasswordBinding binding = this.getBinding();
                                                // Reading the lazy value here builds the ThemeColors
                                                // on its first use.
                                                ThemeColors themeHelper = (ThemeColors) this.themeHelper.getValue();
                                                ConstraintLayout root = binding.root;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                themeHelper.applyBackground(root);
                                                themeHelper.applyToolbar(binding.toolbar);
                                                themeHelper.applyInputLayout(binding.passwordLayout);
                                                binding.prefixText.setTextColor(themeHelper.accentColor);
                                                binding.passwordInput.setTextColor(themeHelper.accentColor);
                                                binding.titleText.setTextColor(themeHelper.accentColor);
                                                themeHelper.applyTextStyle(binding.actionButton);
                                                {
                                                    // Each strength bar's background is checked for a
                                                    // LayerDrawable. The layer with the given ID is
                                                    // tinted with the accent tint, and any other
                                                    // background type, or a missing layer, is left
                                                    // untinted.
                                                    View[] views = new View[]{
                                                            this.getBinding().strengthBar2,
                                                            this.getBinding().strengthBar3,
                                                            this.getBinding().strengthBar1};
                                                    Iterator it = CollectionsKt.listOf(views).iterator();
                                                    while (it.hasNext()){
                                                        View view1 = (View)it.next();
                                                        Drawable drawable = view1.getBackground();
                                                        LayerDrawable layerDrawable = drawable instanceof LayerDrawable ?
                                                                (LayerDrawable)drawable : null;
                                                        drawable = layerDrawable != null ? layerDrawable.findDrawableByLayerId(2131296396) : null;
                                                        if (drawable != null){
                                                            drawable.setTintList(themeHelper.accentTint);
                                                        }
                                                        // Each bar then gets its own colour through
                                                        // tintLayerDrawable, chosen by view ID. These IDs
                                                        // are the three bar IDs looked up in the chain
                                                        // above, so each bar matches one case.
                                                        switch(view1.getId()){
                                                            case 2131297636:
                                                                themeHelper.tintLayerDrawable(view1,2131100520);
                                                                break;
                                                            case 2131297637:
                                                                themeHelper.tintLayerDrawable(view1,2131100522);
                                                                break;
                                                            case 2131297638:
                                                                themeHelper.tintLayerDrawable(view1,2131100523);
                                                        }
                                                    }
                                                }
                                                ConstraintLayout rootView = getBinding().root;
                                                Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                                return rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into the resource
        // name used in the message.
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the listener registered in onViewCreated under the same key, so results are not
        // delivered to this fragment while it has no view.
        this.getParentFragmentManager().clearFragmentResultListener(RegisterActivity.secondTag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        // Runs on every resume, so returning to this step logs the screen view again.
        AnalyticsHelper.logScreenView("register_password", null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The listener is tied to this fragment as lifecycle owner and hands results to an
        // EventRouter of kind 3.
        this.getParentFragmentManager().setFragmentResultListener(RegisterActivity.secondTag, this, new EventRouter(3, this));
        com.bumptech.glide.e_2.v(this, new TermsFlowCollector(this, (Continuation)null));
        com.bumptech.glide.e_2.v(this, new PrivacyFlowCollector(this, (Continuation)null));
    }

    /**
     * The first call creates the fragment-owned view model.
     */
    public final PasswordViewModel getRegisterViewModel() {
        return ((PasswordViewModel) ((LazyHolder) registerViewModel).getValue());
    }


    static {
        // Builds the viewBinding property reference that getBinding and onCreateView pass to the
        // delegate as delegates[0].
        KProperty property = new MutablePropertyReference1Impl(RegisterPasswordFragment.class,
                "viewBinding",
                "getViewBinding()Lcom/sylelin/android/databinding/FragmentRegisterPasswordBinding;",
                0);
        Reflection.factory.getClass();
        delegates = new KProperty[]{property};
        viewBindingFactory = new common.Sink(22);
    }
}
