package app.core;

import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.data.user.UserToken;

import org.json.JSONObject;

import app.locale.SystemLanguageProvider;

/** Context-wide settings that requests read. */
public final class AndroidContextExtensions {
    private AndroidContextExtensions() {
    }

    /**
     * The language of the public timelines: the one picked in the language sheet for the signed-in
     * account, else the device's language.
     */
    public static String getLanguage() {
        UserToken token = AccountTokenStore.currentToken;
        AccountTokenStore store = AccountTokenStore.instance;
        if (token != null && store != null) {
            JSONObject json = (JSONObject) store.tokenData.get(token.key);
            String language = json != null ? json.optString("public_timeline_language", "") : "";
            if (!language.isEmpty()) {
                return language;
            }
        }
        return new SystemLanguageProvider(null).getCurrentLanguage();
    }
}
