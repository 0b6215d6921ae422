/*
 * Wraps four product calls (balance, product list, purchase check, ad toggle) as engine tasks.
 * Each public method builds a Task with a command code and, for some calls, string parameters,
 * submits it, and returns the id. In the background the task calls SylelinApi, parses the reply as
 * JSON and fills a Result. The listener then hears back on the UI thread from onPostExecute,
 * though a successful purchase first refreshes the user.
 */
package com.sylelin.android.data;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.api.SylelinApi;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each entry point submits a Task and returns its engine id, which works with SylelinEngine.cancel
 * and isTaskRunning.
 */
public class SylelinProducts {

	public static int getBalance(Context context, Listener listener) {
		Task task = new Task(context, listener,
				Task.TASK_GET_BALANCE);
		return SylelinEngine.getInstance().submit(task);
	}

	public static int getList(Context context, Listener listener) {
		Task task = new Task(context, listener,
				Task.TASK_GET_LIST);
		return SylelinEngine.getInstance().submit(task);
	}

	/**
	 * The amount travels as a decimal string in the fourth slot; iap reads the four values by
	 * position, so the order here must match.
	 */
	public static int passIap(Context context, Listener listener,
			String purchaseData, String signature, String currency, long amount) {
		Task task = new Task(context, listener,
				Task.TASK_IAP);
		task.setParams(new String[] { purchaseData, signature, currency,
				String.valueOf(amount) });
		return SylelinEngine.getInstance().submit(task);
	}

	public static int toggleAds(Context context, boolean isShowAds,
			Listener listener) {
		Task task = new Task(context, listener,
				Task.TASK_TOGGLE_ADS);
		// String.valueOf turns the flag into "true" or "false".
		task.setParams(new String[] { String.valueOf(isShowAds) });
		return SylelinEngine.getInstance().submit(task);
	}

	public interface Listener {
		public void onFinish(Result result);
	}

	/**
	 * status stays false and jsonResponse null until a task fills them in; a true status only
	 * means that the reply parsed as JSON, whatever the server said in it.
	 */
	public static class Result {
		public boolean status;
		public JSONObject jsonResponse;

		public Result() {
			status = false;
			jsonResponse = null;
		}
	}

	static class Task extends SylelinEngine.BaseTask {

		public static final int TASK_GET_LIST = 0;
		public static final int TASK_IAP = 1;
		public static final int TASK_GET_BALANCE = 2;
		public static final int TASK_TOGGLE_ADS = 3;

		/**
		 * Selects the branch in doInBackground; an unknown value runs nothing, and the listener
		 * still gets the default Result.
		 */
		private final int cmd;
		private final Result result;
		private final Listener listener;
		/**
		 * Null unless setParams was called; iap and toggleAds read it by position.
		 */
		private List<String> paramList;

		public Task(Context context, Listener listener, int cmd) {
			super(context);
			this.paramList = null;
			this.cmd = cmd;
			this.listener = listener;
			result = new Result();
		}

		private void getBalance() {
			JSONObject json = null;
			ApiParams params = ApiParams.create();
			try {
				json = new JSONObject(SylelinApi.getBalance(params));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (json != null) {
				// Updates the shared user's bone count from the background thread; a missing bones
				// key stores 0.
				User.getInstance(context).freeBoneCounts = json.optInt("bones", 0);
				result.status = true;
				result.jsonResponse = json;
			} else {
				result.status = false;
				result.jsonResponse = null;
			}
		}

		private void getList() {
			JSONObject json = null;
			ApiParams params = ApiParams.create();
			// Limits the product list request to the bone item.
			params.put("item", "bone");
			try {
				json = new JSONObject(SylelinApi.getProductList(params));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (json != null) {
				result.status = true;
				result.jsonResponse = json;
			} else {
				result.status = false;
				result.jsonResponse = null;
			}
		}

		/**
		 * Hands the listener the task's own Result; a null listener is skipped.
		 */
		final void invokeCallback() {
			if (listener != null)
				listener.onFinish(result);
		}

		private void iap() {
			// With fewer than four values the Result is marked failed and the API is not called.
			if (paramList.size() < 4) {
				result.status = false;
				result.jsonResponse = null;
			} else {
				JSONObject json = null;
				ApiParams params = ApiParams.create();
				params.put("purchaseData", paramList.get(0));
				params.put("signature", paramList.get(1));
				params.put("currency", paramList.get(2));
				params.put("amount", paramList.get(3));
				try {
					json = new JSONObject(SylelinApi.passIap(params));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (json != null) {
					result.status = true;
					result.jsonResponse = json;
				} else {
					result.status = false;
					result.jsonResponse = null;
				}
			}
		}

		private void toggleAds() {
			JSONObject json = null;
			ApiParams params = ApiParams.create();
			// Reads the single value set by SylelinProducts.toggleAds.
			params.put("show_ads", paramList.get(0));
			try {
				json = new JSONObject(SylelinApi.toggleAds(params));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (json != null) {
				result.status = true;
				result.jsonResponse = json;
			} else {
				result.status = false;
				result.jsonResponse = null;
			}
		}

		@Override
		protected Void doInBackground(Void... voids) {
			switch (cmd) {
			case TASK_GET_LIST:
				getList();
				break;
			case TASK_IAP:
				iap();
				break;
			case TASK_GET_BALANCE:
				getBalance();
				break;
			case TASK_TOGGLE_ADS:
				toggleAds();
				break;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			// The super call removes this task from the engine's map before any listener runs.
			super.onPostExecute(unused);
			// For a purchase, a null response is reported at once, while a reply whose status is
			// success waits for User.updateUser and then reports, whether the refresh finished,
			// failed or was cancelled.
			if (cmd == TASK_IAP) {
				if (result.jsonResponse == null) {
					invokeCallback();
				} else if (result.jsonResponse.optString("status").equals("success")) {
					// refresh the user before reporting a successful purchase
					User.getInstance(context).updateUser(new UserListener() {
						@Override
						public void onUserCancel(UserResult result) {
							invokeCallback();
						}

						@Override
						public void onUserFail(UserResult result) {
							invokeCallback();
						}

						@Override
						public void onUserFinish(UserResult result) {
							invokeCallback();
						}
					});
				}
			} else {
				invokeCallback();
			}
		}

		/**
		 * Copies the array into a new list, so later writes to the array do not reach the task.
		 */
		public void setParams(String[] arg) {
			paramList = new ArrayList<String>(arg.length);
			for (int i = 0; i < arg.length; i++) {
				paramList.add(arg[i]);
			}
		}

	}

}
