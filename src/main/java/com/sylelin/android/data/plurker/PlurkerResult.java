package com.sylelin.android.data.plurker;

/**
 * result is true only when the command succeeded. taskId holds the task's hashCode.
 */
public class PlurkerResult {
    public Boolean result = false;
    public int taskId;
}
