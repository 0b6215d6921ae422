package kd;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.ResultKt;

/**
 * The record access that the JSON reflection reads through (L, B, J, z, per JVM), plus the app's
 * static helpers for view bindings and coroutine results.
 */
public abstract class a_2 {
    /** Which helper this is; only NoRecordReflection (0) exists. */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** Whether cls is a record. */
    public abstract boolean L(Class cls);

    /** The canonical constructor of a record class. */
    public abstract Constructor B(Class cls);

    /** The component names of a record class, in order. */
    public abstract String[] J(Class cls);

    /** The accessor method of a record component field. */
    public abstract Method z(Class cls, Field field);

    /**
     * Finds the view with this id among the direct children of root and below them, not root
     * itself; null when root is no ViewGroup or no child has it.
     */
    public static View w(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Throws the exception of a failed coroutine result; a value passes. */
    public static void U(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The failed coroutine result that carries error. */
    public static Object o(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
