package app.repo;

import app.api2.ConfirmationEmailApi;

/**
 * The account's confirmation-email endpoint, as FetchDataFlow reads it.
 */
public final class WrappedSource implements SourceContract {
    public final ConfirmationEmailApi source;

    public WrappedSource(ConfirmationEmailApi source) {
        this.source = source;
    }
}
