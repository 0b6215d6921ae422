/*
 * Declares a Retrofit POST to the sendFeedback endpoint that sends the request object as the body.
 * As a suspending call, it delivers its DataSourceResult through the continuation.
 */
package app.api3;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.feedback.SendFeedbackRequest;

import app.feedback.dto.SendFeedbackDto;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

public interface FeedbackApi {
    @POST("APP/Users/sendFeedback")
    Object sendFeedback(@Body SendFeedbackRequest sendFeedbackRequest, Continuation<? super DataSourceResult<SendFeedbackDto, Unit>> continuation);
}
