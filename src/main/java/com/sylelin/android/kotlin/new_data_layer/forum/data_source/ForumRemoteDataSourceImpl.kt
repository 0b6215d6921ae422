/*
 * Connects the forum API service to the repository layer. Each suspend method copies fields from
 * its param object into a request, awaits one ForumApiService call, and turns the DataSourceResult
 * into a RepositoryResult. Most calls use the shared ForumBaseRequest, while abuse lists, ban
 * changes, member search, notification level and abuse updates use their own request types.
 * Success bodies are mapped from DTOs to entities with toEntity or the list helpers, and error
 * bodies are reduced to a message. List calls wrap results in PagingData with the server's
 * next-page token, and the abuse and forum lists join several returned collections in memory by
 * id. setNotificationLevel alone returns a cold Flow that throws on failure.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.data_source

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.forum.api.ForumApiService
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.AbuseListGetApiRequest
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.ForumMemberSearchApiRequest
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.SetNotificationLevelApiRequest
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.abuse_management.AbuseReportUpdateApiRequest
import com.sylelin.android.kotlin.new_data_layer.forum.api.request.abuse_management.AbuseReportUpdateByContentApiRequest
import com.sylelin.android.kotlin.new_data_layer.forum.model.BannedStatusChangeRequest
import com.sylelin.android.kotlin.new_data_layer.forum.model.ForumBaseRequest
import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingData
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
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.toEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.mappingToArticleEntities
import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.mapToResponseEntities
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.CoinCheckEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state besides the injected service, so no method depends on another having run first,
 * and none caches, retries or merges results across calls.
 */
