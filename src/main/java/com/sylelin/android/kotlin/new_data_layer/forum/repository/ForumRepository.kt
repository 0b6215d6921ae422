/*
 * Declares the forum operations: reading, searching, writing and moderating articles and
 * responses, membership, reactions, coin gifts, abuse reports, rules and notification level. List
 * calls answer with a PagingDataResult wrapping one page of items, and writes with nothing to
 * return answer with Result<Unit>. Most calls are suspend functions that take one param object.
 * getForumById, getForumByArticleId and fetchSurroundingResponses take raw ids instead.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AbuseReportUpdateByContentParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddResponseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.CheckCoinIsEnoughAtArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.CheckCoinIsEnoughAtResponseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.DeleteArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.DeleteResponseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditResponseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetAbuseListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleByIdParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumByIdParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumByNameParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberInfoParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetResponseListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetSearchResultParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.JoinTheForumParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.LeaveForumParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveAllMyContentParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveResponseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendCoinToArticleOwnerParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendCoinToResponseOwnerParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendReportAbuseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleLockStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleMuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleReadStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnlockStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnmuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnreadStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetNotificationLevelParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetRulesParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.UpdateAbuseStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ArticleCoinDto
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.ResponseCoinDto
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.SetRulesDto
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.CoinCheckEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Forum data access (ForumRepositoryImpl is the one implementation). Each call completes with a
 * kotlin.Result holding either the value or the failure; the forum-info lookups and
 * fetchSurroundingResponses and setNotificationLevel answer with flows instead.
 */
