package app.data2;

import kotlin.Unit;

import android.content.Context;

import app.nordera.SharedStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Kind 0 runs the user store's update statement with two strings and an int. Kind 1 fetches for
 * one request spec. Other kinds fetch for a list of specs.
 */
public final class BindingTask implements Callable {
    public final int kind;
    public final String text;
    public final Object value;
    public final Object owner;
    public final int limit;

    /**
     * Here value is a Context, so kind must not be 0. Kind 0 casts value to String and would throw
     * ClassCastException.
     */
    public BindingTask(String text, Context value, Object owner, int limit, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.owner = owner;
        this.limit = limit;
    }

    /**
     * Always kind 0. Owner must be a UserStore, and value is bound as the second string.
     */
    public BindingTask(UserStore owner, String text, String value, int limit) {
        kind = 0;
        this.owner = owner;
        this.text = text;
        this.value = value;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        int limit = this.limit;
        Object owner = this.owner;
        Object value = this.value;
        String text = this.text;
        switch (this.kind) {
            case 0: {
                UserStore store = (UserStore) owner;
                app.nordera.Database database = store.database;
                SharedStatement updateStatement = store.updateStatement;
                sqlite.Statement statement = updateStatement.acquire();
                statement.bindString(1, text);
                statement.bindString(2, (String) value);
                statement.bindInt(limit, 3);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStatement.release(statement);
                }
            }
            case 1: {
                // Wraps the single spec in a one-element read-only list. A null spec throws
                // NullPointerException here, before fetchSync runs.
                Object[] array = new Object[]{(request.RequestSpec) owner};
                ArrayList list = new ArrayList(1);
                Object item = array[0];
                Objects.requireNonNull(item);
                list.add(item);
                List readOnlyList = Collections.unmodifiableList(list);
                return request.RequestWorker.fetchSync(text, (Context) value, readOnlyList, limit);
            }
            default: {
                request.RequestResult result;
                try {
                    result = request.RequestWorker.fetchSync(text, (Context) value, (List) owner, limit);
                } catch (Throwable e) {
                    result = new request.RequestResult(-3);
                }
                return result;
            }
        }
    }
}
