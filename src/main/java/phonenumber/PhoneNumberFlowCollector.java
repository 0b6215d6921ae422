/*
 * Turns results from phone number flows into events on the phone number view model's live data.
 * For kind 0, a successful load of phone number info refills the view model's items and selected
 * position and posts a success state; a failed load posts the fetch-failed state. Any other kind
 * handles an update result: success launches a refresh coroutine, and failure posts an error
 * mapped from the exception message. Both branches call setValue, so emit must run on the main
 * thread.
 */
package phonenumber;

import app.util3.CollectionUtils;
import coroutines.BuildersKt;
import app.dispatch.ThunkInvoker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import phone.UpdatePhoneNumberError;
import app.phone2.ModifyPhoneNumberEntity;
import app.phone.number.PhoneNumberInfo;
import runtime.BoxedResult;
import kotlin.Result.Failure;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PhoneNumberFlowCollector
implements FlowCollector {
    public final int kind;
    public final PhoneNumberViewModel viewModel;

    public PhoneNumberFlowCollector(PhoneNumberViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object value = ((BoxedResult) object).value;
                // The result holds either a value or a Failure wrapper. Only a value is cast to
                // PhoneNumberInfo.
                boolean isFailure = value instanceof Failure;
                PhoneNumberViewModel phoneNumberViewModel = this.viewModel;
                MutableLiveData events = phoneNumberViewModel.events;
                if (!isFailure) {
                    PhoneNumberInfo info = (PhoneNumberInfo) value;
                    Map codes = info.codes;
                    ArrayList list = new ArrayList<>(codes.size());
                    // Labels follow the map's iteration order. For example, key US with value 1
                    // gives "+1 (US)".
                    for (Map.Entry entry : (Set<Map.Entry>) codes.entrySet()) {
                        list.add("+" + entry.getValue() + " (" + entry.getKey() + ")");
                    }
                    // The default code's ISO key is looked up among the same keys, in the same
                    // iteration order. The resulting position therefore indexes both the labels
                    // and the items list.
                    int position = CollectionUtils.indexOf((Iterable) codes.keySet(), info.defaultCode.countryISOCode);
                    List items = phoneNumberViewModel.items;
                    List keys = CollectionUtils.toList((Iterable) codes.keySet());
                    Intrinsics.checkNotNullParameter(items, "<this>");
                    // The list is refilled in place because the items field is final and cannot be
                    // reassigned.
                    items.clear();
                    items.addAll(keys);
                    // The position is set before the success event, so an observer that reacts to
                    // the event already sees the new position.
                    phoneNumberViewModel.selectedPosition.setValue(new Integer(position));
                    String phoneNumber;
                    // A missing local number is passed on as an empty string.
                    events.setValue(new FetchPhoneNumberInfoSuccess(position, (phoneNumber = info.localPhoneNumber) == null ? "" : phoneNumber, list));
                }
                // Whenever the result carries an exception, the failed state is posted.
                if (BoxedResult.exceptionOrNull(value) != null) {
                    events.setValue(FetchPhoneNumberInfoFailed.FETCH_FAILED);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object value = ((BoxedResult) object).value;
                boolean isFailure = value instanceof Failure;
                PhoneNumberViewModel phoneNumberViewModel = this.viewModel;
                UpdatePhoneNumberError updatePhoneNumberError = null;
                if (!isFailure) {
                    ModifyPhoneNumberEntity entity = (ModifyPhoneNumberEntity) value;
                    // On success, the info is reloaded in the view model's scope; no event is
                    // posted directly here.
                    ThunkInvoker thunkInvoker = new ThunkInvoker(6, phoneNumberViewModel);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(phoneNumberViewModel), null, null, new RefreshPhoneNumberInfoBlock(phoneNumberViewModel, thunkInvoker, null), 3);
                }
                Throwable throwable = BoxedResult.exceptionOrNull(value);
                if (throwable != null) {
                    // Map the failure message back to a known error code
                    for (UpdatePhoneNumberError candidate : UpdatePhoneNumberError.values()) {
                        // The first error whose code equals the exception message wins. If nothing
                        // matches, including when the message is null, the result falls back to
                        // UNKNOWN.
                        if (candidate.code.equals(throwable.getMessage())) {
                            updatePhoneNumberError = candidate;
                            break;
                        }
                    }
                    UpdatePhoneNumberError error = updatePhoneNumberError == null ? UpdatePhoneNumberError.UNKNOWN : updatePhoneNumberError;
                    // Posted on the same events live data as the load states.
                    phoneNumberViewModel.events.setValue(new UpdatePhoneNumberFailed(error));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
