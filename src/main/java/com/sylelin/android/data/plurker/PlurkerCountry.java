/*
 * Immutable pair of a numeric country id and its display title.
 */
package com.sylelin.android.data.plurker;

public class PlurkerCountry {
    public final int id;
    public final String title;

    public PlurkerCountry(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
