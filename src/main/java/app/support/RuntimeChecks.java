package app.support;

/**
 * The check the app's suspend lambdas make when they resume: rethrow throws an error as it is,
 * checked or not.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void rethrow(Throwable error) {
        RuntimeChecks.<RuntimeException>throwAs(error);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void throwAs(Throwable error) throws E {
        throw (E) error;
    }
}
