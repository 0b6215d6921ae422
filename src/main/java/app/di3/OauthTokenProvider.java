/*
 * Supplies one half of the current OAuth user token on demand: index 0 yields the token key, any
 * other index the token secret. Each call checks the captured scope and resolves AccountTokenStore
 * through it. It then reads the static AccountTokenStore.currentToken, so the value reflects the
 * token at call time, not at construction.
 */
package app.di3;

import com.sylelin.android.data.user.UserToken;
import com.sylelin.android.preferences.AccountTokenStore;

import app.di2.ClassKeys;
import kotlin.jvm.internal.Intrinsics;

import app.scope.KoinScope;

import kotlin.jvm.functions.Function0;

public final class OauthTokenProvider implements Function0<String> {
    public final int index;
    public final KoinScope scope;

    public OauthTokenProvider(KoinScope scope, int index) {
        this.index = index;
        this.scope = scope;
    }

    @Override
    public final String invoke() {
        switch (index) {
            case 0: {
                KoinScope koin = scope;
                // A null scope fails here with Kotlin's null-parameter exception before any
                // lookup.
                Intrinsics.checkNotNullParameter(koin, "$this_single");
                AccountTokenStore store = (AccountTokenStore) koin.get(
                        null, null,
                        ClassKeys.keyOf(AccountTokenStore.class)
                );
                UserToken token = AccountTokenStore.currentToken;
                String key = token != null ? token.key : null;
                // A null token or a null key both give an empty string, so callers never receive
                // null.
                return key != null ? key : "";
            }
            case 1:
            default: {
                KoinScope koin = scope;
                Intrinsics.checkNotNullParameter(koin, "$this_single");
                AccountTokenStore store = (AccountTokenStore) koin.get(
                        null, null,
                        ClassKeys.keyOf(AccountTokenStore.class)
                );
                UserToken token = AccountTokenStore.currentToken;
                String secret = token != null ? token.secret : null;
                return secret != null ? secret : "";
            }
        }
    }
}
