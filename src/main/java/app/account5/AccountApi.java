/*
 * Declares three Retrofit POST calls: email validation, nickname validation and user registration,
 * each sending its request object as the body. Each method takes a Continuation and returns
 * Object, the Java form of a Kotlin suspend function, and its result arrives as a
 * DataSourceResult.
 */
package app.account5;

import retrofit2.http.POST;

import auth.dto.EmailValidationDto;
import auth.dto.NicknameValidationDto;
import auth.dto.RegisterDto;
import auth.dto.RegisterErrorDto;

import account.request.EmailValidationApiRequest;
import account.request.NicknameValidationApiRequest;
import account.request.RegisterApiRequest;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountApi {
    @POST("APP/v2/account/validation/email")
    Object validateEmail(@retrofit2.http.Body EmailValidationApiRequest emailValidationApiRequest, Continuation<? super DataSourceResult<EmailValidationDto, Unit>> continuation);

    @POST("APP/v2/account/validation/nickname")
    Object validateNickname(@retrofit2.http.Body NicknameValidationApiRequest nicknameValidationApiRequest, Continuation<? super DataSourceResult<NicknameValidationDto, Unit>> continuation);

    /**
     * Unlike the two validation calls, whose DataSourceResult has Unit as its second type
     * argument, registration declares RegisterErrorDto there.
     */
    @POST("APP/Users/register")
    Object registerUser(@retrofit2.http.Body RegisterApiRequest registerApiRequest, Continuation<? super DataSourceResult<RegisterDto, RegisterErrorDto>> continuation);
}
