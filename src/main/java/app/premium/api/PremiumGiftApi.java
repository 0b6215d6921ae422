/*
 * Retrofit declaration of two premium gift calls, each a POST that sends its request object as the
 * body. The Continuation parameter lets Kotlin coroutines call them as suspending functions, which
 * receive a DataSourceResult typed by the matching result and error DTOs.
 */
package app.premium.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import app.premium.dto.SendGiftCheckErrorDto;
import app.premium.dto.SendGiftCheckResultDto;
import app.premium.dto.SendGiftErrorDto;
import app.premium.dto.SendGiftResultDto;
import request.SendEmoPackGiftApiRequest;
import request.SendEmoPackGiftCheckApiRequest;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

public interface PremiumGiftApi {

    /**
     * Posts to the sendGiftCheck path and takes a different request type from sendGift.
     */
    @POST("APP/Premium/sendGiftCheck")
    Object checkGiftEligibility(@Body SendEmoPackGiftCheckApiRequest sendEmoPackGiftCheckApiRequest, Continuation<? super DataSourceResult<SendGiftCheckResultDto, SendGiftCheckErrorDto>> continuation);

    @POST("APP/Premium/sendGift")
    Object sendGift(@Body SendEmoPackGiftApiRequest sendEmoPackGiftApiRequest, Continuation<? super DataSourceResult<SendGiftResultDto, SendGiftErrorDto>> continuation);
}
