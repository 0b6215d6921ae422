package app.api2;

import app.http.ApiBody;

import app.http.ApiEndpoint;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.account3.ResendConfirmationEmailDto;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

public interface ConfirmationEmailApi {

    /**
     * The result arrives through the continuation, typed as a DataSourceResult of the DTO and
     * Unit.
     */
    @ApiEndpoint("APP/Users/resendConfirmationEmail")
    Object resendConfirmationEmail(
            @ApiBody Object request,
            Continuation<? super DataSourceResult<ResendConfirmationEmailDto, Unit>> continuation
    );
}
