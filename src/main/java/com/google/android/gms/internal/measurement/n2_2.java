package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylelin.android.data.plurker.PlurkerCountry;

import java.util.ArrayList;

/**
 * The app's small shared helpers: string building for toString() and messages, layout
 * inflation, a parameter check and the country list entries.
 */
public final class n2_2 {
    private n2_2() {
    }

    /** Inflates layoutId from parent's context into root, attaching it only when attach is set. */
    public static View d(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /** The value as Kotlin prints it ("null" when missing), followed by suffix. */
    public static String f(Object value, String suffix) {
        return value + suffix;
    }

    /** first + separator + last. */
    public static String g(String first, String separator, String last) {
        return first + separator + last;
    }

    /** Appends value and the closing character, then returns the built string. */
    public static String i(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends value and suffix, then returns the built string. */
    public static String j(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends the flag and suffix, then returns the built string. */
    public static String k(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** A builder that starts with start. */
    public static StringBuilder l(String start) {
        return new StringBuilder(start);
    }

    /** The exception for a broken state, for the caller to throw. */
    public static IllegalStateException n(String message) {
        return new IllegalStateException(message);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void p(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Adds the country with this id and name to the list. */
    public static void q(int id, String name, ArrayList list) {
        list.add(new PlurkerCountry(id, name));
    }

    /** Appends the four parts in order. */
    public static void v(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** prefix followed by the value as printed ("null" when missing). */
    public static String w(String prefix, Object value) {
        return prefix + value;
    }
}
