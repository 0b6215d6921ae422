/*
 * Shows a form for changing a phone number, made of a dropdown, a number field, an action label, a
 * toolbar and a loading view. onCreateView inflates the layout, checks that each required child
 * view exists, stores them as a ModifyPhoneNumberBinding, then wires listeners and applies theme
 * colors. onViewCreated subscribes PhoneNumberStateObserver instances to the view model's
 * LiveData, sets the EMPTY state and starts LoadPhoneNumberJob. Dropdown taps go to the view model
 * through DropdownItemClickListener, while state updates come back through the observers, which
 * refill the adapter and update the views.
 */
package app.clicks;

import app.core.SwitchLambda;
import app.core.TaggedLambda;

import app.binding.ModifyPhoneNumberBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.e_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.sylelin.android.kotlin.settings.verify_phone_number.view.custom.CustomAutoCompleteTextView;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import id.m_2;

import di.FragmentCompanion;

import app.editor.input2.ThemeColors2;

import yd.z_2;

import kotlin.reflect.KProperty;

import app.viewbinding.ViewBindingProperty;

import prefs.AppPreferences;

import app.glide.ClickHandler;

import app.dispatch.DeferredProvider;


import phonenumber.PhoneNumberViewModel;
import phonenumber.FetchPhoneNumberInfoFailed;
import phonenumber.LoadPhoneNumberJob;

import adapters.DropdownAdapter;

