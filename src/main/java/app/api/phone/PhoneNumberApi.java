/*
 * Declares the HTTP calls for reading, setting and verifying a user's phone number, resending the
 * verification code, and fetching the supported calling codes. Seen from Java, each method is a
 * Kotlin suspend function. Retrofit sends the first argument as the POST body, and the trailing
 * Continuation receives a DataSourceResult that carries the matching DTO.
 */
package app.api.phone;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import app.phone.request.SetPhoneNumberRequest;
import app.phone.request.VerifyPhoneNumberRequest;

import app.phone.GetPhoneNumberDto;
import app.phone.ModifyPhoneNumberDto;
import app.phone.ResendPhoneVerificationNumberDto;
import app.phone.SupportedCallingCodesDto;
import app.phone.VerifyPhoneNumberDto;

public interface PhoneNumberApi {
    @POST("APP/Users/getPhoneNumber")
    Object getPhoneNumber(@Body Object obj, Continuation<? super DataSourceResult<GetPhoneNumberDto, Unit>> continuation);

    @POST("APP/Users/resendPhoneVerificationNumber")
    Object resendPhoneVerificationNumber(@Body Object obj, Continuation<? super DataSourceResult<ResendPhoneVerificationNumberDto, Unit>> continuation);

    @POST("APP/data/supported-calling-codes")
    Object getSupportedCallingCodes(@Body Object obj, Continuation<? super DataSourceResult<SupportedCallingCodesDto, Unit>> continuation);

    @POST("APP/Users/setPhoneNumber")
    Object setPhoneNumber(@Body SetPhoneNumberRequest setPhoneNumberRequest, Continuation<? super DataSourceResult<ModifyPhoneNumberDto, Unit>> continuation);

    @POST("APP/Users/verifyPhoneNumber")
    Object verifyPhoneNumber(@Body VerifyPhoneNumberRequest verifyPhoneNumberRequest, Continuation<? super DataSourceResult<VerifyPhoneNumberDto, Unit>> continuation);
}
