/*
 * Declares the forum module's Retrofit endpoints as Kotlin suspend functions seen from Java. The
 * trailing Continuation receives the result, and the Object return may be the coroutine suspension
 * marker. Every call is a POST to a path resolved against the Retrofit base URL, with the request
 * object serialized as the body. Every result is a DataSourceResult pairing a DTO, or Unit where
 * no payload is kept, with ForumErrorResponse. Most endpoints take the shared ForumBaseRequest;
 * the exceptions are notification level, member search, ban and unban, and the abuse list and
 * updates, which take dedicated request types.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.AbuseListGetApiRequest;
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.ForumMemberSearchApiRequest;
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.SetNotificationLevelApiRequest;
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.abuse_management.AbuseReportUpdateApiRequest;
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.abuse_management.AbuseReportUpdateByContentApiRequest;
import com.sylelin.android.kotlin.new_data_layer.forum.model.BannedStatusChangeRequest;
import com.sylelin.android.kotlin.new_data_layer.forum.model.ForumBaseRequest;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.AbuseListDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.AbuseReportDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ArticleCoinDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ArticleDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ArticleListDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.CoinCheckDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ForumInfoDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ForumTimelineListResponse;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.MemberDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.MemberListDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.MemberSearchListDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ReactionDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ResponseCoinDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ResponseDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ResponseListDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.SearchListDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.SetNotificationLevelDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.SetRulesDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.SingleArticleDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.error_response.ForumErrorResponse;

/**
 * APP Api 討論板模組
 */
@SuppressWarnings("TooManyFunctions")
public interface ForumApiService {

    //region timeline

    @POST("APP/forum/timeline/list")
    Object getForumList(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ForumTimelineListResponse, ForumErrorResponse>> continuation);

    /**
     * Looks up one forum using the generic body; the result is the same ForumInfoDto type that
     * getForumByName returns.
     */
    @POST("APP/forum/timeline/getById")
    Object getForumById(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ForumInfoDto, ForumErrorResponse>> continuation);

    /**
     * Name-based counterpart of getForumById, with identical request and result types.
     */
    @POST("APP/forum/timeline/getByName")
    Object getForumByName(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ForumInfoDto, ForumErrorResponse>> continuation);

