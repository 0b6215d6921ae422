/*
 * Builds and runs the nickname step of registration. onCreateView inflates the layout, binds its
 * views, wires the listeners and theme colors, and prefills the input from the activity-level
 * model. onViewCreated registers a fragment result listener keyed by RegisterActivity.thirdTag and
 * starts two jobs through com.bumptech.glide.e_2.v; onDestroyView removes that listener again. The
 * binding must be stored in onCreateView before getViewBinding5 is read, and both view models are
 * created on their first access.
 */
package app.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.viewbinding.ViewBindingProperty;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import loader.BitmapLoader;

import app.account4.AppBirthdayViewModel;
import app.account4.NicknameViewModel;
import app.analytics.AnalyticsHelper;
import app.binding.RegisterNicknameBinding;
import app.dispatch5.LambdaDispatcher;
import app.friends.MultiTextWatcher;
import app.theme2.ThemeColors;
import app.timeline5.ViewModelFactoryLambda;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.kotlin.register.view.RegisterActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * Nickname step of registration. stateViewModelHolder is built with the host activity as its owner
 * supplier, and viewModelHolder with this fragment. The activity-level model carries the chosen
 * nickname in its account field.
 */
public final class NicknameFragment extends Fragment {
    /**
     * Holds the single property reference used as the key when reading and writing
     * viewBindingDelegate.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    public static final t6.b_2 companion;
    public final Object stateViewModelHolder;
    public final ViewBindingProperty viewBindingDelegate = com.bumptech.glide.e_2.J(this);
    public final Object viewModelHolder;
    /**
     * Theme colors are computed on first use and shared by onCreateView and the suggestion chips
     * built in NicknameStateCollector.
     */
    public final LazyValue theme = BitmapLoader.lazy(new LambdaDispatcher(4, this));

