/*
 * Reads or updates which email notifications the account accepts, depending on update. When
 * updating, buildParams sends the given types as a comma-separated list of server names. In both
 * cases parseResponse maps the server's "accepts" names back to MailNotificationType values in
 * acceptedTypes. The enum-to-name mapping in buildParams and the name-to-enum mapping in
 * parseResponse must be kept in step.
 */
package api.request;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MailNotificationsRequest extends SylelinRequest {
    public final boolean update;
    public final ArrayList<MailNotificationType> types;
    public final LinkedList<MailNotificationType> acceptedTypes = new LinkedList<MailNotificationType>();

    public MailNotificationsRequest(Context context, boolean update, ArrayList<MailNotificationType> types, OnFinishListener onFinishListener) {
        super(context, onFinishListener);
        this.update = update;
        // The list is copied, so later changes to the caller's list don't alter the request. A
        // null list stays null, and no accepts parameter is sent.
        this.types = types != null ? new ArrayList<MailNotificationType>(types) : null;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        // A read sends no parameters, and so does an update with null types.
        if (update && types != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < types.size(); ++i) {
                switch (types.get(i)) {
                    case NEW_FAN:
                        sb.append("new_fan");
                        break;
                    case NEW_FRIEND:
                        sb.append("new_friend");
                        break;
                    case PRIVATE_MSG:
                        sb.append("private_message");
                        break;
                    case MENTIONED:
                        sb.append("mentioned");
                        break;
                    case DIGEST:
                        sb.append("digest");
                        break;
                }
                // Commas go only between items: [NEW_FAN, DIGEST] gives "new_fan,digest", and an
                // empty list sends an empty accepts value.
                if (i < types.size() - 1) {
                    sb.append(",");
                }
            }
            params.put("accepts", sb.toString());
        }
        return params;
    }

    @Override
    public final String getPath() {
        return update ? "/APP/Users/setMailNotifications" : "/APP/Users/getMailNotifications";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // A reply without success_text fails, whatever else it holds.
        if (!jsonObject.has("success_text")) {
            return false;
        }

        JSONArray jsonArray = jsonObject.optJSONArray("accepts");
        // Without an accepts array the call still succeeds, and acceptedTypes keeps its previous
        // contents.
        if (jsonArray == null) {
            return true;
        }

        acceptedTypes.clear();
        for (int i = 0; i < jsonArray.length(); ++i) {
            String type = jsonArray.getString(i);
            // Unknown names are skipped, so acceptedTypes can hold fewer entries than the array.
            switch (type) {
                case "new_fan":
                    acceptedTypes.add(MailNotificationType.NEW_FAN);
                    break;
                case "new_friend":
                    acceptedTypes.add(MailNotificationType.NEW_FRIEND);
                    break;
                case "private_message":
                    acceptedTypes.add(MailNotificationType.PRIVATE_MSG);
                    break;
                case "mentioned":
                    acceptedTypes.add(MailNotificationType.MENTIONED);
                    break;
                case "digest":
                    acceptedTypes.add(MailNotificationType.DIGEST);
                    break;
            }
        }
        return true;
    }

}