public final class PhoneNumberFragment extends Fragment {
    /**
     * Holds the view binding; it is written once in onCreateView and read through getBinding, with
     * delegates[0] as the property key.
     */
    public final ViewBindingProperty binding;
    /**
     * A Lazy holding a PhoneNumberViewModel, typed as Object, so readers cast it to Lazy and then
     * to PhoneNumberViewModel.
     */
    public final Object viewModel;
    /**
     * A lazily created, empty DropdownAdapter that is filled later when a
     * FetchPhoneNumberInfoSuccess state arrives.
     */
    public final Lazy adapter;
    public static final KProperty[] delegates = {new m_2(PhoneNumberFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentModifyPhoneNumberBinding;", 0)};
    public static final FragmentCompanion companion = new FragmentCompanion(2);

    public PhoneNumberFragment() {
        TaggedLambda ownerProducer = new TaggedLambda(5, this);
        // LazyThreadSafetyMode.NONE skips locking, so the view model must be read from one thread
        // only, here the main thread that runs the fragment callbacks.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(3, this, ownerProducer));
        this.binding = e_2.J(this);
        // The adapter factory calls requireContext, so the first read of the adapter must wait
        // until the fragment is attached; in this class, onCreateView reads it first.
        this.adapter = LazyKt.lazy(new DropdownToggleAction(this, 1));
    }

    /**
     * The cast is unchecked and only onCreateView stores the value, so call this only after
     * onCreateView has stored it.
     */
    public final ModifyPhoneNumberBinding getBinding() {
        return (ModifyPhoneNumberBinding) this.binding.getValue(this, delegates[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false: the container only supplies layout parameters, and the
        // fragment framework attaches the returned view.
        View inflate = inflater.inflate(2131493004, container, false);
        // i tracks the id of the lookup in progress, so if a lookup returns null, the exception
        // after the nested ifs names exactly that missing view.
        int i = 2131296523;
        TextInputLayout textInputLayout = (TextInputLayout) AppPreferences.findChildViewById(inflate, 2131296523);
        if (textInputLayout != null) {
            i = 2131296781;
            EditText editText = (EditText) AppPreferences.findChildViewById(inflate, 2131296781);
            if (editText != null) {
                i = 2131296883;
                SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) AppPreferences.findChildViewById(inflate, 2131296883);
                if (sylelinLoadingView != null) {
                    i = 2131297446;
                    TextView textView = (TextView) AppPreferences.findChildViewById(inflate, 2131297446);
                    if (textView != null) {
                        i = 2131297515;
                        MaterialToolbar materialToolbar = (MaterialToolbar) AppPreferences.findChildViewById(inflate, 2131297515);
                        if (materialToolbar != null) {
                            i = 2131297611;
                            CustomAutoCompleteTextView customAutoCompleteTextView = (CustomAutoCompleteTextView) AppPreferences.findChildViewById(inflate, 2131297611);
                            if (customAutoCompleteTextView != null) {
                                ViewBindingProperty viewBindingProperty = this.binding;
                                KProperty property = delegates[0];
                                // The binding must be stored before the getBinding call below,
                                // since every later step reaches the views through it.
                                viewBindingProperty.setValue(this, property, new ModifyPhoneNumberBinding((ConstraintLayout) inflate, textInputLayout, editText, sylelinLoadingView, textView, materialToolbar, customAutoCompleteTextView));
                                ModifyPhoneNumberBinding binding = getBinding();
                                binding.phoneNumberInput.requestFocus();
                                Toolbar topAppBar = binding.topAppBar;
                                AppPreferences.setUpToolbar(topAppBar);
                                topAppBar.setNavigationOnClickListener(new ClickHandler(2, this));
                                DropdownAdapter dropdownAdapter = (DropdownAdapter) this.adapter.getValue();
                                CustomAutoCompleteTextView customAutoCompleteTextView2 = binding.dropdownView;
                                // This read creates the empty adapter; the state observer later
                                // refills this same instance, so the dropdown never needs a new
                                // adapter.
                                customAutoCompleteTextView2.setAdapter(dropdownAdapter);
                                customAutoCompleteTextView2.setOnShowDropDownListener(new DeferredProvider(2, customAutoCompleteTextView2, this));
                                // A row tap only writes the position into the view model; this
                                // method does not change the adapter's selection itself.
                                customAutoCompleteTextView2.setOnItemClickListener(new DropdownItemClickListener(this));
                                ActionClickListener actionClickListener = new ActionClickListener(0, binding, this);
                                binding.actionText.setOnClickListener(actionClickListener);
                                // Colors come from the ThemeColors2 theme by key: the body
                                // background goes to the root, and the item background and
                                // foreground go to the dropdown, its popup and the number field.
                                int backgroundColor = ThemeColors2.theme.getColor("body.background");
                                int itemBackgroundColor = ThemeColors2.theme.getColor("table.item.background");
                                int itemForegroundColor = ThemeColors2.theme.getColor("table.item.foreground");
                                ModifyPhoneNumberBinding binding2 = getBinding();
                                AppPreferences.styleToolbar(binding2.topAppBar);
                                binding2.root.setBackgroundColor(backgroundColor);
                                TextInputLayout textInputLayout2 = binding2.dropdownLayout;
                                textInputLayout2.setBackgroundColor(itemBackgroundColor);
                                textInputLayout2.setEndIconTintList(ColorStateList.valueOf(itemForegroundColor));
                                ColorDrawable popupBackground = new ColorDrawable(itemBackgroundColor);
                                CustomAutoCompleteTextView customAutoCompleteTextView3 = binding2.dropdownView;
                                // The popup list gets its own background drawable, separate from
                                // the field's own background color.
                                customAutoCompleteTextView3.setDropDownBackgroundDrawable(popupBackground);
                                customAutoCompleteTextView3.setBackgroundColor(itemBackgroundColor);
                                customAutoCompleteTextView3.setTextColor(itemForegroundColor);
                                EditText editText2 = binding2.phoneNumberInput;
                                editText2.setBackgroundColor(itemBackgroundColor);
                                editText2.setTextColor(itemForegroundColor);
                                ConstraintLayout root = getBinding().root;
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; the resource name for id i goes
        // into the NullPointerException message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // e_2.x receives the dismiss-dropdown action (kind 0), which returns true when it closed
        // an open popup.
        e_2.x(this, new DropdownToggleAction(this, 0));
        Object value = ((Lazy) this.viewModel).getValue();
        LiveData publicEvents = ((PhoneNumberViewModel) value).publicEvents;
        // Observing with the view's lifecycle owner ties both subscriptions to this view, so a
        // recreated view subscribes afresh without leaving old observers behind.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        publicEvents.observe(viewLifecycleOwner, new FunctionObserver(0, new PhoneNumberStateObserver(this, 0)));
        LiveData publicSelectedPosition = ((PhoneNumberViewModel) value).publicSelectedPosition;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        publicSelectedPosition.observe(viewLifecycleOwner2, new FunctionObserver(0, new PhoneNumberStateObserver(this, 1)));
        PhoneNumberViewModel phoneNumberViewModel = (PhoneNumberViewModel) value;
        // EMPTY is the state the kind 0 observer answers by showing the loading view, and it is
        // set here before the load job starts.
        phoneNumberViewModel.events.setValue(FetchPhoneNumberInfoFailed.EMPTY);
        // LoadPhoneNumberJob is handed to z_2.w together with the view model's scope, which
        // belongs to the view model rather than to this view.
        z_2.w(ViewModelKt.getViewModelScope(phoneNumberViewModel), null, null, new LoadPhoneNumberJob(phoneNumberViewModel, null), 3);
    }
}
