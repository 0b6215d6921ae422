/*
 * Runs one clique operation, chosen by a command code, on a background thread and reports the
 * outcome to a listener. doInBackground dispatches on cmd to one private method. That method calls
 * the matching CliqueApi request, parses its JSON reply and fills the single CliqueResult created
 * in the constructor. onPostExecute then calls onCliqueFinish or onCliqueFail depending on
 * result.result, while onCancelled calls onCliqueCancel with the same object. Every operation
 * checks isCancelled before and after the request, so a task cancelled at either point returns
 * without writing a success or failure flag.
 */
package com.sylelin.android.data.clique;

import android.content.Context;

import com.sylelin.android.api.CliqueApi;
import com.sylelin.android.api.RequestParams;
import com.sylelin.android.data.SylelinEngine.BaseTask;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.plurker.Plurker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CliqueTask extends BaseTask {

	/**
	 * Command codes passed to the constructor; doInBackground maps each one to a single private
	 * operation.
	 */
	public static final int CMD_GET_CLIQUES = 0;
	public static final int CMD_GET_CLIQUE = 1;
	public static final int CMD_CREATE_CLIQUE = 2;
	public static final int CMD_UPDATE = 3;
	public static final int CMD_RENAME = 4;
	public static final int CMD_DELETE = 5;

	private int cmd;
	/**
	 * Created once per task and handed to whichever listener callback runs, so the listener sees
	 * every field the chosen operation filled.
	 */
	private CliqueResult result;
	private CliqueListener listener;
	private RequestParams params;

	public CliqueTask(Context context, int cmd, RequestParams params,
			CliqueListener listener) {
		super(context);

		this.cmd = cmd;
		this.params = params;
		this.listener = listener;

		result = new CliqueResult();
		// The identity hash of this task instance ties the result to the task that produced it.
		result.taskId = String.valueOf(hashCode());
	}

	private void getCliques() {
		if (isCancelled())
			return;

		// The array stays null when the reply cannot be parsed as a JSON array, and the branch
		// below then reports failure.
		JSONArray array = null;
		try {
			array = new JSONArray(CliqueApi.getCliques(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Checked again after the blocking request so that a cancellation during the call skips
		// writing the result.
		if (isCancelled())
			return;

		if (array == null) {

			result.result = false;

		} else {

			List<Clique> cliques = new ArrayList<Clique>();
			for (int i = 0, count = array.length(); i < count; i++) {

				// optJSONObject returns null for entries that are not objects, and those are
				// skipped; a reply of [{"name":"a"},1] yields one clique.
				JSONObject obj = array.optJSONObject(i);
				if (obj != null) {
					String name = obj.optString("name");
					// The display name falls back to the raw name when name_t is absent.
					String showName = obj.optString("name_t", name);
					boolean isDefault = obj.optBoolean("default");

					// Entries without a name are dropped, since optString yields an empty string
					// for a missing key.
					if (!name.isEmpty()) {
						Clique c = new Clique(name, showName, isDefault, null);
						cliques.add(c);
					}
				}
			}

			result.cliques = cliques;
			result.result = true;
		}
	}

	private void getClique() {
		if (isCancelled())
			return;

		// Set before the request, so the listener can tell which clique the member map belongs to,
		// even when the request fails.
		result.clique = params.get("clique_name");

		JSONArray array = null;
		try {
			array = new JSONArray(CliqueApi.getClique(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled())
			return;

		if (array == null) {

			result.result = false;

		} else {

			Map<String, Friend> members = new HashMap<String, Friend>();
			for (int i = 0, count = array.length(); i < count; i++) {

				JSONObject obj = array.optJSONObject(i);
				if (obj != null) {
					// Members are keyed by the parsed user id, so a duplicate id in the reply
					// keeps only the last entry.
					Plurker plurker = Plurker.parsePlurker(obj);
					Friend f = new Friend(plurker.id, plurker);
					members.put(f.id, f);
				}
			}

			result.members = members;
			result.result = true;
		}
	}

	private void createClique() {
		if (isCancelled())
			return;

		JSONObject obj = null;
		try {
			obj = new JSONObject(CliqueApi.createClique(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled())
			return;

		if (obj == null) {

			result.result = false;

		} else {

			// Success requires the reply's success_text to equal ok, ignoring case; any other
			// value, including a missing key, counts as failure.
			String messege = obj.optString("success_text");
			if (!messege.equalsIgnoreCase("ok")) {
				result.result = false;
			} else {
				// Reports the clique name sent with the request, not one read from the reply.
				result.clique = params.get("clique_name");
				result.result = true;
			}
		}
	}

	private void update() {
		if (isCancelled())
			return;

		JSONObject obj = null;
		try {
			obj = new JSONObject(CliqueApi.updateClique(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled())
			return;

		if (obj == null) {

			result.result = false;

		} else {

			// Same ok check as createClique; on success the request's clique name is reported
			// back.
			String messege = obj.optString("success_text");
			if (!messege.equalsIgnoreCase("ok")) {
				result.result = false;
			} else {
				result.clique = params.get("clique_name");
				result.result = true;
			}
		}
	}

	private void rename() {
		if (isCancelled())
			return;

		JSONObject obj = null;
		try {
			obj = new JSONObject(CliqueApi.renameClique(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled())
			return;

		if (obj == null) {

			result.result = false;

		} else {

			String messege = obj.optString("success_text");
			if (!messege.equalsIgnoreCase("ok")) {
				result.result = false;
			} else {
				// A rename reports the new name taken from the request parameters.
				result.clique = params.get("new_name");
				result.result = true;
			}
		}
	}

	private void delete() {
		if (isCancelled())
			return;

		JSONObject obj = null;
		try {
			obj = new JSONObject(CliqueApi.deleteClique(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isCancelled())
			return;

		if (obj == null) {

			result.result = false;

		} else {

			// Same ok check; on success the deleted clique's name is echoed from the request.
			String messege = obj.optString("success_text");
			if (!messege.equalsIgnoreCase("ok")) {
				result.result = false;
			} else {
				result.clique = params.get("clique_name");
				result.result = true;
			}
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs exactly one operation per task; the Void return carries nothing, because the
		// outcome travels in the result field.
		switch (cmd) {
		case CMD_GET_CLIQUES:
			getCliques();
			break;
		case CMD_GET_CLIQUE:
			getClique();
			break;

		case CMD_CREATE_CLIQUE:
			createClique();
			break;

		case CMD_UPDATE:
			update();
			break;

		case CMD_RENAME:
			rename();
			break;

		case CMD_DELETE:
			delete();
			break;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// With no listener the outcome is dropped; otherwise the flag set in the background picks
		// finish or fail.
		if (listener != null) {
			if (this.result.result)
				listener.onCliqueFinish(this.result);
			else
				listener.onCliqueFail(this.result);
		}
	}

	@Override
	protected void onCancelled(Void result) {
		super.onCancelled(result);

		// Cancellation reports the same result object, whose fields may be partly set depending on
		// where the operation stopped, such as the clique name that getClique records before its
		// request.
		if (listener != null)
			listener.onCliqueCancel(this.result);
	}
}
