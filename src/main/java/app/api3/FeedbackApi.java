package app.api3;

import Ne.a_2;
import Ne.o_2;

import Sc.z_2;

import Wc.c_2;

import app.feedback.SendFeedbackRequest;

import app.feedback.dto.SendFeedbackDto;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

/**
 * The trailing continuation makes this a suspending call whose result is a DataSourceResult
 * wrapping SendFeedbackDto.
 */
public interface FeedbackApi {
    @o_2("APP/Users/sendFeedback")
    Object sendFeedback(@a_2 SendFeedbackRequest sendFeedbackRequest, c_2<? super DataSourceResult<SendFeedbackDto, z_2>> continuation);
}
