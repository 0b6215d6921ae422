/*
 * Turns boxed results into NicknameViewModel state. With kind 0 it reads a
 * NicknameValidationEntity and sets both the state and the suggestion list from its status; with
 * any other kind it reads a NicknameCheckResult and sets only the state. Both paths branch on enum
 * ordinals, so the order of those enums' constants decides each outcome.
 */
package app.account4;

import android.util.Log;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import runtime.BoxedResult;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.validation.NicknameValidationEntity;

public final class ResultCollector implements FlowCollector {
    // Selects which of the two result streams this collector handles.
    public final int kind;
    /**
     * The view model whose nicknameState, suggestionsState, nickname and application are read or
     * written on each emit.
     */
    public final NicknameViewModel viewModel;

    public ResultCollector(NicknameViewModel nicknameViewModel, int kind) {
        this.kind = kind;
        this.viewModel = nicknameViewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        NicknameViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                Object value = ((BoxedResult) o).value;
                // A Result.Failure skips the status handling and goes straight to the error check
                // below.
                if (!(value instanceof Result.Failure)) {
                    NicknameValidationEntity validation = (NicknameValidationEntity) value;
                    int ordinal = validation.status.ordinal();
                    if (ordinal == 0) {
                        // Ordinal 0 wraps the view model's current nickname, so nickname must
                        // already hold the checked text when this result arrives; the suggestion
                        // list is then emptied.
                        viewModel.nicknameState.setValue(new CheckedNicknameState(viewModel.nickname));
                        MutableStateFlow suggestionsState = viewModel.suggestionsState;
                        suggestionsState.setValue(EmptyList.INSTANCE);
                    } else {
                        List suggestions = validation.suggestions;
                        // Ordinals 1, 2 and 3 each set an Invalid state with a string resource
                        // hint and show the entity's suggestions; ordinal 2 uses a different hint
                        // from 1 and 3.
                        if (ordinal == 2) {
                            viewModel.nicknameState.setValue(new InvalidNicknameState(viewModel.application.getString(2131886406)));
                            MutableStateFlow suggestionsState = viewModel.suggestionsState;
                            suggestionsState.setValue(suggestions);
                        } else if (ordinal == 1 || ordinal == 3) {
                            viewModel.nicknameState.setValue(new InvalidNicknameState(viewModel.application.getString(2131887463)));
                            MutableStateFlow suggestionsState = viewModel.suggestionsState;
                            suggestionsState.setValue(suggestions);
                        } else if (ordinal == 4) {
                            // Ordinal 4 sets a Valid state with a hint and leaves the suggestion
                            // list as it was.
                            viewModel.nicknameState.setValue(new ValidNicknameState(viewModel.application.getString(2131887326)));
                        } else {
                            // Any other ordinal throws, so a new status constant needs its own
                            // branch here.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
                // When the box yields an error, the state becomes the same Valid hint that ordinal
                // 4 sets.
                Throwable error = BoxedResult.exceptionOrNull(value);
                if (error != null) {
                    error.getMessage();
                    viewModel.nicknameState.setValue(new ValidNicknameState(viewModel.application.getString(2131887326)));
                }
                return unit;
            }
            default: {
                Object value = ((BoxedResult) o).value;
                if (!(value instanceof Result.Failure)) {
                    // Ordinal 0 resets to Empty, 1 marks Valid with no hint and 2 sets an Invalid
                    // hint; the suggestion list is not touched on this path.
                    int ordinal = ((NicknameCheckResult) value).ordinal();
                    MutableStateFlow<NicknameState> nicknameState = viewModel.nicknameState;
                    if (ordinal == 0) {
                        nicknameState.setValue(EmptyNicknameState.empty);
                    } else if (ordinal == 1) {
                        nicknameState.setValue(new ValidNicknameState(null));
                    } else if (ordinal == 2) {
                        Object[] formatArgs = {3, 32};
                        // The hint string's format placeholders are filled with the fixed values 3
                        // and 32.
                        nicknameState.setValue(new InvalidNicknameState(viewModel.application.getString(2131886816, formatArgs)));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                Throwable error = BoxedResult.exceptionOrNull(value);
                if (error != null) {
                    Log.getStackTraceString(error);
                }
                return unit;
            }
        }
    }
}
