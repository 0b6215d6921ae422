package profile.api;

import Ne.a_2;
import Ne.o_2;

import Wc.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import request.PublicProfileRequest;

import app.user.ErrorTextDto;
import app.user.PublicProfileDto;

/**
 * Suspend-style call. The continuation is resumed with a result that holds either the public
 * profile or an error text.
 */
public interface ProfileApi {

    @o_2("APP/Profile/getPublicProfile")
    Object fetchPublicProfile(
        @a_2 PublicProfileRequest request,
        Continuation<? super DataSourceResult<PublicProfileDto, ErrorTextDto>> continuation
    );
}
