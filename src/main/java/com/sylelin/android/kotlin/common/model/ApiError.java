/*
 * An IOException that carries an error message together with an arbitrary payload object, so code
 * catching I/O failures can read both.
 */
package com.sylelin.android.kotlin.common.model;

import java.io.IOException;

public final class ApiError extends IOException {
    public final String message;
    public final Object payload;

    public ApiError(String message, Object payload) {
        super(message);
        this.message = message;
        this.payload = payload;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
