/*
 * Base class for background tasks tracked by TaskManager. Whether a task finishes or is cancelled,
 * it removes its own entry from TaskManager.shared using hashCode, the same key submitTask stored
 * it under.
 */
package com.sylelin.android.data;

import android.content.Context;
import android.os.AsyncTask;

public abstract class BaseAsyncTask extends AsyncTask<Void, Void, Void> {
    protected final Context context;

    public BaseAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void onCancelled(Void result) {
        int taskId = hashCode();
        String.format("cancelled %d", taskId);
        TaskManager.shared.removeTask(taskId);
    }

    @Override
    public void onPostExecute(Void result) {
        int taskId = hashCode();
        String.format("finished %d", taskId);
        TaskManager.shared.removeTask(taskId);
    }
}
