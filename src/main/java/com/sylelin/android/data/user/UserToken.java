/*
 * Pairs an account's token key and secret with an OAuth access token built from them; two
 * instances are equal exactly when key and secret both match, and hashCode combines the same two
 * fields.
 */
package com.sylelin.android.data.user;

public class UserToken {

    /* Constructors */
    public UserToken(String token, String secret) {
        this.key = token;
        this.secret = secret;

        this.apiAccessToken = new CapableOAuth1AccessToken(token, secret);
    }

    /* Methods */
    @Override
    public boolean equals(Object object) {
        boolean result = false;

        if(object instanceof UserToken) {
            UserToken token = (UserToken)object;
            // Only key and secret are compared; the access token object plays no part in equality.
            result = this.has(token.key, token.secret);
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = (this.key == null) ? 0 : this.key.hashCode();
        // Uses the usual 31-multiplier combination, consistent with equals, with a null field
        // counting as 0.
        result = 31 * result + ((this.secret == null) ? 0 : this.secret.hashCode());
        return result;
    }

    public boolean has(String token, String secret) {
        return this.key.equals(token) && this.secret.equals(secret);
    }

    @Override
    public String toString() {
        return "[" + this.key + "," + this.secret + "]";
    }

    /* Fields */
    public final String key;
    public final String secret;
    public final CapableOAuth1AccessToken apiAccessToken;
}
