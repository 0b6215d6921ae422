package app.core.common.auth;

import android.content.Intent;

import app.core.common.api.ApiResponse;
import app.core.common.api.TokenRequest;

import com.sylelin.android.start.Auth;

/**
 * Ends the authorization screen once the token request has finished: with result 0 and the token
 * (SYLELIN_TOKEN_KEY, SYLELIN_TOKEN_SECRET) when access was granted, as ThirdMain reads Auth's
 * answer, with result 1 and no data when the request failed.
 */
public final class AuthCallback implements ApiResponse.OnFinishListener {
    public final Auth auth;

    public AuthCallback(Auth auth) {
        this.auth = auth;
    }

    @Override
    public void onFinish(ApiResponse response) {
        // Cleared so onPause won't cancel a request that already finished.
        this.auth.requestId = 0;
        if (response.code == 0) {
            TokenRequest tokenRequest = (TokenRequest) response;
            Intent data = new Intent();
            data.putExtra("SYLELIN_TOKEN_KEY", tokenRequest.tokenKey);
            data.putExtra("SYLELIN_TOKEN_SECRET", tokenRequest.tokenSecret);
            this.auth.setResult(0, data);
        } else {
            this.auth.setResult(1);
        }
        this.auth.finish();
    }
}
