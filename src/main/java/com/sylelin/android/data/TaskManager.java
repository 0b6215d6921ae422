/*
 * Keeps a map from task id to BaseAsyncTask and runs tasks on a cached thread pool. The id is the
 * task's hashCode, which tasks also use to remove themselves when they finish or are cancelled.
 */
package com.sylelin.android.data;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskManager {
    public final ExecutorService executor;
    public final ConcurrentHashMap tasks;

    public static final TaskManager shared = new TaskManager();
    // Callers name the shared manager either way.
    public static final TaskManager instance = shared;

    public TaskManager() {
        executor = Executors.newCachedThreadPool();
        tasks = new ConcurrentHashMap();
    }

    /**
     * Does nothing for an unknown or already cancelled id. cancel(true) may interrupt the thread
     * the task is running on.
     */
    public final void cancelTask(int id) {
        ConcurrentHashMap threadSafeMap = this.tasks;
        String.format("cancel %d", id);

        BaseAsyncTask task = (BaseAsyncTask)threadSafeMap.get(id);
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
            removeTask(id);
        }
    }

    public final void cancelAll() {
        ConcurrentHashMap threadSafeMap = this.tasks;
        // Iterates over a copy of the keys because cancelTask removes entries while the loop runs.
        // clear then drops any tasks that were already cancelled.
        for (Object obj : new HashSet(threadSafeMap.keySet())) {
            Integer id = (Integer) obj;

            BaseAsyncTask task = (BaseAsyncTask)threadSafeMap.get(id);
            if (task != null && !task.isCancelled()) {
                cancelTask(id);
            }
        }
        threadSafeMap.clear();
    }

    public final void removeTask(int id) {
        ConcurrentHashMap threadSafeMap = this.tasks;
        String.format("remove %d", id);
        threadSafeMap.remove(id);
    }

    /**
     * The returned id is the key to pass to cancelTask.
     */
    public final int submitTask(BaseAsyncTask task) {
        int id = task.hashCode();

        ConcurrentHashMap threadSafeMap = this.tasks;
        String.format("submit %d", id);
        threadSafeMap.put(id, task);

        task.executeOnExecutor(this.executor, new Void[0]);
        return id;
    }
}
