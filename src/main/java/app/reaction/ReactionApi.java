/*
 * Declares the Retrofit endpoints for reactions as suspend calls. Each method takes a Continuation
 * and returns Object, so Kotlin callers suspend until the call ends and then receive a
 * DataSourceResult with either the parsed body or an ErrorTextDto. The paths have no leading
 * slash, so Retrofit resolves them against the base URL given when the service is built.
 */
package app.reaction;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.reactions.dto.ReactionSummaryDto;
import app.reactions.dto.ReactionUsersDto;
import app.user.ErrorTextDto;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import reactions.request.ReactionsAddApiRequest;
import reactions.request.ReactionsRemoveApiRequest;
import reactions.request.ReactionsRevokeApiRequest;
import reactions.request.ReactionsSettingApiRequest;
import reactions.request.ReactionsSummaryApiRequest;
import reactions.request.ReactionsUpvoteApiRequest;

public interface ReactionApi {
    /**
     * The summary is fetched with POST and a request body instead of GET query parameters; success
     * yields a ReactionSummaryDto.
     */
    @POST("APP/v2/reaction/plurk/summary")
    Object getReactionSummary(@Body ReactionsSummaryApiRequest request,
                              Continuation<? super DataSourceResult<ReactionSummaryDto, ErrorTextDto>> continuation);

    /**
     * This is the only call declared with PUT. The per-sylelin writes below are all declared through
     * POST.
     */
    @PUT("APP/v2/reaction/setting")
    Object updateReactionSetting(@Body ReactionsSettingApiRequest request,
                                 Continuation<? super DataSourceResult<Unit, ErrorTextDto>> continuation);

    /**
     * The {sylelin_id} placeholder is filled from sylelinId. The body object carries the rest of the
     * request.
     */
    @POST("APP/v2/reaction/sylelin/{sylelin_id}/add")
    Object addReaction(@Path("sylelin_id") long sylelinId,
                       @Body ReactionsAddApiRequest request,
                       Continuation<? super DataSourceResult<Unit, ErrorTextDto>> continuation);

    /**
     * Remove, revoke and upvote have the same shape as add: the id goes in the path, each action
     * has its own body type, and success yields Unit, so only the error side carries data.
     */
    @POST("APP/v2/reaction/sylelin/{sylelin_id}/remove")
    Object removeReaction(@Path("sylelin_id") long sylelinId,
                          @Body ReactionsRemoveApiRequest request,
                          Continuation<? super DataSourceResult<Unit, ErrorTextDto>> continuation);

    @POST("APP/v2/reaction/sylelin/{sylelin_id}/revoke")
    Object revokeReaction(@Path("sylelin_id") long sylelinId,
                          @Body ReactionsRevokeApiRequest request,
                          Continuation<? super DataSourceResult<Unit, ErrorTextDto>> continuation);

    @POST("APP/v2/reaction/sylelin/{sylelin_id}/upvote")
    Object upvoteReaction(@Path("sylelin_id") long sylelinId,
                          @Body ReactionsUpvoteApiRequest request,
                          Continuation<? super DataSourceResult<Unit, ErrorTextDto>> continuation);

    /**
     * The only GET call, so it has no body. hash_id and cursor go in the query string, and
     * Retrofit leaves out a parameter whose value is null, so a null cursor sends the request
     * without one.
     */
    @GET("APP/v2/reaction/sylelin/{sylelin_id}/user")
    Object getReactionUsers(@Path("sylelin_id") long sylelinId,
                            @Query("hash_id") String hashId,
                            @Query("cursor") Integer cursor,
                            Continuation<? super DataSourceResult<ReactionUsersDto, ErrorTextDto>> continuation);
}