    /**
     * The result is Unit, so a successful join returns no updated forum data.
     */
    @POST("APP/forum/timeline/join")
    Object joinTheForum(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Reverse of joinTheForum, with the same request and Unit result types.
     */
    @POST("APP/forum/timeline/leave")
    Object leaveForum(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * A bulk removal whose only outcome is success or a ForumErrorResponse.
     */
    @POST("APP/forum/timeline/removeMyContent")
    Object removeMyAllContentInForum(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Unlike most timeline calls, this takes a dedicated SetNotificationLevelApiRequest, and its
     * result is a SetNotificationLevelDto rather than Unit.
     */
    @POST("APP/forum/timeline/setNotificationLevel")
    Object setNotificationLevel(@Body SetNotificationLevelApiRequest body, Continuation<? super DataSourceResult<SetNotificationLevelDto, ForumErrorResponse>> continuation);

    /**
     * Unlike the other setters in this interface, this returns a SetRulesDto payload instead of
     * Unit.
     */
    @POST("APP/forum/timeline/setRules")
    Object setForumRules(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<SetRulesDto, ForumErrorResponse>> continuation);
    //endregion

    //region article

    @POST("APP/forum/sylelin/list")
    Object getArticleList(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ArticleListDto, ForumErrorResponse>> continuation);

    /**
     * Fetches one article as SingleArticleDto, which is a different type from the ArticleDto that
     * add and edit return.
     */
    @POST("APP/forum/sylelin/get")
    Object getArticle(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<SingleArticleDto, ForumErrorResponse>> continuation);

    /**
     * The created article comes back as ArticleDto, the same type editArticle returns.
     */
    @POST("APP/forum/sylelin/add")
    Object addArticle(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ArticleDto, ForumErrorResponse>> continuation);

    /**
     * Returns the edited article as ArticleDto, matching addArticle.
     */
    @POST("APP/forum/sylelin/edit")
    Object editArticle(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ArticleDto, ForumErrorResponse>> continuation);

    /**
     * deleteArticle and removeArticle have identical types; only the path distinguishes them, so
     * the caller chooses which applies.
     */
    @POST("APP/forum/sylelin/delete")
    Object deleteArticle(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Same request and Unit result as deleteArticle, posted to a different path.
     */
    @POST("APP/forum/sylelin/remove")
    Object removeArticle(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * The gift call returns ArticleCoinDto. The gift/check endpoint below is separate, and nothing
     * in this interface forces calling it first.
     */
    @POST("APP/forum/sylelin/gift")
    Object sendCoinToArticleOwner(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ArticleCoinDto, ForumErrorResponse>> continuation);

    /**
     * Returns CoinCheckDto, the same type as the response-level check.
     */
    @POST("APP/forum/sylelin/gift/check")
    Object checkCoinIsEnoughToSendAtArticle(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<CoinCheckDto, ForumErrorResponse>> continuation);

    /**
     * Lock/unlock, read/unread and mute/unmute are paired toggles, each side a separate path with
     * the same request type and a Unit result.
     */
    @POST("APP/forum/sylelin/setLock")
    Object setArticleToLockStatus(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Counterpart of setArticleToLockStatus.
     */
    @POST("APP/forum/sylelin/setUnlock")
    Object setArticleToUnlockStatus(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Read state is set explicitly; no result shows the new state.
     */
    @POST("APP/forum/sylelin/setRead")
    Object setArticleToReadStatus(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Counterpart of setArticleToReadStatus.
     */
    @POST("APP/forum/sylelin/setUnread")
    Object setArticleToUnreadStatus(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Mute state, like lock and read, is changed through a separate path per direction.
     */
    @POST("APP/forum/sylelin/setMute")
    Object setArticleToMuteStatus(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Counterpart of setArticleToMuteStatus.
     */
    @POST("APP/forum/sylelin/setUnmute")
    Object setArticleToUnmuteStatus(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);
    //endregion

    //region response

    @POST("APP/forum/response/add")
    Object addResponse(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ResponseDto, ForumErrorResponse>> continuation);

    /**
     * Returns the edited response as ResponseDto, matching addResponse.
     */
    @POST("APP/forum/response/edit")
    Object editResponse(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ResponseDto, ForumErrorResponse>> continuation);

    /**
     * As with articles, delete and remove share types and differ only by path.
     */
    @POST("APP/forum/response/delete")
    Object deleteResponse(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Same request and Unit result as deleteResponse.
     */
    @POST("APP/forum/response/remove")
    Object removeResponse(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * The response-level gift returns ResponseCoinDto rather than the article-level
     * ArticleCoinDto.
     */
    @POST("APP/forum/response/gift")
    Object sendCoinToResponseOwner(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ResponseCoinDto, ForumErrorResponse>> continuation);

    /**
     * Shares CoinCheckDto with the article-level check; the path and body decide which content is
     * checked.
     */
    @POST("APP/forum/response/gift/check")
    Object checkCoinIsEnoughToSendAtResponse(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<CoinCheckDto, ForumErrorResponse>> continuation);

    /**
     * Returns the list wrapper ResponseListDto rather than individual ResponseDto items.
     */
    @POST("APP/forum/response/list")
    Object getForumResponseList(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ResponseListDto, ForumErrorResponse>> continuation);
    //endregion

    //region member

    @POST("APP/forum/member/list")
    Object getMemberList(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<MemberListDto, ForumErrorResponse>> continuation);

    /**
     * Returns a single MemberDto, whereas getMemberList returns the MemberListDto wrapper.
     */
    @POST("APP/forum/member/getInfo")
    Object getMemberInfo(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<MemberDto, ForumErrorResponse>> continuation);

    /**
     * Posted under the search path but grouped with members; it needs ForumMemberSearchApiRequest
     * instead of ForumBaseRequest.
     */
    @POST("APP/forum/search/member")
    Object searchMembers(@Body ForumMemberSearchApiRequest body, Continuation<? super DataSourceResult<MemberSearchListDto, ForumErrorResponse>> continuation);
    //endregion

    //region article reaction

    @POST("APP/forum/sylelin/react/get")
    Object getArticleReaction(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<ReactionDto, ForumErrorResponse>> continuation);

    /**
     * Add and remove both return Unit, so within this interface the reaction state is read only
     * through getArticleReaction.
     */
    @POST("APP/forum/sylelin/react/add")
    Object addArticleReaction(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Counterpart of addArticleReaction, with the same types.
     */
    @POST("APP/forum/sylelin/react/remove")
    Object removeArticleReaction(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    //endregion

    //region search

    @POST("APP/forum/search/sylelin")
    Object getSearchArticles(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<SearchListDto, ForumErrorResponse>> continuation);
    //endregion

    //region ban user

    @POST("APP/forum/timeline/ban")
    Object banUser(@Body BannedStatusChangeRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Both ban calls take BannedStatusChangeRequest instead of ForumBaseRequest, and differ only
     * by path.
     */
    @POST("APP/forum/timeline/unban")
    Object unbanUser(@Body BannedStatusChangeRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);
    //endregion 結束 ban user

    //region abuse

    @POST("APP/forum/abuse/report")
    Object sendReportAbuse(@Body ForumBaseRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);

    /**
     * Takes its own AbuseListGetApiRequest and returns the AbuseListDto wrapper.
     */
    @POST("APP/forum/abuse/list")
    Object getAbuseList(@Body AbuseListGetApiRequest body, Continuation<? super DataSourceResult<AbuseListDto, ForumErrorResponse>> continuation);

    /**
     * Returns the report as AbuseReportDto after the status update.
     */
    @POST("APP/forum/abuse/update")
    Object updateAbuseReportStatus(@Body AbuseReportUpdateApiRequest body, Continuation<? super DataSourceResult<AbuseReportDto, ForumErrorResponse>> continuation);

    /**
     * A content-based variant of the status update; it takes a different request type and returns
     * Unit instead of a report.
     */
    @POST("APP/forum/abuse/update_by_content")
    Object updateAbuseReportStatusByContent(@Body AbuseReportUpdateByContentApiRequest body, Continuation<? super DataSourceResult<Unit, ForumErrorResponse>> continuation);
    //endregion 結束 abuse
}
