package Mc;

/**
 * Stand-in for Play Billing's BillingResult under its minified name (the billing library is not
 * served on Maven Central): the response code b (0 = OK) and the debug message c of a billing call.
 */
public final class a_2 {
    public final int b;
    public final String c;

    public a_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.c = debugMessage;
    }
}
