/*
 * Declares one operation that builds a ResultEntry from a JSON object and may throw JSONException.
 */
package app.model;

import o4.FragmentCompanion;

import org.json.JSONException;
import org.json.JSONObject;

public interface Parser {

    ResultEntry parse(FragmentCompanion fragmentCompanion, JSONObject jSONObject) throws JSONException;
}
