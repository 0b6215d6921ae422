/*
 * Sends a delete call for a named clique and hands an AppDispatcher to ApiRequest, where the other
 * clique requests hand over a callback. When the reply's success_text equals "ok", ignoring case,
 * it sets deleted and clears the list held by the shared CliqueController.
 */
package clique;

import android.content.Context;

import com.sylelin.android.data.friends.CliqueController;

import app.dispatch3.AppDispatcher;
import com.sylelin.android.api.ApiParams;
import app.model5.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteCliqueRequest extends ApiRequest {
    public final String cliqueName;
    public boolean deleted = false;

    public DeleteCliqueRequest(Context context,
                               String cliqueName,
                               AppDispatcher dispatcher) {
        super(context, dispatcher);
        this.cliqueName = cliqueName;
    }

    @Override public final String getPath() {
        return "/APP/Cliques/deleteClique";
    }

    @Override public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("clique_name", cliqueName);
        return params;
    }

    @Override public final boolean parseResponse(String response) throws JSONException {
        deleted = new JSONObject(response)
                .optString("success_text")
                .equalsIgnoreCase("ok");

        // The list is cleared only on a successful reply, so a failed delete leaves the
        // controller's list unchanged.
        if (deleted) {
            CliqueController.INSTANCE.clearList();
        }

        return true;
    }
}
