package runtime;

import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * kotlin.Result boxed for Java callers: value is the raw outcome, either the value itself or a
 * kotlin.Result.Failure holding the error.
 */
public final class BoxedResult {
    public final Object value;

    public BoxedResult(Object value) {
        this.value = value;
    }

    /** The raw outcome of a failure, to box with the constructor. */
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** exceptionOrNull: the error of a failed outcome, null for a value. */
    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof Result.Failure) {
            return ((Result.Failure) outcome).exception;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedResult && Objects.equals(value, ((BoxedResult) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value instanceof Result.Failure ? value.toString() : "Success(" + value + ")";
    }
}
