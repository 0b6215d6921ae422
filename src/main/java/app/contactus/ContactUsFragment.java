/*
 * Shows a contact form with a text input, a send button, an option switch and info texts.
 * onCreateView inflates the layout by hand into a FragmentContactUsBinding, stores it in the
 * binding delegate, and then wires the toolbar, keyboard, input listeners and theme colors. The
 * view model is wrapped in a lazy holder built from a ViewModelProvider and a DependencyProvider.
 * onViewCreated sets the first send-button state and starts two coroutines. updateSendButton reads
 * the binding, so it must run only after onCreateView has stored it.
 */
package app.contactus;

import app.viewbinding.ViewBindingProperty;

import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import databinding.FragmentContactUsBinding;
import app.clicks.ActionClickListener;
import app.flow9.DependencyProvider;
import app.friends.MultiTextWatcher;
import app.register.EditorActionListener;
import app.editor.input2.ThemeColors2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.home.ViewModelProvider;

import prefs.AppPreferences;

import loader.BitmapLoader;

import settings.EmoticonSettings;


public final class ContactUsFragment extends Fragment {
    /**
     * Holds the single KProperty used as the delegate key; getBinding and onCreateView both use
     * index 0.
     */
    public static final KProperty[] bindingProperties;
    public static final EmoticonSettings companion;
    /**
     * Delegate that onCreateView writes the binding into and getBinding reads it back from.
     */
    public final ViewBindingProperty binding = e_2.J(this);
    public final Object viewModel;

    static {
        // Property reference for getViewBinding, used only as the key that the binding delegate
        // expects.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(ContactUsFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentContactUsBinding;", 0);
        bindingProperties = new KProperty[]{propertyReference1Impl};
        // Shared instance that ContactUsEventHandler also reads through this class.
        companion = new EmoticonSettings();
    }

