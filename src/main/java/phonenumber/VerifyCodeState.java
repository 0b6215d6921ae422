/*
 * Four field-less verification event singletons, told apart only by identity. The verify collector
 * posts VERIFY_SUCCESS when a code resend succeeds, and FETCH_USER_FAILED when loading the user
 * fails.
 */
package phonenumber;

public final class VerifyCodeState
extends VerifyEvent {
    public static final VerifyCodeState FETCH_USER_FAILED;
    public static final VerifyCodeState VERIFY_FAILED;
    public static final VerifyCodeState VERIFY_SENT;
    public static final VerifyCodeState VERIFY_SUCCESS;

    static {
        VerifyCodeState verifyCodeState;
        FETCH_USER_FAILED = verifyCodeState = new VerifyCodeState();
        VERIFY_SENT = verifyCodeState = new VerifyCodeState();
        VERIFY_SUCCESS = verifyCodeState = new VerifyCodeState();
        VERIFY_FAILED = verifyCodeState = new VerifyCodeState();
    }
}
