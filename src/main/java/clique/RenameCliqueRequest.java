/*
 * Sends the current clique name and its new name to the rename endpoint. It records in renamed
 * whether the reply object carries a success_text key.
 */
package clique;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import app.model5.ApiRequest;

import clique.ui.CliqueRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class RenameCliqueRequest extends ApiRequest {
    public final String cliqueName;
    public final String newName;
    public boolean renamed = false;

    public RenameCliqueRequest(Context context,
                               String cliqueName,
                               String newName, CliqueRequestCallback callback) {
        super(context, callback);
        this.cliqueName = cliqueName;
        this.newName = newName;
    }

    @Override public final String getPath() {
        return "/APP/Cliques/renameClique";
    }

    @Override public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("clique_name", cliqueName);
        params.put("new_name", newName);
        return params;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        // Only the presence of success_text is tested, not its value. A reply of
        // {"success_text":"no"} still sets renamed to true, while {} leaves it false.
        renamed = new JSONObject(response).has("success_text");
        return true;
    }
}
