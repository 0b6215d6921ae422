package lib.core.main.util.billing;

/**
 * The outcome of an in-app billing operation: the billing response code (0 is OK) and a message
 * for it.
 */
public class IabResult {
    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }
}
