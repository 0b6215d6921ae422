/*
 * OkHttp interceptor that stamps each outgoing request with a JSON content type and an
 * app-information header, then passes the rebuilt request down the chain; the header value is
 * computed once when the class loads and can also be read through Companion.getAPP_INFO_VALUE.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.text.format.DateFormat;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
    public static final int $stable = 0;
    public static final String CONTENT_TYPE_NAME = "Content-Type";
    public static final String CONTENT_TYPE_VALUE = "application/json; charset=utf-8";
    public static final String APP_INFO_NAME = "Sylelin-App-Version";
    public static final Companion Companion = new Companion(null);
    /**
     * DateFormat formats the fixed epoch-millisecond constant with pattern yyyy-M-d, so month and
     * day carry no leading zero, and the date shown follows the device time zone at class load.
     */
    private static final String APP_INFO_VALUE = "Android v6.74.2 (build 942, date:" + DateFormat.format("yyyy-M-d", 1753444208960L) + ")";

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getAPP_INFO_VALUE() {
            return HeaderInterceptor.APP_INFO_VALUE;
        }
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // header() replaces any value the caller already set under the same name rather than
        // adding a second one.
        newBuilder.header(CONTENT_TYPE_NAME, CONTENT_TYPE_VALUE);
        newBuilder.header(APP_INFO_NAME, APP_INFO_VALUE);
        return chain.proceed(newBuilder.build());
    }
}
