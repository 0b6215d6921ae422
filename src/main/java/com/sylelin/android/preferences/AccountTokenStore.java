/*
 * Keeps saved login tokens for several accounts, plus per-account JSON settings, in shared
 * preferences. The constructor first moves an old single-account login into the store. It then
 * parses the TOKENS JSON, filling both the token list and a map from token key to that account's
 * JSON object, and picks the current token from CURRENT_TOKEN_KEY. The getters and setters work on
 * an account's JSON, and each setter calls save, which writes the whole map back under TOKENS.
 */
package com.sylelin.android.preferences;

import com.google.gson.Gson;

import android.content.SharedPreferences;

import com.sylelin.android.data.user.UserToken;

import prefs.AppPreferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountTokenStore {
    /**
     * getInstance is synchronized and creates this lazily, so two threads calling it at the same
     * time get the same object.
     */
    public static volatile AccountTokenStore instance = null;
    /**
     * Static and shared across the process; setEmoticonTabIndex and setUploadingImageQuality
     * dereference it, so they require a current token to have been set.
     */
    public static volatile UserToken currentToken = null;

    /**
     * Token objects in load order; tokenData holds the JSON for the same keys, and the two are
     * filled together.
     */
    public final ArrayList tokens;
    public final ConcurrentHashMap tokenData;
    public final Gson gson;

    public static synchronized AccountTokenStore getInstance() {
        if (instance == null) {
            instance = new AccountTokenStore();
        }
        return instance;
    }

    public AccountTokenStore() {
        tokens = new ArrayList();
        tokenData = new ConcurrentHashMap();
        gson = new Gson();

        SharedPreferences prefs = AppPreferences.prefs;
        String userData = prefs.getString("USER_DATA", "");
        String secret = prefs.getString("ACCESS_SECRET", null);
        String key = prefs.getString("ACCESS_KEY", null);

        // Move a single-account login from the old keys into the token store
        if (!userData.isEmpty() && key != null && secret != null) {
            // The old key and secret are registered as a token, which saves it, and recorded as
            // current. The old user data is then copied into that token's JSON before the old keys
            // are deleted.
            currentToken = getOrAddToken(key, secret);
            SharedPreferences.Editor edit = AppPreferences.prefs.edit();
            edit.putString("CURRENT_TOKEN_KEY", currentToken.key);
            edit.apply();
            setUserData(currentToken, userData);

            SharedPreferences.Editor edit2 = prefs.edit();
            edit2.remove("USER_DATA");
            edit2.remove("ACCESS_SECRET");
            edit2.remove("ACCESS_KEY");
            edit2.apply();
        }

        // TOKENS is read only when a current key was recorded; without one, nothing is loaded from
        // it and currentToken keeps whatever it held.
        String currentKey = AppPreferences.prefs.getString("CURRENT_TOKEN_KEY", null);
        if (currentKey != null) {
            try {
                String accountsString = AppPreferences.prefs.getString("TOKENS", null);
                JSONObject jsonObject = new JSONObject(accountsString);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String tokenKey = (String) keys.next();
                    // Each entry maps a token key to an object that holds access_secret; a missing
                    // secret becomes an empty string through optString.
                    JSONObject tokenObj = jsonObject.optJSONObject(tokenKey);
                    String secret2 = tokenObj.optString("access_secret");
                    UserToken userToken = new UserToken(tokenKey, secret2);
                    tokenData.put(tokenKey, tokenObj);
                    tokens.add(userToken);
                    if (currentKey.equals(tokenKey)) {
                        currentToken = userToken;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Objects.toString(currentToken);
    }

    /**
     * Scans linearly with UserToken.has and never stops early, so if several tokens match, the
     * last one is returned. A new token is created only when none matches; it gets a JSON object
     * holding its secret and is saved at once.
     */
    public UserToken getOrAddToken(String accessKey, String accessSecret) {
        UserToken found = null;
        ArrayList tokens = this.tokens;
        Iterator iterator = tokens.iterator();

        while (iterator.hasNext()) {
            UserToken userToken = (UserToken) iterator.next();
            if (userToken.has(accessKey, accessSecret)) {
                found = userToken;
            }
        }

        if (found == null) {
            try {
                UserToken token = new UserToken(accessKey, accessSecret);
                found = token;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("access_secret", token.secret);
                tokenData.put(token.key, jsonObject);
                tokens.add(token);
                save();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return found;
    }

    /**
     * Returns an empty string for a null token or when the account's JSON has no user_data.
     */
    public String getUserData(UserToken token) {
        return token != null ? ((JSONObject) tokenData.get(token.key)).optString("user_data", "") : "";
    }

    public void setEmoticonTabIndex(int index) {
        JSONObject jsonObject = (JSONObject) tokenData.get(currentToken.key);

        try {
            jsonObject.put("emoticon_tab_index_selected", index);
            save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The emoticon tab last picked (setEmoticonTabIndex) for the current token; 0 when none is stored. */
    public int getEmoticonTabIndex() {
        JSONObject jsonObject = currentToken != null ? (JSONObject) tokenData.get(currentToken.key) : null;
        return jsonObject != null ? jsonObject.optInt("emoticon_tab_index_selected", 0) : 0;
    }

    public void setUserData(UserToken token, String userData) {
        JSONObject jsonObject = (JSONObject) tokenData.get(token.key);

        try {
            jsonObject.put("user_data", userData);
            save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when there is no current token, and an empty list when the account has no
     * forum_search_words entry, because getString throws. Otherwise the stored JSON array string
     * is parsed by Gson into strings through StringListTypeToken.
     */
    public ArrayList getForumSearchWords() {
        ArrayList arrayList;
        if (currentToken != null) {
            JSONObject jsonObject = (JSONObject) tokenData.get(currentToken.key);

            try {
                Gson gson = this.gson;
                String keywords = jsonObject.getString("forum_search_words");
                Type type = (new StringListTypeToken()).getType();
                arrayList = (ArrayList) gson.fromJson(keywords, TypeToken.get(type));
            } catch (JSONException e) {
                e.printStackTrace();
                arrayList = new ArrayList();
            }
        } else {
            arrayList = null;
        }

        return arrayList;
    }

    public void setUploadingImageQuality(int quality) {
        JSONObject jsonObject = (JSONObject) tokenData.get(currentToken.key);

        try {
            jsonObject.put("uploading_image_quality", quality);
            save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one JSON object from every tokenData entry and stores its text under TOKENS. Because
     * apply is used, reads from the preferences see the new value at once, but the disk write may
     * still be pending.
     */
    public void save() {
        ConcurrentHashMap concurrentHashMap = tokenData;
        JSONObject jsonObject = new JSONObject();

        try {
            Iterator it = concurrentHashMap.keySet().iterator();

            while (it.hasNext()) {
                String key = (String) it.next();
                jsonObject.put(key, concurrentHashMap.get(key));
            }

            SharedPreferences.Editor edit = AppPreferences.prefs.edit();
            edit.putString("TOKENS", jsonObject.toString());
            edit.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
