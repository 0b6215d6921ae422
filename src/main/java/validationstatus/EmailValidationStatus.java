package validationstatus;

/**
 * The server's verdict on an e-mail address (the "status" of APP/v2/account/validation/email).
 * ERROR stands for any status the app does not know.
 */
public enum EmailValidationStatus {
    VALID,
    SEND_FAILED,
    DNS_ERROR,
    BANNED,
    ERROR
}
