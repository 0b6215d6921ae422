package streams;

import java.io.Closeable;

/** The name the app's helpers call kotlin.io.closeFinally (the close step of Kotlin's use {}) by. */
public final class Closeables {

    private Closeables() {
    }

    /** Closes closeable; a failure to close is added to cause when there is one, else thrown. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
