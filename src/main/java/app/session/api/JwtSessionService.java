/*
 * Declares one Retrofit suspend GET to APP/v2/Users/getJwtSession with no parameters, yielding
 * JwtDto on success or ErrorTextDto on error inside a DataSourceResult.
 */
package app.session.api;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import app.user.ErrorTextDto;

import session.dto.JwtDto;

public interface JwtSessionService {
    /**
     * Fetches a JWT session.
     */
    @GET("APP/v2/Users/getJwtSession")
    Object getJwtSession(Continuation<? super DataSourceResult<JwtDto,ErrorTextDto>> continuation);
}
