package app.session.api;

import Ne.f_2;

import Wc.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import app.user.ErrorTextDto;

import session.dto.JwtDto;

/**
 * Takes no request argument. As a Kotlin suspend call it yields a JwtDto or an ErrorTextDto.
 */
public interface JwtSessionService {
    /**
     * Fetches a JWT session.
     */
    @f_2("APP/v2/Users/getJwtSession")
    Object getJwtSession(Continuation<? super DataSourceResult<JwtDto,ErrorTextDto>> continuation);
}
