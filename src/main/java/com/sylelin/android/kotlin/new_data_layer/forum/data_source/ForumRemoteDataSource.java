/*
 * Declares the remote forum operations: reads of forums, articles, responses, members, reactions
 * and abuse reports, and writes that create, edit, moderate, tip, report and ban. Every method
 * except setNotificationLevel is a Kotlin suspend function seen from Java. It takes one typed
 * parameter object plus a Continuation, and its result is a RepositoryResult. That result wraps an
 * entity, a DTO, Unit for a bare acknowledgement, or PagingData around a List for paged reads. The
 * interface holds no state and demands no call order; each call stands alone on its own parameter
 * object.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.data_source;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult;
import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingData;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AbuseReportUpdateByContentParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddArticleParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddReactionParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddResponseParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.CheckCoinIsEnoughAtArticleParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.CheckCoinIsEnoughAtResponseParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.DeleteArticleParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.DeleteResponseParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditArticleParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditResponseParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetAbuseListParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleByIdParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleListParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleReactionParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumByIdParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumByNameParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumListParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberInfoParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberListParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetResponseListParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetSearchResultParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.JoinTheForumParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.LeaveForumParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveAllMyContentParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleReactionParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveResponseParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendCoinToArticleOwnerParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendCoinToResponseOwnerParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleLockStatusParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleMuteStatusParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleReadStatusParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnlockStatusParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnmuteStatusParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnreadStatusParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetNotificationLevelParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetRulesParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.UpdateAbuseStatusParam;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ArticleCoinDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ResponseCoinDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.SetRulesDto;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.CoinCheckEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity;

import java.util.List;

/**
 * Each Object return is either the finished RepositoryResult or the coroutine suspension marker;
 * in the second case the result is delivered later through the continuation, so Java callers must
 * handle both outcomes.
 */
public interface ForumRemoteDataSource {
    /**
     * Paged read: the result wraps a PagingData holding a List of ForumInfoEntity. getArticleList,
     * getAbuseList, getArticleReaction, getMemberList, getForumResponseList and both search
     * methods use the same PagingData-of-List shape.
     */
    Object getForumList(GetForumListParam getForumListParam, Continuation<? super RepositoryResult<PagingData<List<ForumInfoEntity>>>> continuation);

    /**
     * Single lookups return one ForumInfoEntity rather than a page; this one is keyed by
     * GetForumByIdParam, while getForumByName takes GetForumByNameParam.
     */
    Object getForumById(GetForumByIdParam getForumByIdParam, Continuation<? super RepositoryResult<ForumInfoEntity>> continuation);

    Object getForumByName(GetForumByNameParam getForumByNameParam, Continuation<? super RepositoryResult<ForumInfoEntity>> continuation);

    Object getArticleList(GetArticleListParam getArticleListParam, Continuation<? super RepositoryResult<PagingData<List<ArticleEntity>>>> continuation);

    /**
     * Unlike getArticleList, this returns a single ArticleEntity, not a PagingData page.
     */
    Object getArticle(GetArticleByIdParam getArticleByIdParam, Continuation<? super RepositoryResult<ArticleEntity>> continuation);

    Object getAbuseList(GetAbuseListParam getAbuseListParam, Continuation<? super RepositoryResult<PagingData<List<AbuseReportEntity>>>> continuation);

    /**
     * Returns one MemberEntity, whereas getMemberList and searchMembers return pages of the same
     * entity type.
     */
    Object getMemberInfo(GetMemberInfoParam getMemberInfoParam, Continuation<? super RepositoryResult<MemberEntity>> continuation);

    /**
     * Reactions on an article come back as a page of UserEntity rather than as ReactionsEnum
     * values, so callers get users, not reaction kinds.
     */
    Object getArticleReaction(GetArticleReactionParam getArticleReactionParam, Continuation<? super RepositoryResult<PagingData<List<UserEntity>>>> continuation);

    Object getMemberList(GetMemberListParam getMemberListParam, Continuation<? super RepositoryResult<PagingData<List<MemberEntity>>>> continuation);

    /**
     * The method name says forum response list, but the parameter type is the plain
     * GetResponseListParam.
     */
    Object getForumResponseList(GetResponseListParam getResponseListParam, Continuation<? super RepositoryResult<PagingData<List<ResponseEntity>>>> continuation);

    /**
     * searchArticle and searchMembers share GetSearchResultParam; the method chosen, not the
     * parameter, decides whether ArticleEntity or MemberEntity pages come back.
     */
    Object searchArticle(GetSearchResultParam getSearchResultParam, Continuation<? super RepositoryResult<PagingData<List<ArticleEntity>>>> continuation);

    Object searchMembers(GetSearchResultParam getSearchResultParam, Continuation<? super RepositoryResult<PagingData<List<MemberEntity>>>> continuation);

