package com.sylelin.android.data.user;

/**
 * An account's OAuth 1.0a access token: the token and the secret its requests are signed with.
 */
public final class CapableOAuth1AccessToken {
    public final String token;
    public final String tokenSecret;

    public CapableOAuth1AccessToken(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }
}
