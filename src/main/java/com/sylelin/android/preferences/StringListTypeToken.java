/*
 * Subclassing TypeToken keeps ArrayList<String> readable at runtime, so Gson can build a typed
 * list in getForumSearchWords.
 */
package com.sylelin.android.preferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
