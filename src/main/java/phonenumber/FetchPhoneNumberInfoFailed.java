/*
 * Failure states for loading phone number info. Each is a separate singleton with no fields, so
 * receivers tell them apart by identity. The phone number flow collector posts FETCH_FAILED when a
 * load fails.
 */
package phonenumber;

public final class FetchPhoneNumberInfoFailed
extends ViewState {
    public static final FetchPhoneNumberInfoFailed EMPTY;
    public static final FetchPhoneNumberInfoFailed FETCH_FAILED;
    public static final FetchPhoneNumberInfoFailed RETRY;

    static {
        FetchPhoneNumberInfoFailed fetchPhoneNumberInfoFailed;
        FETCH_FAILED = fetchPhoneNumberInfoFailed = new FetchPhoneNumberInfoFailed();
        EMPTY = fetchPhoneNumberInfoFailed = new FetchPhoneNumberInfoFailed();
        RETRY = fetchPhoneNumberInfoFailed = new FetchPhoneNumberInfoFailed();
    }
}