    public ContactUsFragment() {
        DependencyProvider provider = new DependencyProvider(10, this);
        // The view model is built through ViewModelProvider from this fragment and the provider,
        // inside a lazy wrapper with thread-safety mode NONE, which has no locking.
        this.viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(4, this, provider));
    }

    public final FragmentContactUsBinding getBinding() {
        // The cast assumes the value stored by onCreateView is a FragmentContactUsBinding.
        return (FragmentContactUsBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(2131492984, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end can name the view
        // that was not found.
        int i = 2131296777;
        // The lookups are nested, so the first null skips every later lookup and goes straight to
        // the throw.
        TextInputEditText textInputEditText = (TextInputEditText) AppPreferences.findChildViewById(inflate, 2131296777);
        if (textInputEditText != null) {
            i = 2131296839;
            ConstraintLayout constraintLayout = (ConstraintLayout) AppPreferences.findChildViewById(inflate, 2131296839);
            if (constraintLayout != null) {
                i = 2131296883;
                SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) AppPreferences.findChildViewById(inflate, 2131296883);
                if (sylelinLoadingView != null) {
                    i = 2131297400;
                    SwitchCompat switchCompat = (SwitchCompat) AppPreferences.findChildViewById(inflate, 2131297400);
                    if (switchCompat != null) {
                        i = 2131297448;
                        TextView textView = (TextView) AppPreferences.findChildViewById(inflate, 2131297448);
                        if (textView != null) {
                            i = 2131297450;
                            TextView textView2 = (TextView) AppPreferences.findChildViewById(inflate, 2131297450);
                            if (textView2 != null) {
                                i = 2131297451;
                                TextView textView3 = (TextView) AppPreferences.findChildViewById(inflate, 2131297451);
                                if (textView3 != null) {
                                    i = 2131297472;
                                    TextView textView4 = (TextView) AppPreferences.findChildViewById(inflate, 2131297472);
                                    if (textView4 != null) {
                                        i = 2131297515;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) AppPreferences.findChildViewById(inflate, 2131297515);
                                        if (materialToolbar != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws.
                                            FragmentContactUsBinding contactUsBinding = new FragmentContactUsBinding((ConstraintLayout) inflate, textInputEditText, constraintLayout, sylelinLoadingView, switchCompat, textView, textView2, textView3, textView4, materialToolbar);
                                            KProperty property = bindingProperties[0];
                                            // The binding must be stored before the getBinding
                                            // calls below, which read it back through the
                                            // delegate.
                                            this.binding.setValue(this, property, contactUsBinding);
                                            FragmentContactUsBinding binding = getBinding();
                                            Toolbar toolbar = binding.toolbar;
                                            Intrinsics.checkNotNull(toolbar);
                                            AppPreferences.setupToolbar(toolbar);
                                            toolbar.setNavigationOnClickListener(new MemberListClickListener(25, this));
                                            TextInputEditText textInputEditText2 = binding.input;
                                            textInputEditText2.requestFocus();
                                            // getSystemService may return null or another type, so
                                            // the instanceof check keeps the cast from throwing.
                                            Object systemService = textInputEditText2.getContext().getSystemService("input_method");
                                            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                                            if (inputMethodManager != null) {
                                                // 1 is InputMethodManager.SHOW_IMPLICIT, so the
                                                // keyboard opens for the focused input without being
                                                // forced.
                                                inputMethodManager.showSoftInput(textInputEditText2, 1);
                                            }
                                            binding.sendButton.setOnClickListener(new ActionClickListener(27, binding, this));
                                            textInputEditText2.addTextChangedListener(new MultiTextWatcher(14, this));
                                            textInputEditText2.setOnEditorActionListener(new EditorActionListener(4, this));
                                            // Header foreground colors the send button, body
                                            // colors the root and the two note texts, and
                                            // table-item colors the container, label and input.
                                            int headerColor = ThemeColors2.theme.getColor("header.foreground");
                                            int bodyBackground = ThemeColors2.theme.getColor("body.background");
                                            int bodyColor = ThemeColors2.theme.getColor("body.foreground");
                                            int itemBackground = ThemeColors2.theme.getColor("table.item.background");
                                            int itemColor = ThemeColors2.theme.getColor("table.item.foreground");
                                            FragmentContactUsBinding themedBinding = getBinding();
                                            themedBinding.root.setBackgroundColor(bodyBackground);
                                            MaterialToolbar themedToolbar = themedBinding.toolbar;
                                            AppPreferences.applyToolbarColors(themedToolbar);
                                            TextView textView5 = themedBinding.sendButton;
                                            textView5.setTextColor(headerColor);
                                            themedBinding.itemContainer.setBackgroundColor(itemBackground);
                                            themedBinding.itemLabel.setTextColor(itemColor);
                                            themedBinding.noteText.setTextColor(bodyColor);
                                            themedBinding.infoText.setTextColor(bodyColor);
                                            // The switch is tinted through ThemeColors2 rather
                                            // than with a single color set here.
                                            ThemeColors2.tintSwitch(themedBinding.optionSwitch);
                                            TextInputEditText textInputEditText3 = themedBinding.input;
                                            textInputEditText3.setBackgroundColor(itemBackground);
                                            textInputEditText3.setTextColor(itemColor);
                                            ConstraintLayout constraintLayout2 = getBinding().root;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                            // The returned root becomes the fragment's view.
                                            return constraintLayout2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the toolbar lookup returns null, i still holds the toolbar id set just
        // before it, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Sets the starting button state for the input's current text before any listener has
        // fired.
        updateSendButton();
        e_2.v(this, new ObserveStateCoroutine(this, null));
        e_2.v(this, new EmitStateCoroutine(this, null));
    }

    public final void updateSendButton() {
        FragmentContactUsBinding binding = getBinding();
        Editable text = getBinding().input.getText();
        TextView textView = binding.sendButton;
        // isBlank is true for empty text or text that is only whitespace, so input of "   " leaves
        // the button disabled at 40 percent opacity.
        if (text == null || kotlin.text.StringsKt.isBlank(text)) {
            textView.setEnabled(false);
            textView.setAlpha(0.4f);
        } else {
            textView.setEnabled(true);
            textView.setAlpha(1.0f);
        }
    }
}
