package app.repo;

import app.api2.ConfirmationEmailApi;
import app.sylelin.action.ContactService;

/**
 * The account's confirmation-email endpoint, as FetchDataFlow reads it; it is the data source
 * (ContactService) of the IoRepository that the sign-up welcome screen (ProfileEventsViewModel) uses.
 */
public final class WrappedSource implements SourceContract, ContactService {
    public final ConfirmationEmailApi source;

    public WrappedSource(ConfirmationEmailApi source) {
        this.source = source;
    }
}