interface ForumRepository {
    /**
     * A successful Result may still hold null, so callers check both the Result and the article.
     */
    suspend fun getArticle(param: GetArticleByIdParam): Result<ArticleEntity?>
    /**
     * The PagingDataResult itself is non-null, but the list inside it may be null.
     */
    suspend fun getArticleList(params: GetArticleListParam): Result<PagingDataResult<List<ArticleEntity>?>>
    /**
     * Takes GetSearchResultParam, the same param type that searchMembers uses, and answers with
     * the same nullable article page as getArticleList.
     */
    suspend fun searchArticle(param: GetSearchResultParam): Result<PagingDataResult<List<ArticleEntity>?>>
    /**
     * Answers with the created article, which may be null even on success.
     */
    suspend fun addArticle(param: AddArticleParam): Result<ArticleEntity?>
    /**
     * Answers with the updated article, which is nullable like the one from addArticle.
     */
    suspend fun editArticle(params: EditArticleParam): Result<ArticleEntity?>
    /**
     * removeArticle and deleteArticle are separate calls with their own param types, and both
     * report only success or failure.
     */
    suspend fun removeArticle(param: RemoveArticleParam): Result<Unit>
    suspend fun deleteArticle(param: DeleteArticleParam): Result<Unit>
    /**
     * Unlike the article pages, the list in a member page is non-null.
     */
    suspend fun getMemberList(param: GetMemberListParam): Result<PagingDataResult<List<MemberEntity>>>
    /**
     * The member may be null inside a successful Result.
     */
    suspend fun getMemberInfo(param: GetMemberInfoParam): Result<MemberEntity?>
    /**
     * Uses the same GetSearchResultParam as searchArticle, but answers with a member page whose
     * list is non-null.
     */
    suspend fun searchMembers(param: GetSearchResultParam): Result<PagingDataResult<List<MemberEntity>>>
    /**
     * banUser and unbanUser take the same BannedStatusChangeParam, so the choice of call decides
     * the direction of the change.
     */
    suspend fun banUser(param: BannedStatusChangeParam): Result<Unit>
    suspend fun unbanUser(param: BannedStatusChangeParam): Result<Unit>
    suspend fun joinTheForum(param: JoinTheForumParam): Result<Unit>
    suspend fun leaveForum(param: LeaveForumParam): Result<Unit>
    /**
     * Not suspend, so it can be called outside a coroutine; success or failure arrives as Result
     * values when the flow is collected.
     */
    fun setNotificationLevel(params: SetNotificationLevelParam): Flow<Result<SetNotificationLevelEntity>>
    suspend fun getForumList(param: GetForumListParam): Result<PagingDataResult<List<ForumInfoEntity>?>>
    /**
     * Both suspend and flow-returning: the caller needs a coroutine to get the flow and then
     * collects it. Its items are plain ForumInfoEntity values with no Result wrapper, unlike
     * setNotificationLevel.
     */
    suspend fun getForumById(forumId: Long): Flow<ForumInfoEntity>
    /**
     * Unlike the id lookup, the name lookup answers once with a Result, and the forum inside it
     * may be null.
     */
    suspend fun getForumByName(param: GetForumByNameParam): Result<ForumInfoEntity?>
    /**
     * Finds the forum that holds the given article, with the same unwrapped flow shape as
     * getForumById.
     */
    suspend fun getForumByArticleId(articleId: Long): Flow<ForumInfoEntity>
    /**
     * The page holds UserEntity values, not reaction objects, and its list may be null.
     */
    suspend fun getArticleReaction(param: GetArticleReactionParam): Result<PagingDataResult<List<UserEntity>?>>
    suspend fun addArticleReaction(param: AddReactionParam): Result<Unit>
    suspend fun removeArticleReaction(param: RemoveArticleReactionParam): Result<Unit>
    suspend fun getForumResponseList(param: GetResponseListParam): Result<PagingDataResult<List<ResponseEntity>?>>
    /**
     * Takes raw ids and a limit instead of a param object and is not suspend. Its page list is
     * non-null, unlike the list from getForumResponseList.
     */
    fun fetchSurroundingResponses(articleId: Long, responseId: Long, limit: Int): Flow<Result<PagingDataResult<List<ResponseEntity>>>>
    /**
     * Answers with the new response, which may be null on success; editResponse below answers the
     * same way.
     */
    suspend fun addResponse(param: AddResponseParam): Result<ResponseEntity?>
    suspend fun editResponse(param: EditResponseParam): Result<ResponseEntity?>
    /**
     * Answers with the network DTO ResponseCoinDto rather than an entity, as
     * sendCoinToArticleOwner does with ArticleCoinDto.
     */
    suspend fun sendCoinToResponseOwner(param: SendCoinToResponseOwnerParam): Result<ResponseCoinDto?>
    suspend fun removeResponse(param: RemoveResponseParam): Result<Unit>
    suspend fun deleteResponse(param: DeleteResponseParam): Result<Unit>
    /**
     * Both coin checks answer with a CoinCheckEntity that may be null inside a successful Result.
     */
    suspend fun checkCoinIsEnoughToSendAtArticle(param: CheckCoinIsEnoughAtArticleParam): Result<CoinCheckEntity?>
    suspend fun checkCoinIsEnoughToSendAtResponse(param: CheckCoinIsEnoughAtResponseParam): Result<CoinCheckEntity?>
    suspend fun sendCoinToArticleOwner(param: SendCoinToArticleOwnerParam): Result<ArticleCoinDto?>
    /**
     * Lock, mute and read state each have a separate set call and unset call, each with its own
     * param type and a Result<Unit> answer.
     */
    suspend fun setArticleToLockStatus(param: SetArticleLockStatusParam): Result<Unit>
    suspend fun setArticleToUnlockStatus(param: SetArticleUnlockStatusParam): Result<Unit>
    suspend fun setArticleToMuteStatus(param: SetArticleMuteStatusParam): Result<Unit>
    suspend fun setArticleToUnmuteStatus(param: SetArticleUnmuteStatusParam): Result<Unit>
    suspend fun setArticleToReadStatus(param: SetArticleReadStatusParam): Result<Unit>
    suspend fun setArticleToUnreadStatus(param: SetArticleUnreadStatusParam): Result<Unit>
    suspend fun getAbuseList(param: GetAbuseListParam): Result<PagingDataResult<List<AbuseReportEntity>?>>
    /**
     * Updates one report and answers with it, which may be null. The by-content variant below
     * reports only success or failure.
     */
    suspend fun updateAbuseReportStatus(param: UpdateAbuseStatusParam): Result<AbuseReportEntity?>
    suspend fun updateAbuseReportStatusByContent(param: AbuseReportUpdateByContentParam): Result<Unit>
    suspend fun sendReportAbuse(param: SendReportAbuseParam): Result<Unit>
    /**
     * Answers with SetRulesDto rather than an entity type.
     */
    suspend fun setForumRules(param: SetRulesParam): Result<SetRulesDto?>
    suspend fun removeMyAllContentInForum(param: RemoveAllMyContentParam): Result<Unit>
}
