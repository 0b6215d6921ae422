/*
 * Declares a Retrofit POST that asks the server to resend a confirmation email, written as a
 * Kotlin suspend function seen from Java.
 */
package app.api2;

import retrofit2.http.Body;

import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.account3.ResendConfirmationEmailDto;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

public interface ConfirmationEmailApi {

    /**
     * The Continuation parameter makes this a suspend call, and the DataSourceResult reaches the
     * caller through that continuation.
     */
    @POST("APP/Users/resendConfirmationEmail")
    Object resendConfirmationEmail(
            @Body Object request,
            Continuation<? super DataSourceResult<ResendConfirmationEmailDto, Unit>> continuation
    );
}
