/*
 * Gives a fixed two-way mapping between three ResultCode constants and the integers 0, 1 and 2,
 * filled once in a static block; both lookups throw rather than return a default for anything
 * outside it.
 */
package app.priority;

import app.levels.ResultCode;

import android.util.SparseArray;

import java.util.HashMap;

import app.render.DrawUtils;

/**
 * Maps between {@link ResultCode} values and their integer values.
 */
public abstract class PriorityMapping {
    public static final SparseArray<ResultCode> valueToPriority = new SparseArray<>();
    public static final HashMap<ResultCode, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(ResultCode.DEFAULT, 0);
        priorityToValue.put(ResultCode.VERY_LOW, 1);
        priorityToValue.put(ResultCode.HIGHEST, 2);

        // The reverse table is built from the forward map so the two cannot disagree;
        // SparseArray.append also accepts keys out of order, which matters because HashMap
        // iteration order is not fixed.
        for (ResultCode priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    /**
     * Throws IllegalStateException for any ResultCode not among the three mapped ones.
     */
    public static int toValue(ResultCode priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Only 0, 1 and 2 resolve; for example 3 throws IllegalArgumentException.
     */
    public static ResultCode fromValue(int value) {
        ResultCode priority = valueToPriority.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(DrawUtils.appendInt(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
