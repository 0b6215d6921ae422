package app.support;

import kotlin.ResultKt;

/**
 * The checks the app's suspend lambdas make when they resume: checkFailure throws the error of a
 * failed outcome (kotlin's throwOnFailure); rethrow throws an error as it is, checked or not.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkFailure(Object outcome) {
        ResultKt.throwOnFailure(outcome);
    }

    public static void rethrow(Throwable error) {
        RuntimeChecks.<RuntimeException>throwAs(error);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void throwAs(Throwable error) throws E {
        throw (E) error;
    }
}
