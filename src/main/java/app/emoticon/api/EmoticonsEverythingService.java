/*
 * Declares one Retrofit suspend call that POSTs an EmoticonEverythingApiRequest body to
 * APP/UserEmoticons/getEverything and yields a DataSourceResult whose error side is Unit, carrying
 * no error details.
 */
package app.emoticon.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import emoticon2.EmoticonEverythingApiRequest;

import emoticon.dto.EmoticonEverythingDto;

public interface EmoticonsEverythingService {
    @POST("APP/UserEmoticons/getEverything")
    Object getEverything(@Body EmoticonEverythingApiRequest request, Continuation<? super DataSourceResult<EmoticonEverythingDto, Unit>> continuation);
}
