/*
 * Lets a caller react to a DataSourceResult by its variant: onSuccess runs its action only for a
 * Success and onFailure only for an Error. Each hands back the very object it received, so calls
 * chain as result.onSuccess(...).onFailure(...).
 */
package com.sylelin.android.kotlin.new_data_layer.base.data_source;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class DataSourceResultKt {
    public static final <Data, Error> DataSourceResult<Data, Error> onFailure(
            DataSourceResult<? extends Data, ? extends Error> dataSourceResult,
            Function3 action) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // The action receives the error data, the message and the status code, in that order; the
        // network calls pass null data when no error body was decoded, and other variants skip the
        // action.
        if (dataSourceResult instanceof DataSourceResult.Error) {
            DataSourceResult.Error error = (DataSourceResult.Error) dataSourceResult;
            action.invoke(error.getData(), error.getErrorMsg(), error.getStatusCode());
        }
        return (DataSourceResult<Data, Error>) dataSourceResult;
    }

    public static final <Data, Error> DataSourceResult<Data, Error> onSuccess(
            DataSourceResult<? extends Data, ? extends Error> dataSourceResult, Function1 action) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        if (dataSourceResult instanceof DataSourceResult.Success) {
            action.invoke(((DataSourceResult.Success) dataSourceResult).getData());
        }
        return (DataSourceResult<Data, Error>) dataSourceResult;
    }
}
