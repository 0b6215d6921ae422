/*
 * Looks up several users by id in one call and collects each returned user as a Plurker in users.
 * buildParams turns the id array into a bracketed list, and parseResponse walks the "users"
 * object, appending one parsed entry per key.
 */
package api.request;

import android.content.Context;

import com.sylelin.android.data.plurker.Plurker;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchUsersRequest extends SylelinRequest {
    public final Long[] userIds;
    public final LinkedList users = new LinkedList();

    public FetchUsersRequest(Context context, Long[] userIds, OnFinishListener onFinishListener) {
        super(context, onFinishListener);
        this.userIds = userIds;
    }

    @Override
    public final ApiParams buildParams() {
        // Builds a JSON-style array text: ids {3, 7} give "[3,7]", and an empty array gives "[]".
        StringBuilder stringBuilder = new StringBuilder("[");
        if (userIds.length > 0) {
            stringBuilder.append(userIds[0]);
            for (int i = 1; i < userIds.length; i++) {
                stringBuilder.append(",").append(userIds[i]);
            }
        }
        stringBuilder.append("]");
        ApiParams params = ApiParams.create();
        params.put("ids", stringBuilder.toString());
        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Users/fetchUsers";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject usersJson = new JSONObject(response).getJSONObject("users");
        // Entries are appended in the key order the JSON object gives. users is never cleared, so
        // a second parse appends the same users again.
        for (Iterator iterator = usersJson.keys(); iterator.hasNext(); ) {
            String id = (String) iterator.next();
            JSONObject userJson = usersJson.getJSONObject(id);
            Plurker user = Plurker.parsePlurker(userJson);
            users.add(user);
        }
        return true;
    }

}
