package app.model5;

import android.content.Context;

import app.api.EventSubscriber;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.BaseAsyncTask;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.user.UserToken;
import com.sylelin.android.preferences.AccountTokenStore;

import org.json.JSONException;

/**
 * One call to the Sylelin server: a subclass names the path, builds the parameters and reads the
 * reply; execute() runs it on TaskManager's pool and hands it to the listener on the main thread.
 */
public abstract class SylelinRequest extends BaseAsyncTask {
    /** The reply was read and parseResponse accepted it. */
    public static final int SUCCESS = 0;
    /** The server answered with an error, parseResponse refused the reply or shouldExecute stopped it. */
    public static final int SERVER_ERROR = 1;
    /** No reply came: the server could not be reached. */
    public static final int NO_RESPONSE = 2;

    public final OnFinishListener listener;
    /** The signed-in account's token when the request was made; null when signed out. */
    public UserToken token;
    /** The TaskManager id, known once execute() has run. */
    public int taskId;
    /** The outcome, one of the codes above; failed and resultCode always hold the same value. */
    public int failed = NO_RESPONSE;
    public int resultCode = NO_RESPONSE;
    /** The reply text as the server sent it. */
    public String reply;

    public SylelinRequest(Context context, OnFinishListener listener) {
        super(context);
        this.listener = listener;
        this.token = AccountTokenStore.currentToken;
    }

    /** The server path, e.g. "/APP/Timeline/getPlurks". */
    public abstract String getPath();

    public abstract ApiParams buildParams();

    /** Reads the reply; false when it reports a failure. */
    public abstract boolean parseResponse(String response) throws JSONException;

    /** Work done on the background thread before the call (uploads); false stops the request. */
    public boolean shouldExecute() {
        return true;
    }

    /** Receives the upload progress of the requests that upload pictures. */
    public EventSubscriber getCallback() {
        return null;
    }

    /** Starts the request in the background and returns its TaskManager id. */
    public int execute() {
        this.taskId = TaskManager.shared.submitTask(this);
        return this.taskId;
    }

    // Some screens name the same start send().
    public int send() {
        return execute();
    }

    @Override
    protected Void doInBackground(Void... unused) {
        if (!shouldExecute()) {
            setResult(SERVER_ERROR);
            return null;
        }
        String reply = SylelinApi.request(this.token, getPath(), buildParams());
        this.reply = reply;
        if (reply.isEmpty()) {
            setResult(NO_RESPONSE);
            return null;
        }
        try {
            setResult(parseResponse(reply) ? SUCCESS : SERVER_ERROR);
        } catch (JSONException e) {
            e.printStackTrace();
            setResult(SERVER_ERROR);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        if (this.listener != null) {
            this.listener.onFinish(this);
        }
    }

    private void setResult(int code) {
        this.failed = code;
        this.resultCode = code;
    }
}
