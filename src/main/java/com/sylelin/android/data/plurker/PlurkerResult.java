package com.sylelin.android.data.plurker;

import java.util.ArrayList;

/**
 * result is true only when the command succeeded. taskId holds the task's hashCode.
 * plurkers holds the users a search found.
 */
public class PlurkerResult {
    public Boolean result = false;
    public int taskId;
    public ArrayList<Plurker> plurkers;
}
