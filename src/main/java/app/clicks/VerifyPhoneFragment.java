package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.dispatch.ThunkInvoker;
import compat.FontCompatHelper;
import coroutines.BuildersKt;
import databinding.VerifyPhoneBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import phonenumber.VerifyCodeState;
import phonenumber.VerifyPhoneNumberBlock;
import phonenumber.VerifyViewModel;

/**
 * The phone number verification screen (PhoneNumberSettingsActivity, navigation type 1): it loads
 * the account to show the number the code went to, sends the typed code (ViewClickHandler kind 0)
 * or asks for a new one (kind 1), and shows VerifyViewModel's events through CallbackDispatcher
 * kind 0.
 */
public final class VerifyPhoneFragment extends Fragment {
    public static final FontCompatHelper companion = new FontCompatHelper(30);

    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> a.a_2.A(
            Reflection.getOrCreateKotlinClass(VerifyViewModel.class), getViewModelStore(), null,
            getDefaultViewModelCreationExtras(), null, y_2.v(this), null));
    public VerifyPhoneBinding binding;

    public final VerifyPhoneBinding getBinding() {
        return binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_phone, container, false);
        binding = new VerifyPhoneBinding((ConstraintLayout) view,
                (MaterialToolbar) view.findViewById(R.id.verify_phone_toolbar),
                (TextView) view.findViewById(R.id.verify_phone_number_text),
                (EditText) view.findViewById(R.id.verify_phone_code_input),
                (Button) view.findViewById(R.id.verify_phone_submit),
                (TextView) view.findViewById(R.id.verify_phone_resend),
                (SylelinLoadingView) view.findViewById(R.id.verify_phone_progress));
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        binding.submitButton.setOnClickListener(new ViewClickHandler(binding, this, 0));
        binding.resendButton.setOnClickListener(new ViewClickHandler(binding, this, 1));
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VerifyViewModel viewModel = (VerifyViewModel) ((Lazy) viewModelLazy).getValue();
        CallbackDispatcher onEvent = new CallbackDispatcher(0, this);
        viewModel.publicEvents.observe(getViewLifecycleOwner(), onEvent::invoke);
        // The account is loaded first, so the screen can show where the code went (or close when
        // the account has no number); the progress view shows until it has come.
        viewModel.events.post(VerifyCodeState.VERIFY_SENT);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                new VerifyPhoneNumberBlock(viewModel, new ThunkInvoker(7, viewModel), null), 3);
    }
}
