/*
 * Retrofit endpoint that posts a PublicProfileRequest as the JSON body to
 * APP/Profile/getPublicProfile. The Continuation parameter makes it a suspend call, whose result
 * is a DataSourceResult typed with PublicProfileDto and ErrorTextDto.
 */
package profile.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import profile.api.PublicProfileRequest;

import app.user.ErrorTextDto;
import app.user.PublicProfileDto;

public interface ProfileApi {

    @POST("APP/Profile/getPublicProfile")
    Object fetchPublicProfile(
        @Body PublicProfileRequest request,
        Continuation<? super DataSourceResult<PublicProfileDto, ErrorTextDto>> continuation
    );
}
