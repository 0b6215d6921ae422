package com.sylelin.android.util.billing;

import lib.core.main.util.billing.IabResult;

/**
 * 帶有應用程式內購買結果的例外類別。
 *
 */
public class IabException extends Exception {
    /**
     * Holds the response code and message; getMessage() returns the same message.
     */
    public IabResult result;

    /**
     * No cause is attached, so getCause() returns null.
     */
    public IabException(int response, String message) {
        this(new IabResult(response, message), null);
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    // Builds the result once and uses its message for the exception.
    private IabException(IabResult iabResult, Exception cause) {
        super(iabResult.message, cause);
        result = iabResult;
    }
}
