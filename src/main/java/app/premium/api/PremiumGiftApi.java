package app.premium.api;

import Ne.a_2;
import Ne.o_2;

import Wc.c_2;

import app.premium.dto.SendGiftCheckErrorDto;
import app.premium.dto.SendGiftCheckResultDto;
import app.premium.dto.SendGiftErrorDto;
import app.premium.dto.SendGiftResultDto;
import request.SendEmoPackGiftApiRequest;
import request.SendEmoPackGiftCheckApiRequest;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

/**
 * Gift endpoints: a check call and a send call. Each is typed with its own result DTO and its own
 * error DTO, and the two calls share neither.
 */
public interface PremiumGiftApi {

    @o_2("APP/Premium/sendGiftCheck")
    Object checkGiftEligibility(@a_2 SendEmoPackGiftCheckApiRequest sendEmoPackGiftCheckApiRequest, c_2<? super DataSourceResult<SendGiftCheckResultDto, SendGiftCheckErrorDto>> continuation);

    @o_2("APP/Premium/sendGift")
    Object sendGift(@a_2 SendEmoPackGiftApiRequest sendEmoPackGiftApiRequest, c_2<? super DataSourceResult<SendGiftResultDto, SendGiftErrorDto>> continuation);
}
