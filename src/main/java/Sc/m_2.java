package Sc;

import java.util.Objects;

import kotlin.Result;

/**
 * kotlin.Result boxed, under its R8 name: t is the raw outcome, either a value or a failure
 * (kotlin's Result.Failure, as kd.a_2.o makes it).
 */
public final class m_2 {
    public final Object t;

    public m_2(Object t) {
        this.t = t;
    }

    /** exceptionOrNull: the error of a failed outcome, null for a value. */
    public static Throwable a(Object outcome) {
        if (outcome instanceof Result.Failure) {
            return ((Result.Failure) outcome).exception;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && Objects.equals(t, ((m_2) other).t);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(t);
    }

    @Override
    public String toString() {
        return t instanceof Result.Failure ? t.toString() : "Success(" + t + ")";
    }
}