    /**
     * A Unit payload means success carries no data, so the caller can only tell success from
     * failure; most write calls here follow this shape.
     */
    Object leaveForum(LeaveForumParam leaveForumParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object addArticleReaction(AddReactionParam addReactionParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * addArticle and addResponse return an ArticleEntity and a ResponseEntity instead of Unit, so
     * the caller receives the entity straight from the remote side.
     */
    Object addArticle(AddArticleParam addArticleParam, Continuation<? super RepositoryResult<ArticleEntity>> continuation);

    Object addResponse(AddResponseParam addResponseParam, Continuation<? super RepositoryResult<ResponseEntity>> continuation);

    Object joinTheForum(JoinTheForumParam joinTheForumParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * deleteArticle and removeArticle are separate calls with separate parameter types, and both
     * return Unit; the same split exists for responses with deleteResponse and removeResponse.
     */
    Object deleteArticle(DeleteArticleParam deleteArticleParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * Like addArticle, this returns an ArticleEntity rather than Unit; editResponse likewise
     * returns a ResponseEntity.
     */
    Object editArticle(EditArticleParam editArticleParam, Continuation<? super RepositoryResult<ArticleEntity>> continuation);

    Object removeArticle(RemoveArticleParam removeArticleParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * Mute and unmute each take their own parameter type rather than one flag. The same pattern
     * holds for the lock/unlock pair and the read/unread pair further down.
     */
    Object setArticleToMuteStatus(SetArticleMuteStatusParam setArticleMuteStatusParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object setArticleToUnmuteStatus(SetArticleUnmuteStatusParam setArticleUnmuteStatusParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object deleteResponse(DeleteResponseParam deleteResponseParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object editResponse(EditResponseParam editResponseParam, Continuation<? super RepositoryResult<ResponseEntity>> continuation);

    Object removeResponse(RemoveResponseParam removeResponseParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * The coin-sending calls return DTO types, ArticleCoinDto and ResponseCoinDto, rather than
     * entities, unlike most non-Unit results in this interface.
     */
    Object sendCoinToArticleOwner(SendCoinToArticleOwnerParam sendCoinToArticleOwnerParam, Continuation<? super RepositoryResult<ArticleCoinDto>> continuation);

    Object sendCoinToResponseOwner(SendCoinToResponseOwnerParam sendCoinToResponseOwnerParam, Continuation<? super RepositoryResult<ResponseCoinDto>> continuation);

    /**
     * Lock and unlock are separate calls with separate parameter types, and both acknowledge with
     * Unit.
     */
    Object setArticleToLockStatus(SetArticleLockStatusParam setArticleLockStatusParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object setArticleToUnlockStatus(SetArticleUnlockStatusParam setArticleUnlockStatusParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * Read and unread are separate calls with separate parameter types, and both acknowledge with
     * Unit.
     */
    Object setArticleToReadStatus(SetArticleReadStatusParam setArticleReadStatusParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object setArticleToUnreadStatus(SetArticleUnreadStatusParam setArticleUnreadStatusParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object removeArticleReaction(RemoveArticleReactionParam removeArticleReactionParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * Updating a single report returns the AbuseReportEntity, while
     * updateAbuseReportStatusByContent returns only Unit.
     */
    Object updateAbuseReportStatus(UpdateAbuseStatusParam updateAbuseStatusParam, Continuation<? super RepositoryResult<AbuseReportEntity>> continuation);

    Object updateAbuseReportStatusByContent(AbuseReportUpdateByContentParam abuseReportUpdateByContentParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * Returns a SetRulesDto rather than a ForumInfoEntity.
     */
    Object setForumRules(SetRulesParam setRulesParam, Continuation<? super RepositoryResult<SetRulesDto>> continuation);

    /**
     * Both coin checks, for an article and for a response, return the same CoinCheckEntity type
     * and differ only in parameter type.
     */
    Object checkCoinIsEnoughToSendAtArticle(CheckCoinIsEnoughAtArticleParam checkCoinIsEnoughAtArticleParam, Continuation<? super RepositoryResult<CoinCheckEntity>> continuation);

    Object checkCoinIsEnoughToSendAtResponse(CheckCoinIsEnoughAtResponseParam checkCoinIsEnoughAtResponseParam, Continuation<? super RepositoryResult<CoinCheckEntity>> continuation);

    Object removeMyAllContentInForum(RemoveAllMyContentParam removeAllMyContentParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object sendReportAbuse(SendReportAbuseParam sendReportAbuseParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * banUser and unbanUser take the same BannedStatusChangeParam; which method is called, not a
     * field in the parameter, chooses the direction of the change.
     */
    Object banUser(BannedStatusChangeParam bannedStatusChangeParam, Continuation<? super RepositoryResult<Unit>> continuation);

    Object unbanUser(BannedStatusChangeParam bannedStatusChangeParam, Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * Not a suspend call. It returns a cold Flow of the updated membership, which fails instead of
     * emitting on an error; the caller collects it instead of awaiting a single RepositoryResult.
     */
    Flow<SetNotificationLevelEntity> setNotificationLevel(SetNotificationLevelParam setNotificationLevelParam);
}
