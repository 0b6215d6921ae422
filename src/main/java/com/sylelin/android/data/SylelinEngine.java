/*
 * Runs AsyncTask subclasses on one shared cached thread pool and tracks them in a static
 * SparseArray keyed by each task's hashCode, which submit returns as the id. A task leaves the map
 * when BaseTask's finish or cancel callback runs, or earlier when cancel removes it. isTaskRunning
 * only checks the map.
 */
package com.sylelin.android.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SylelinEngine {

	// singleton
	private static volatile SylelinEngine instance;

	private static ExecutorService engineService;
	private static SparseArray<BaseTask> executingTasks;

	// thread-safe
	public static synchronized SylelinEngine getInstance() {
		if (instance == null) {
			synchronized (SylelinEngine.class) {
				if (instance == null) {
					instance = new SylelinEngine();
				}
			}
		}
		return instance;
	}

	static {
		// A cached pool makes threads as needed, so submitted tasks start at once rather than
		// queueing on AsyncTask's default serial executor.
		engineService = Executors.newCachedThreadPool();
		executingTasks = new SparseArray<BaseTask>();
	}

	private SylelinEngine() {
	}

	final void remove(int id) {
		executingTasks.remove(id);
	}

	public void cancel(int id) {
		BaseTask t = executingTasks.get(id);
		if (t == null) {
			return;
		}
		// A task that is already cancelled is left in the map here, until its onCancelled removes
		// it.
		if (!t.isCancelled()) {
			t.cancel(true);
			remove(id);
		}
	}

	public void cancelAllTasks() {
		int s = executingTasks.size();
		// Walks backwards because cancel removes entries, which shifts the indexes of later keys.
		for (int i = s - 1; i >= 0; i--) {
			cancel(executingTasks.keyAt(i));
		}
		executingTasks.clear();
	}

	public boolean isTaskRunning(int id) {
		if (executingTasks.indexOfKey(id) < 0)
			return false;
		return true;
	}

	/**
	 * The returned id is the key that cancel, isTaskRunning and BaseTask's callbacks use.
	 */
	public int submit(BaseTask task) {
		int i = task.hashCode();
		executingTasks.put(i, task);
		task.executeOnExecutor(engineService);
		return i;
	}

	/**
	 * A subclass that overrides onPostExecute or onCancelled must call super, or the task stays
	 * listed as running.
	 */
	public static abstract class BaseTask extends AsyncTask<Void, Integer, Void> {

		protected Context context;

		public BaseTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onCancelled(Void unused) {
			SylelinEngine.getInstance().remove(hashCode());
		}

		@Override
		protected void onPostExecute(Void unused) {
			SylelinEngine.getInstance().remove(hashCode());
		}

	}

}