class ForumRemoteDataSourceImpl(
    private val forumApiService: ForumApiService,
) : ForumRemoteDataSource {
    /**
     * Builds a request carrying the forum id and a nested ArticleRequest with the raw content and
     * the isPorn flag taken from articleParam.
     */
    override suspend fun addArticle(param: AddArticleParam): RepositoryResult<ArticleEntity> {
        val request = ForumBaseRequest(
            forumId = param.forumId,
            article = ForumBaseRequest.ArticleRequest(
                contentRaw = param.articleParam.contentRaw,
                isPorn = param.articleParam.isPorn
            )
        )

        // A Success whose body is null, or whose toEntity gives null, still becomes Data(null)
        // rather than an error. On Error the message is read from the error body, so a missing
        // body yields Error(null).
        return when (val response = forumApiService.addArticle(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * The reactions from the param are forwarded unchanged; no check for empty or duplicate
     * reactions happens here.
     */
    override suspend fun addArticleReaction(param: AddReactionParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            reactions = param.reactions
        )

        // A Unit body is passed straight through, so callers only learn whether the call
        // succeeded.
        return when (val response = forumApiService.addArticleReaction(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * The request sends only the article id and raw content; the forum id from the param is never
     * sent to the server.
     */
    override suspend fun addResponse(param: AddResponseParam): RepositoryResult<ResponseEntity?> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            contentRaw = param.contentRaw
        )

        // The mapped entity's forumId is replaced with param.forumId, because the request never
        // carries it. If the body is null the safe calls short-circuit and Data holds null instead
        // of a copied entity.
        return when (val response = forumApiService.addResponse(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity()?.copy(forumId = param.forumId))
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * param.memberId is sent as modifiedUserId and param.userId as userId. unbanUser builds the
     * same BannedStatusChangeRequest and differs only in the service call.
     */
    override suspend fun banUser(param: BannedStatusChangeParam): RepositoryResult<Unit> {
        val request = BannedStatusChangeRequest(
            forumId = param.forumId,
            userId = param.userId,
            modifiedUserId = param.memberId
        )

        return when (val response = forumApiService.banUser(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Only the article id is sent. The body is mapped to a CoinCheckEntity, and a null body gives
     * Data(null).
     */
    override suspend fun checkCoinIsEnoughToSendAtArticle(param: CheckCoinIsEnoughAtArticleParam): RepositoryResult<CoinCheckEntity?> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.checkCoinIsEnoughToSendAtArticle(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Same as the article check, but the response id is sent alongside the article id.
     */
    override suspend fun checkCoinIsEnoughToSendAtResponse(param: CheckCoinIsEnoughAtResponseParam): RepositoryResult<CoinCheckEntity?> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            responseId = param.responseId
        )

        return when (val response = forumApiService.checkCoinIsEnoughToSendAtResponse(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Same request shape as removeArticle (article id only); the two differ only in which service
     * method they call.
     */
    override suspend fun deleteArticle(param: DeleteArticleParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.deleteArticle(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends both the article id and the response id, the same shape used by removeResponse.
     */
    override suspend fun deleteResponse(param: DeleteResponseParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            responseId = param.responseId
        )

        return when (val response = forumApiService.deleteResponse(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * articleParam may be null; an ArticleRequest is still built in that case, with both
     * contentRaw and isPorn set to null.
     */
    override suspend fun editArticle(param: EditArticleParam): RepositoryResult<ArticleEntity?> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            article = ForumBaseRequest.ArticleRequest(
                contentRaw = param.articleParam?.contentRaw,
                isPorn = param.articleParam?.isPorn
            )
        )

        return when (val response = forumApiService.editArticle(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends article id, response id and new raw content, but not the forum id.
     */
    override suspend fun editResponse(param: EditResponseParam): RepositoryResult<ResponseEntity?> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            responseId = param.responseId,
            contentRaw = param.contentRaw
        )

        // As in addResponse, the returned entity takes its forumId from the param because the
        // request does not include one.
        return when (val response = forumApiService.editResponse(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity()?.copy(forumId = param.forumId))
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Uses AbuseListGetApiRequest with limit/offset paging and a status filter. The returned page
     * token comes from the body's pageToken field, not from any offset arithmetic.
     */
    override suspend fun getAbuseList(param: GetAbuseListParam): RepositoryResult<PagingData<List<AbuseReportEntity>>> {
        val request = AbuseListGetApiRequest(
            forumId = param.forumId,
            limit = param.limit,
            offset = param.offset,
            status = param.status
        )

        return when (val response = forumApiService.getAbuseList(request)) {
            is DataSourceResult.Success -> {
                // May be null; every read below uses a safe call, so a Success with no body yields
                // an empty page whose next token is null.
                val responseData = response.data
                // Users are keyed by id. associateBy keeps the last entry when two share an id,
                // and a missing user list becomes an empty map.
                val users = responseData?.users?.map { it.toEntity() }?.associateBy { it.id } ?: mapOf()
                // Articles are keyed by articleId and later looked up with the report's sylelinId,
                // so the two must refer to the same id space.
                val articles = responseData?.articles?.map { it.toEntity() }?.associateBy { it.articleId } ?: mapOf()
                // Responses are keyed by responseId. Like the other maps, this one is built once
                // per call, and every report's lookup is a constant-time map read.
                val responses = responseData?.responses?.map { it.toEntity() }?.associateBy { it.responseId } ?: mapOf()

                // A missing abuseReports list gives an empty page, not an error. Every report is
                // kept even when none of its lookups match; unmatched author, reporter, sylelin or
                // response are passed as null.
                val abuseList = responseData?.abuseReports.orEmpty().map { abuseDto ->
                    val sylelinEntity = articles[abuseDto.sylelinId?.toLong() ?: -1L]
                    // A report with no responseId looks up key -1, which misses unless a response
                    // actually uses that id, so article-level reports end up with a null response.
                    val responseEntity = responses[abuseDto.responseId?.toLong() ?: -1L]
                    // The reportee is the owner of the response if one was found, otherwise the
                    // owner of the article. For example, a report naming article 10 (owner 5) and
                    // response 20 (owner 7) resolves to users[7]; with response 20 absent it
                    // resolves to users[5].
                    val itemAuthorEntity = users[responseEntity?.ownerId?.toLong() ?: sylelinEntity?.ownerId?.toLong() ?: -1L]
                    // The reporter is found independently of the reported item, so it can be
                    // present while the reportee is null.
                    val reporterEntity = users[abuseDto.reporterId?.toLong() ?: -1L]

                    // Each report DTO is combined with its resolved lookups; the order of
                    // abuseList follows the order of abuseReports in the body.
                    AbuseReportEntity.from(
                        abuseReportDto = abuseDto,
                        reportee = itemAuthorEntity,
                        reporter = reporterEntity,
                        sylelin = sylelinEntity,
                        response = responseEntity
                    )
                }

                // Only forward paging is supported: prevPageToken is always null and nextPageToken
                // is copied from the body.
                RepositoryResult.Data(
                    PagingData(data = abuseList, prevPageToken = null, nextPageToken = responseData?.pageToken)
                )
            }

            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Unlike most single-item getters here, this one treats a missing article as an error instead
     * of Data(null).
     */
    override suspend fun getArticle(param: GetArticleByIdParam): RepositoryResult<ArticleEntity?> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.getArticle(request)) {
            is DataSourceResult.Success -> {
                 // toEntity is called twice, once for the null check and once for the result. A
                 // non-null result also proves the body is non-null, which lets the next line drop
                 // the safe call.
                 if (response.data?.toEntity() != null) {
                     RepositoryResult.Data(response.data.toEntity())
                 }  else {
                     // Covers both a null body and a body whose mapping gives null; callers see
                     // this fixed message in either case.
                     RepositoryResult.Error("data source merging error")
                 }
            }
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends forum id, category, page token and limit. A null category or token is passed as it is,
     * and the service decides what that means.
     */
    override suspend fun getArticleList(param: GetArticleListParam): RepositoryResult<PagingData<List<ArticleEntity>>> {
        val request = ForumBaseRequest(
            forumId = param.forumId,
            category = param.category,
            pageToken = param.pageToken,
            limit = param.limit
        )

        return when (val response = forumApiService.getArticleList(request)) {
            is DataSourceResult.Success -> {
                // mappingToArticleEntities is called directly on the possibly null body, so that
                // helper handles the null case itself. The next token comes from pageToken.
                RepositoryResult.Data(
                    PagingData(
                        data = response.data.mappingToArticleEntities(),
                        prevPageToken = null,
                        nextPageToken = response.data?.pageToken
                    )
                )
            }
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * The param's pageToken is sent in the request's nextPageToken field, and the reaction value
     * selects which reacting users are listed.
     */
    override suspend fun getArticleReaction(param: GetArticleReactionParam): RepositoryResult<PagingData<List<UserEntity>>> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            nextPageToken = param.pageToken,
            reaction = param.reaction
        )

        return when (val response = forumApiService.getArticleReaction(request)) {
            is DataSourceResult.Success -> {
                // A missing user list becomes an empty page. The next token is read from the
                // body's nextPageToke field.
                RepositoryResult.Data(
                    PagingData(
                        data = response.data?.users.orEmpty().map { dto -> dto.toEntity() },
                        prevPageToken = null,
                        nextPageToken = response.data?.nextPageToke
                    )
                )
            }

            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Only the forum id is sent. A null body maps to Data(null), not an error.
     */
    override suspend fun getForumById(param: GetForumByIdParam): RepositoryResult<ForumInfoEntity?> {
        val request = ForumBaseRequest(forumId = param.forumId)

        return when (val response = forumApiService.getForumById(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Looks up a forum by name with the same mapping as getForumById.
     */
    override suspend fun getForumByName(param: GetForumByNameParam): RepositoryResult<ForumInfoEntity?> {
        val request = ForumBaseRequest(forumName = param.forumName)

        return when (val response = forumApiService.getForumByName(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends category, page token and limit without a forum id. Owners are attached to each forum
     * from the body's separate users list.
     */
    override suspend fun getForumList(param: GetForumListParam): RepositoryResult<PagingData<List<ForumInfoEntity>>> {
        val request = ForumBaseRequest(
            category = param.category,
            pageToken = param.pageToken,
            limit = param.limit
        )

        return when (val response = forumApiService.getForumList(request)) {
            is DataSourceResult.Success -> {
                // Groups the mapped users by their forumId. For example, users with forum ids 1, 1
                // and 2 give {1: [u1, u2], 2: [u3]}.
                val userEntitiesGroupedById = response.data?.users.orEmpty()
                    .map { it.toEntity() }
                    .groupBy { it.forumId }

                // Keeps the server's forum order. Each forum's owners come from the grouped users,
                // and no extra request is made.
                val forumInfoEntity = response.data?.forums.orEmpty().map { forum ->
                    val forumEntity = forum.toEntity()
                    // A forum with a null id gets an empty owner list. A forum with an id but no
                    // grouped users gets null from the map, so owners can be null or empty. With
                    // the groups above, forum 3 receives null.
                    ForumInfoEntity(
                        forum = forumEntity,
                        owners = if (forumEntity.forumId != null) userEntitiesGroupedById[forumEntity.forumId] else listOf()
                    )
                }

                RepositoryResult.Data(
                    PagingData(
                        data = forumInfoEntity,
                        prevPageToken = null,
                        nextPageToken = response.data?.pageToken
                    )
                )
            }

            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * param.afterId is sent as lastId and param.direction as dir, together with the page token,
     * onlyMember flag and limit, so the server can page in either direction.
     */
    override suspend fun getForumResponseList(param: GetResponseListParam): RepositoryResult<PagingData<List<ResponseEntity>>> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            pageToken = param.pageToken,
            onlyMember = param.onlyMember,
            lastId = param.afterId,
            dir = param.direction,
            limit = param.limit
        )

        return when (val response = forumApiService.getForumResponseList(request)) {
            is DataSourceResult.Success -> {
                // This is the only list here that fills prevPageToken, using the body's prev
                // field, with next giving the forward token.
                RepositoryResult.Data(
                    PagingData(
                        data = response.data.mapToResponseEntities(),
                        prevPageToken = response.data?.prev,
                        nextPageToken = response.data?.next,
                    )
                )
            }

            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg.orEmpty())
        }
    }

    /**
     * Only the forum id is sent; which member is returned is decided by the service.
     */
    override suspend fun getMemberInfo(param: GetMemberInfoParam): RepositoryResult<MemberEntity?> {
        val request = ForumBaseRequest(forumId = param.forumId)

        return when (val response = forumApiService.getMemberInfo(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Filters members by role and pages with limit and page token.
     */
    override suspend fun getMemberList(param: GetMemberListParam): RepositoryResult<PagingData<List<MemberEntity>>> {
        val request = ForumBaseRequest(
            forumId = param.forumId,
            limit = param.limit,
            pageToken = param.pageToken,
            role = param.role
        )

        return when (val response = forumApiService.getMemberList(request)) {
            is DataSourceResult.Success -> {
                // A missing members list becomes an empty page. Each member DTO is mapped with
                // toEntity in server order.
                RepositoryResult.Data(
                    PagingData(
                        data = response.data?.members?.map { it.toEntity() } ?: listOf(),
                        prevPageToken = null,
                        nextPageToken = response.data?.pageToken
                    )
                )
            }

            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends only the forum id and returns Unit on success.
     */
    override suspend fun joinTheForum(param: JoinTheForumParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(forumId = param.forumId)

        // Unlike the other methods, the error text is the numeric errorCode turned into a string,
        // so callers receive a code rather than a readable message. A missing code gives
        // Error(null).
        return when (val response = forumApiService.joinTheForum(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorCode?.toString())
        }
    }

    /**
     * Sends only the forum id; the error message comes from the error body as usual.
     */
    override suspend fun leaveForum(param: LeaveForumParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(forumId = param.forumId)

        return when (val response = forumApiService.leaveForum(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Same request shape as deleteArticle but routed to removeArticle on the service.
     */
    override suspend fun removeArticle(param: RemoveArticleParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.removeArticle(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Mirror of addArticleReaction: the same articleId plus reactions request, sent to the remove
     * endpoint.
     */
    override suspend fun removeArticleReaction(param: RemoveArticleReactionParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            reactions = param.reactions
        )

        return when (val response = forumApiService.removeArticleReaction(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Scoped by forum id only; the request carries no user id.
     */
    override suspend fun removeMyAllContentInForum(param: RemoveAllMyContentParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(forumId = param.forumId)

        return when (val response = forumApiService.removeMyAllContentInForum(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Same article-and-response request as deleteResponse, sent to removeResponse.
     */
    override suspend fun removeResponse(param: RemoveResponseParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            responseId = param.responseId
        )

        return when (val response = forumApiService.removeResponse(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Searches articles in one forum by keyword with page token and limit. Results are mapped with
     * the same helper as getArticleList.
     */
    override suspend fun searchArticle(param: GetSearchResultParam): RepositoryResult<PagingData<List<ArticleEntity>>> {
        val request = ForumBaseRequest(
            forumId = param.forumId,
            pageToken = param.pageToken,
            limit = param.limit,
            keyword = param.keyword
        )

        // The next token here is read from the body's nextToken field, not pageToken as in
        // getArticleList.
        return when (val response = forumApiService.getSearchArticles(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(
                PagingData(
                    data = response.data.mappingToArticleEntities(),
                    prevPageToken = null,
                    nextPageToken = response.data?.nextToken
                )
            )

            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Uses ForumMemberSearchApiRequest instead of ForumBaseRequest, but takes keyword, forum id,
     * page token and limit from the same GetSearchResultParam as searchArticle.
     */
    override suspend fun searchMembers(param: GetSearchResultParam): RepositoryResult<PagingData<List<MemberEntity>>> {
        val request = ForumMemberSearchApiRequest(
            keyword = param.keyword,
            forumId = param.forumId,
            pageToken = param.pageToken,
            limit = param.limit
        )

        // A missing members list gives an empty page, and the next token comes from nextToken.
        return when (val response = forumApiService.searchMembers(request)) {
            is DataSourceResult.Success -> {
                RepositoryResult.Data(
                    PagingData(
                        data = response.data?.members?.map { it.toEntity() } ?: listOf(),
                        prevPageToken = null,
                        nextPageToken = response.data?.nextToken
                    )
                )
            }

            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * The param's count, anonymity flag and message are sent as coinCount, isAnonymous and
     * content.
     */
    override suspend fun sendCoinToArticleOwner(param: SendCoinToArticleOwnerParam): RepositoryResult<ArticleCoinDto?> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            coinCount = param.sendCoinNumber,
            isAnonymous = param.sendCoinInAnonymousWay,
            content = param.sendCoinMessage
        )

        // The body is returned as an ArticleCoinDto without entity mapping, so callers work with
        // the DTO directly.
        return when (val response = forumApiService.sendCoinToArticleOwner(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Same as sendCoinToArticleOwner plus the response id, and it likewise returns the DTO
     * unmapped.
     */
    override suspend fun sendCoinToResponseOwner(param: SendCoinToResponseOwnerParam): RepositoryResult<ResponseCoinDto?> {
        val request = ForumBaseRequest(
            articleId = param.articleId,
            responseId = param.responseId,
            coinCount = param.sendCoinNumber,
            isAnonymous = param.sendCoinInAnonymousWay,
            content = param.sendCoinMessage
        )

        return when (val response = forumApiService.sendCoinToResponseOwner(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends forum, article and response ids with the chosen reason id in one request.
     */
    override suspend fun sendReportAbuse(param: SendReportAbuseParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(
            forumId = param.forumId,
            articleId = param.articleId,
            responseId = param.responseId,
            reasonId = param.reasonId
        )

        return when (val response = forumApiService.sendReportAbuse(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Here and in the five status setters below, only the article id is sent and a Unit body is
     * returned. Each one differs only in which service method it calls.
     */
    override suspend fun setArticleToLockStatus(param: SetArticleLockStatusParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.setArticleToLockStatus(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends the article id to the mute endpoint; setArticleToUnmuteStatus reverses it.
     */
    override suspend fun setArticleToMuteStatus(param: SetArticleMuteStatusParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.setArticleToMuteStatus(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Read and unread are separate calls, each with an article-id-only request.
     */
    override suspend fun setArticleToReadStatus(param: SetArticleReadStatusParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.setArticleToReadStatus(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Reverse of setArticleToLockStatus, with the same request shape.
     */
    override suspend fun setArticleToUnlockStatus(param: SetArticleUnlockStatusParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.setArticleToUnlockStatus(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Reverse of setArticleToMuteStatus.
     */
    override suspend fun setArticleToUnmuteStatus(param: SetArticleUnmuteStatusParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.setArticleToUnmuteStatus(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Reverse of setArticleToReadStatus.
     */
    override suspend fun setArticleToUnreadStatus(param: SetArticleUnreadStatusParam): RepositoryResult<Unit> {
        val request = ForumBaseRequest(articleId = param.articleId)

        return when (val response = forumApiService.setArticleToUnreadStatus(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Each rule's title and raw content are copied into a RuleRequest. A null rules list stays
     * null in the request, while an empty list is sent as empty.
     */
    override suspend fun setForumRules(param: SetRulesParam): RepositoryResult<SetRulesDto> {
        val request = ForumBaseRequest(
            forumId = param.forumId,
            rules = param.rules?.map { ForumBaseRequest.RuleRequest(
                contentRaw = it.contentRaw,
                title = it.title
            )}
        )

        // The SetRulesDto body is passed through unmapped.
        return when (val response = forumApiService.setForumRules(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Not suspend: it builds the request right away but returns a cold Flow. The service call runs
     * only when the flow is collected, and runs again on every collection.
     */
    override fun setNotificationLevel(param: SetNotificationLevelParam): Flow<SetNotificationLevelEntity> {
        val request = SetNotificationLevelApiRequest(
            forumId = param.forumId,
            notificationLevel = param.notificationLevel.level,
        )
        val sourceFlow = flow {
            // Runs inside the flow builder, so the suspend service call happens in the collector's
            // coroutine.
            when (val result = forumApiService.setNotificationLevel(request)) {
                is DataSourceResult.Success -> {
                    val dto = result.data

                    if (dto != null) {
                        // Emits at most one entity per collection, then the flow completes.
                        emit(dto.toEntity())
                    } else {
                        // A Success without a body is treated as failure. The Throwable propagates
                        // to the collector, which must catch it, for example with the catch
                        // operator.
                        throw Throwable("data is null")
                    }
                }

                is DataSourceResult.Error -> throw Throwable(result.errorMsg)
            }
        }

        // Failure reaches callers only as an exception from collection, never as a
        // RepositoryResult.Error.
        return sourceFlow
    }

    /**
     * Builds the same BannedStatusChangeRequest as banUser, with memberId sent as modifiedUserId.
     */
    override suspend fun unbanUser(param: BannedStatusChangeParam): RepositoryResult<Unit> {
        val request = BannedStatusChangeRequest(
            forumId = param.forumId,
            userId = param.userId,
            modifiedUserId = param.memberId
        )

        return when(val response = forumApiService.unbanUser(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Sends the forum id, the report id and the new status through AbuseReportUpdateApiRequest.
     */
    override suspend fun updateAbuseReportStatus(param: UpdateAbuseStatusParam): RepositoryResult<AbuseReportEntity> {
        val request = AbuseReportUpdateApiRequest(
            forumId = param.forumId,
            abuseReportId = param.abuseReportId,
            status = param.status
        )

        return when (val response = forumApiService.updateAbuseReportStatus(request)) {
            is DataSourceResult.Success -> {
                val abuseReport = response.data
                // A Success without a body becomes an error here rather than Data(null).
                if (abuseReport != null) {
                    // Uses the single-argument from, so the entity carries no resolved reporter,
                    // reportee, article or response, unlike the entries built in getAbuseList.
                    RepositoryResult.Data(AbuseReportEntity.from(abuseReport))
                } else {
                    RepositoryResult.Error("No abuse report data returned")
                }
            }
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }

    /**
     * Changes the status of reports attached to an article or response from fromStatus to
     * toStatus, scoped by forum id.
     */
    override suspend fun updateAbuseReportStatusByContent(param: AbuseReportUpdateByContentParam): RepositoryResult<Unit> {
        val request = AbuseReportUpdateByContentApiRequest(
            forumId = param.forumId,
            articleId = param.articleId,
            responseId = param.responseId,
            fromStatus = param.fromStatus,
            toStatus = param.toStatus
        )

        // Returns only Unit, so callers that need the updated reports must fetch the list again.
        return when (val response = forumApiService.updateAbuseReportStatusByContent(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(response.data)
            is DataSourceResult.Error -> RepositoryResult.Error(response.data?.errorMsg)
        }
    }
}