    static {
        id.m_2 propertyReference1Impl = new id.m_2(NicknameFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentRegisterNicknameBinding;", 0);
        id.v_2.a.getClass();
        $$delegatedProperties = new kotlin.reflect.KProperty[]{propertyReference1Impl};
        companion = new t6.b_2(21);
    }

    public NicknameFragment() {
        // LazyThreadSafetyMode.NONE does no locking, so both holders must only be read from a
        // single thread.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.stateViewModelHolder = BitmapLoader.lazy(lazyMode, new ViewModelFactoryLambda(this, new NicknameFragmentLambda(this, 0), 16));
        this.viewModelHolder = BitmapLoader.lazy(lazyMode, new ViewModelFactoryLambda(this, new NicknameFragmentLambda(this, 1), 17));
    }

    /**
     * Reads back the binding that onCreateView stores through viewBindingDelegate, using the same
     * property reference as the key.
     */
    public final RegisterNicknameBinding getViewBinding5() {
        return (RegisterNicknameBinding) this.viewBindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * This is the fragment-scoped model, created on the first call through viewModelHolder.
     */
    public final NicknameViewModel getViewModel() {
        return (NicknameViewModel) ((kotlin.Lazy) this.viewModelHolder).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        id.k.f(inflater, "inflater");
        // The layout is inflated without being attached to the parent; the returned root is handed
        // back to the fragment framework.
        View inflate = inflater.inflate(2131493008, viewGroup, false);
        int i2;
        // Each required view is looked up in turn. The first one that comes back null puts its id
        // into i2 and ends in the exception below, so the views after it are never checked.
        TextView button = (TextView) kd.a_2.w(inflate, 2131296443);
        if (button != null) {
            ChipGroup chipGroup = (ChipGroup) kd.a_2.w(inflate, 2131296472);
            if (chipGroup != null) {
                TextInputEditText textInputEditText = (TextInputEditText) kd.a_2.w(inflate, 2131296604);
                if (textInputEditText != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) kd.a_2.w(inflate, 2131296841);
                    if (textInputLayout != null) {
                        SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) kd.a_2.w(inflate, 2131296883);
                        if (sylelinLoadingView != null) {
                            TextView textView = (TextView) kd.a_2.w(inflate, 2131297449);
                            if (textView != null) {
                                TextView textView2 = (TextView) kd.a_2.w(inflate, 2131297477);
                                if (textView2 != null) {
                                    MaterialToolbar materialToolbar = (MaterialToolbar) kd.a_2.w(inflate, 2131297515);
                                    if (materialToolbar != null) {
                                        RegisterNicknameBinding registerNicknameBinding = new RegisterNicknameBinding((ConstraintLayout) inflate, button, chipGroup, textInputEditText, textInputLayout, sylelinLoadingView, textView, textView2, materialToolbar);
                                        kotlin.reflect.KProperty kProperty1 = $$delegatedProperties[0];
                                        // The binding is stored before any getViewBinding5 call in
                                        // this method, because those calls read it back from the
                                        // delegate.
                                        this.viewBindingDelegate.setValue(this, kProperty1, registerNicknameBinding);
                                        RegisterNicknameBinding viewBinding5 = getViewBinding5();
                                        NicknameClickListener nicknameClickListener = new NicknameClickListener(this, 0);
                                        viewBinding5.toolbar.setNavigationOnClickListener(nicknameClickListener);
                                        TextView button2 = viewBinding5.button;
                                        // The button stays disabled until NicknameStateCollector
                                        // sees a ValidNicknameState.
                                        button2.setEnabled(false);
                                        button2.setOnClickListener(new NicknameClickListener(this, 1));
                                        TextInputEditText textInputEditText2 = viewBinding5.nicknameInput;
                                        textInputEditText2.requestFocus();
                                        // The watcher is attached before setText below, so the
                                        // prefilled nickname also reaches it.
                                        textInputEditText2.addTextChangedListener(new MultiTextWatcher(6, this));
                                        // Class id 1 selects the nickname branch of
                                        // EditorActionListener.
                                        textInputEditText2.setOnEditorActionListener(new EditorActionListener(1, this));
                                        // The prefill comes from the activity-level model's
                                        // account field, which is where NicknameStateCollector
                                        // stores a checked nickname.
                                        textInputEditText2.setText(((AppBirthdayViewModel) ((kotlin.Lazy) this.stateViewModelHolder).getValue()).account);
                                        RegisterNicknameBinding viewBinding52 = getViewBinding5();
                                        ThemeColors themeColors = (ThemeColors) this.theme.getValue();
                                        themeColors.applyBackground(viewBinding52.root);
                                        themeColors.applyToolbar(viewBinding52.toolbar);
                                        themeColors.applyInputLayout(viewBinding52.nicknameLayout);
                                        viewBinding52.nicknameInput.setTextColor(themeColors.accentColor);
                                        viewBinding52.nicknameInput.setHintTextColor(themeColors.secondaryColor);
                                        viewBinding52.helperText.setTextColor(themeColors.accentColor);
                                        themeColors.applyTextStyle(viewBinding52.button);
                                        return getViewBinding5().root;
                                    }
                                    i2 = 2131297515;
                                } else {
                                    i2 = 2131297477;
                                }
                            } else {
                                i2 = 2131297449;
                            }
                        } else {
                            i2 = 2131296883;
                        }
                    } else {
                        i2 = 2131296841;
                    }
                } else {
                    i2 = 2131296604;
                }
            } else {
                i2 = 2131296472;
            }
        } else {
            i2 = 2131296443;
        }
        // Reports the first missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so no listener for thirdTag outlives this
        // view.
        getParentFragmentManager().clearFragmentResultListener(RegisterActivity.thirdTag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        // This runs on every resume, so returning to the screen logs the view again.
        AnalyticsHelper.logScreenView("register_nickname", null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        id.k.f(view, "view");
        super.onViewCreated(view, bundle);
        // The listener is registered with this fragment as its lifecycle owner and removed again
        // in onDestroyView.
        getParentFragmentManager().setFragmentResultListener(RegisterActivity.thirdTag, this, new EventRouter(2, this));
        // Both jobs are passed to com.bumptech.glide.e_2.v with this fragment and a new job object
        // each time the view is created.
        com.bumptech.glide.e_2.v(this, new RegisterStatusCollector(this, null));
        com.bumptech.glide.e_2.v(this, new NicknameSuggestionsJob(this, null));
    }
}
