/*
 * Adapts a remote forum data source into the results the rest of the app consumes, covering
 * articles, responses, members, reactions, coins, moderation status, abuse reports and forum info.
 * Most methods are suspend calls that forward their parameter object to the matching data-source
 * method. They turn RepositoryResult.Data into Result.success and RepositoryResult.Error into
 * Result.failure holding a new Throwable built from the error. Paged calls repackage the data
 * source's page tokens into PagingDataResult, and several drop entries whose isIgnored flag is not
 * false. A few methods return cold Flows instead; these chain requests (article to forum, or an
 * anchored response page to its neighbours) and either throw to the collector or turn failures
 * into values with catch. The class keeps no state beyond its two constructor values, so no call
 * depends on an earlier one having been made.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.forum.data_source.ForumRemoteDataSource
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
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ForumRepositoryImpl @JvmOverloads constructor(
    private val forumRemoteDataSource: ForumRemoteDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ForumRepository {


    /**
     * Single-item lookups like this pass the entity through unchanged, so a success may hold null
     * when the data source returned Data without a value. Callers must check for null as well as
     * for failure. An Error result is not thrown but wrapped in the returned Result.
     */
    override suspend fun getArticle(param: GetArticleByIdParam): Result<ArticleEntity?> {
        return when (val response = forumRemoteDataSource.getArticle(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                // The failure carries a newly built Throwable made from response.error, not the
                // RepositoryResult itself. Callers read the error through that Throwable: its
                // message or its cause, depending on which Throwable constructor the error's type
                // selects.
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Returns one page plus the tokens for its neighbours. When response.data is null, data and
     * both tokens are null. When only the inner list is null, data is null but the tokens are
     * still passed on.
     */
    override suspend fun getArticleList(param: GetArticleListParam): Result<PagingDataResult<List<ArticleEntity>?>> {
        return when (val response = forumRemoteDataSource.getArticleList(param)) {
            is RepositoryResult.Data -> {
                // Only articles whose isIgnored equals false pass the filter; any other value
                // drops the article. A page can therefore come back shorter than the server sent
                // it, even empty, while still carrying a nextToken. Example: a page of 20 articles
                // with 3 ignored yields 17, and the tokens are unchanged.
                Result.success(
                    PagingDataResult(
                        data = response.data?.data?.filter { it.isIgnored == false },
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Same shape as getArticleList, including the isIgnored filter and the null handling of data
     * and tokens, but it calls the data source's searchArticle.
     */
    override suspend fun searchArticle(param: GetSearchResultParam): Result<PagingDataResult<List<ArticleEntity>?>> {
        return when (val response = forumRemoteDataSource.searchArticle(param)) {
            is RepositoryResult.Data -> {
                Result.success(
                    PagingDataResult(
                        data = response.data?.data?.filter { it.isIgnored == false },
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * The article returned is whatever the data source sent back, which may be null on success.
     * This holds for both addArticle and editArticle. Callers that need the stored version should
     * not assume the input is echoed.
     */
    override suspend fun addArticle(param: AddArticleParam): Result<ArticleEntity?> {
        return when (val response = forumRemoteDataSource.addArticle(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun editArticle(param: EditArticleParam): Result<ArticleEntity?> {
        return when (val response = forumRemoteDataSource.editArticle(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * The Data payload is ignored. Only the fact that the call succeeded is reported, as
     * Result.success(Unit).
     */
    override suspend fun removeArticle(param: RemoveArticleParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.removeArticle(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }


    /**
     * Has the same Unit-or-failure contract as removeArticle but calls a separate data-source
     * method, so the two are distinct operations for callers.
     */
    override suspend fun deleteArticle(param: DeleteArticleParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.deleteArticle(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }


    /**
     * Unlike the article lists, the member list applies orEmpty, so the data of a successful page
     * is never null: a missing payload or list becomes an empty list. No isIgnored filter is
     * applied to members.
     */
    override suspend fun getMemberList(param: GetMemberListParam): Result<PagingDataResult<List<MemberEntity>>> {
        return when (val response = forumRemoteDataSource.getMemberList(param)) {
            is RepositoryResult.Data -> {
                Result.success(
                    PagingDataResult(
                        data = response.data?.data.orEmpty(),
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Returns the member as delivered, which can be null inside a success.
     */
    override suspend fun getMemberInfo(param: GetMemberInfoParam): Result<MemberEntity?> {
        return when (val response = forumRemoteDataSource.getMemberInfo(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }


    /**
     * Takes the same GetSearchResultParam type as searchArticle, but member results are neither
     * filtered nor nullable, matching getMemberList.
     */
    override suspend fun searchMembers(param: GetSearchResultParam): Result<PagingDataResult<List<MemberEntity>>> {
        return when (val response = forumRemoteDataSource.searchMembers(param)) {
            is RepositoryResult.Data -> {
                Result.success(
                    PagingDataResult(
                        data = response.data?.data.orEmpty(),
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * banUser and unbanUser take the same BannedStatusChangeParam. Only the data-source method
     * called decides which change is made, so one param object can drive either call.
     */
    override suspend fun banUser(param: BannedStatusChangeParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.banUser(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun unbanUser(param: BannedStatusChangeParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.unbanUser(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }


    /**
     * Membership changes report only success or failure. No member or forum state comes back, so a
     * caller showing membership has to fetch it again to see the result.
     */
    override suspend fun joinTheForum(param: JoinTheForumParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.joinTheForum(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun leaveForum(param: LeaveForumParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.leaveForum(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Unlike the other mutations this returns a Flow, and nothing in this method makes the request
     * itself. The work happens when the returned Flow is collected.
     */
    override fun setNotificationLevel(param: SetNotificationLevelParam): Flow<Result<SetNotificationLevelEntity>> {
        // The data source emits the updated member or throws; each entity becomes a success, and
        // catch below turns any thrown exception into Result.failure. flowOn moves the request
        // onto dispatcher without changing the collector's context.
        return SetNotificationLevelFlow(forumRemoteDataSource.setNotificationLevel(param))
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcher)
    }

    /**
     * Forum pages are returned without filtering, and data stays null when no list was sent.
     * getMemberList, by contrast, substitutes an empty list.
     */
    override suspend fun getForumList(param: GetForumListParam): Result<PagingDataResult<List<ForumInfoEntity>?>> {
        return when (val response = forumRemoteDataSource.getForumList(param)) {
            is RepositoryResult.Data -> {
                Result.success(
                    PagingDataResult(
                        data = response.data?.data,
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * The suspend modifier does not decide when the request runs. The flow block is cold, so the
     * data source is called only when the returned Flow is collected, and again on every new
     * collection. There is no catch or flowOn here, so the request runs in the collector's context
     * and errors reach the collector as exceptions.
     */
    override suspend fun getForumById(forumId: Long): Flow<ForumInfoEntity> {
        return flow {
            when (val repositoryResult = forumRemoteDataSource.getForumById(
                GetForumByIdParam(forumId = forumId)
            )) {
                is RepositoryResult.Data -> {
                    // The Flow's element type is non-null, so a Data result with null data fails
                    // the flow with a Throwable that has no message instead of emitting anything.
                    emit(repositoryResult.data ?: throw Throwable())
                }

                is RepositoryResult.Error -> {
                    // The error is rethrown inside the flow, ending it without any emission.
                    throw Throwable(repositoryResult.error)
                }
            }
        }
    }

    /**
     * Looks the forum up by name and wraps a nullable entity in a Result. getForumById instead
     * returns a Flow that fails on a missing forum.
     */
    override suspend fun getForumByName(param: GetForumByNameParam): Result<ForumInfoEntity?> {
        return when (val response = forumRemoteDataSource.getForumByName(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Chains two requests: the article is fetched to read its forumId, then the forum is fetched
     * by that id. The first flow emits at most one value, so flatMapLatest never has an earlier
     * forum fetch to cancel here; it only puts the calls in sequence. A failure at either step
     * ends the returned flow with an exception, including an article without a forumId.
     */
    override suspend fun getForumByArticleId(articleId: Long): Flow<ForumInfoEntity> {
        return getForumIdByArticleId(articleId = articleId)
            .flatMapLatest {
                getForumById(forumId = it)
            }
    }

    // region Reaction
    override suspend fun getArticleReaction(param: GetArticleReactionParam): Result<PagingDataResult<List<UserEntity>?>> {
        // Reaction users are passed through without the isIgnored filter used for articles and
        // responses, and data can be null.
        return when (val response = forumRemoteDataSource.getArticleReaction(param)) {
            is RepositoryResult.Data -> {
                Result.success(
                    PagingDataResult(
                        data = response.data?.data,
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Adding or removing a reaction reports only success or failure. The updated list of reacting
     * users is not returned; getArticleReaction fetches it.
     */
    override suspend fun addArticleReaction(param: AddReactionParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.addArticleReaction(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun removeArticleReaction(param: RemoveArticleReactionParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.removeArticleReaction(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    // endregion Reaction

    // region Response
    internal fun fetchForumResponsesResultFlow(
        token: String? = null,
        articleId: Long,
        responseId: Long? = null,
        limit: Int = 30,
        direction: Int = 1
    ): Flow<PagingDataResult<List<ResponseEntity>?>> {
        // This is a cold flow that makes one response-list request when collected and emits
        // exactly one page or throws. responseId is sent as afterId, and the defaults are limit 30
        // and direction 1. fetchSurroundingResponses leaves responseId null on its follow-up
        // fetches, so those requests rely only on the page token. There is no catch here, so
        // exceptions surface to whoever collects the flow.
        return flow {
            val response = forumRemoteDataSource.getForumResponseList(
                GetResponseListParam(
                    afterId = responseId,
                    direction = direction,
                    limit = limit,
                    pageToken = token,
                    articleId = articleId
                )
            )
            when (response) {
                is RepositoryResult.Data -> {
                    val pagingData = response.data
                    // Ignored responses are removed before emission, so the emitted list may be
                    // shorter than the server's page, while the tokens are passed on as received.
                    emit(
                        PagingDataResult(
                            data = pagingData?.data?.filter { it.isIgnored == false },
                            prevToken = pagingData?.prevPageToken,
                            nextToken = pagingData?.nextPageToken
                        )
                    )
                }

                is RepositoryResult.Error -> {
                    // Throwing here lets the catch in fetchSurroundingResponses turn a failed page
                    // into Result.failure. A collector without such a catch receives the exception
                    // directly.
                    throw Throwable(response.error)
                }
            }
        }
    }

    /**
     * Works like fetchForumResponsesResultFlow without a Flow: the caller builds
     * GetResponseListParam directly and gets a Result instead of an exception. The same isIgnored
     * filter applies.
     */
    override suspend fun getForumResponseList(param: GetResponseListParam): Result<PagingDataResult<List<ResponseEntity>?>> {
        return when (val response = forumRemoteDataSource.getForumResponseList(param)) {
            is RepositoryResult.Data -> {
                Result.success(
                    PagingDataResult(
                        data = response.data?.data?.filter { it.isIgnored == false },
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Builds one page of responses around responseId in steps. The first fetch is anchored on
     * responseId. A second fetch uses the previous-page token when there is one, and a third uses
     * a next-page token when the incoming value carries one. Each step's page is joined with the
     * data of the step before, in page order. Any exception from any step ends the flow with a
     * single Result.failure instead of reaching the collector, and every request runs on
     * dispatcher.
     */
    override fun fetchSurroundingResponses(
        articleId: Long,
        responseId: Long,
        limit: Int
    ): Flow<Result<PagingDataResult<List<ResponseEntity>>>> {
        // The anchored request uses responseId as afterId. Worked example: page A has prevToken
        // "p" and nextToken "n". The fetch with "p" returns page B with prevToken "p2", giving B+A
        // with prevToken "p2" and nextToken "n". The fetch with "n" returns page C with nextToken
        // "n3", giving B+A+C with prevToken "p2" and nextToken "n3". At most three requests are
        // made.
        return fetchForumResponsesResultFlow(
            articleId = articleId,
            responseId = responseId,
            limit = limit
        )
            .flatMapLatest {
                // The inner flow turns null data on the anchored page into an empty list, so the
                // later steps can concatenate lists without null checks.
                flow {
                    val currrentPagingData = it
                    // The anchored page's prevToken decides whether a second request is made,
                    // and its nextToken whether a third one is.
                    emit(
                        PagingDataResult(
                            data = currrentPagingData.data ?: emptyList(),
                            prevToken = currrentPagingData.prevToken,
                            nextToken = currrentPagingData.nextToken
                        )
                    )
                }.flatMapLatest { result1 ->
                    if (result1.prevToken.isNullOrEmpty()) {
                        // With no previous-page token the anchored page continues unchanged, so
                        // only the third step can add another request.
                        flowOf(result1)
                    } else {
                        // This request passes no responseId and so relies on the previous-page
                        // token alone. It uses the same limit as the anchored request, and
                        // direction stays at its default.
                        fetchForumResponsesResultFlow(
                            token = result1.prevToken,
                            articleId = articleId,
                            limit = limit
                        ).map {
                            // The page fetched with the previous-page token is placed before the
                            // anchored items, giving the B+A order.
                            val result2 = it
                            // This page keeps its own prevToken, and the anchored page's
                            // nextToken is carried on.
                            PagingDataResult(
                                data = result2.data.orEmpty() + result1.data.orEmpty(),
                                prevToken = result2.prevToken,
                                nextToken = result1.nextToken
                            )
                        }
                    }
                }.flatMapLatest { result2 ->
                    if (result2.nextToken.isNullOrEmpty()) {
                        // A null or empty nextToken passes the value through without another
                        // request.
                        flowOf(result2)
                    } else {
                        // The second step copies the anchored page's nextToken, so this request
                        // asks for the page after the anchored one whether or not the second step
                        // ran.
                        fetchForumResponsesResultFlow(
                            token = result2.nextToken,
                            articleId = articleId,
                            limit = limit
                        ).map {
                            // The next page's items are appended after everything gathered so far.
                            val result3 = it
                            // The last page fetched gives the nextToken, and the
                            // prevToken of the pages before is kept.
                            PagingDataResult(
                                data = result2.data.orEmpty() + result3.data.orEmpty(),
                                prevToken = result2.prevToken,
                                nextToken = result3.nextToken
                            )
                        }
                    }
                }.map {
                    // Every value reaching this point is wrapped as a success. orEmpty changes
                    // nothing here because the earlier steps already replaced null lists.
                    Result.success(
                        PagingDataResult(
                            data = it.data.orEmpty(),
                            prevToken = it.prevToken,
                            nextToken = it.nextToken
                        )
                    )
                }
            }
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcher)
    }

    /**
     * addResponse and editResponse return the entity the data source sent back, which can be null
     * inside a success, like their article counterparts.
     */
    override suspend fun addResponse(param: AddResponseParam): Result<ResponseEntity?> {
        return when (val response = forumRemoteDataSource.addResponse(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun editResponse(param: EditResponseParam): Result<ResponseEntity?> {
        return when (val response = forumRemoteDataSource.editResponse(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Passes the coin-transfer result through, so a success may carry null when the data source
     * returned no payload.
     */
    override suspend fun sendCoinToResponseOwner(param: SendCoinToResponseOwnerParam): Result<ResponseCoinDto?> {
        return when (val response = forumRemoteDataSource.sendCoinToResponseOwner(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Like removeArticle and deleteArticle, both response removals discard any payload and report
     * Unit on success.
     */
    override suspend fun removeResponse(param: RemoveResponseParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.removeResponse(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun deleteResponse(param: DeleteResponseParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.deleteResponse(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }
    // endregion Response

    // region Coin
    override suspend fun checkCoinIsEnoughToSendAtArticle(param: CheckCoinIsEnoughAtArticleParam): Result<CoinCheckEntity?> {
        // Success can hold null when the server sent no balance, so callers must decide how to
        // treat an unknown answer.
        return when (val response = forumRemoteDataSource.checkCoinIsEnoughToSendAtArticle(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Same nullable balance as the article check.
     */
    override suspend fun checkCoinIsEnoughToSendAtResponse(param: CheckCoinIsEnoughAtResponseParam): Result<CoinCheckEntity?> {
        return when (val response = forumRemoteDataSource.checkCoinIsEnoughToSendAtResponse(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * The article-side coin send returns ArticleCoinDto, a different type from the ResponseCoinDto
     * of the response-side send, so code that handles both needs separate paths.
     */
    override suspend fun sendCoinToArticleOwner(param: SendCoinToArticleOwnerParam): Result<ArticleCoinDto?> {
        return when (val response = forumRemoteDataSource.sendCoinToArticleOwner(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }
    // endregion Coin

    // region Article Status
    override suspend fun setArticleToLockStatus(param: SetArticleLockStatusParam): Result<Unit> {
        // The six status setters from here come in on/off pairs: lock/unlock, mute/unmute and
        // read/unread. Each has its own param type and a separate data-source call, and each
        // returns Unit, so callers learn only whether the change succeeded.
        return when (val response = forumRemoteDataSource.setArticleToLockStatus(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun setArticleToUnlockStatus(param: SetArticleUnlockStatusParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.setArticleToUnlockStatus(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }


    override suspend fun setArticleToMuteStatus(param: SetArticleMuteStatusParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.setArticleToMuteStatus(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun setArticleToUnmuteStatus(param: SetArticleUnmuteStatusParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.setArticleToUnmuteStatus(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun setArticleToReadStatus(param: SetArticleReadStatusParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.setArticleToReadStatus(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun setArticleToUnreadStatus(param: SetArticleUnreadStatusParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.setArticleToUnreadStatus(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    // endregion Article Status

    // region Abuse
    override suspend fun getAbuseList(param: GetAbuseListParam): Result<PagingDataResult<List<AbuseReportEntity>?>> {
        // Abuse reports are neither filtered nor defaulted, so data may be null in a success.
        return when (val response = forumRemoteDataSource.getAbuseList(param)) {
            is RepositoryResult.Data -> {
                Result.success(
                    PagingDataResult(
                        data = response.data?.data,
                        prevToken = response.data?.prevPageToken,
                        nextToken = response.data?.nextPageToken
                    )
                )
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Returns the updated report as the data source sent it, or null inside a success.
     */
    override suspend fun updateAbuseReportStatus(param: UpdateAbuseStatusParam): Result<AbuseReportEntity?> {
        return when (val response = forumRemoteDataSource.updateAbuseReportStatus(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }

    }

    /**
     * Unlike updateAbuseReportStatus, this variant returns no report, only Unit.
     */
    override suspend fun updateAbuseReportStatusByContent(param: AbuseReportUpdateByContentParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.updateAbuseReportStatusByContent(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }


    override suspend fun sendReportAbuse(param: SendReportAbuseParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.sendReportAbuse(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    // endregion Abuse

    override suspend fun setForumRules(param: SetRulesParam): Result<SetRulesDto?> {
        // The saved rules are passed through, so success can carry null, unlike the
        // Unit-returning methods.
        return when (val response = forumRemoteDataSource.setForumRules(param)) {
            is RepositoryResult.Data -> {
                Result.success(response.data)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    /**
     * Reports only success or failure; no count or list of removed items comes back.
     */
    override suspend fun removeMyAllContentInForum(param: RemoveAllMyContentParam): Result<Unit> {
        return when (val response = forumRemoteDataSource.removeMyAllContentInForum(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }

            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }


    /**
     * Gets the forum ID associated with a specific article.
     *
     * This function first fetches the article based on its ID, then extracts the forum ID
     * from the article data.
     *
     * @param articleId The ID of the article for which the forum ID is needed.
     * @return A [Flow] that emits the forum ID as a [Long].
     * The flow fails with a [Throwable] when the request fails or the article has no forum ID.
     */
    private suspend fun getForumIdByArticleId(articleId: Long): Flow<Long> =
        flow {
            // Calls the same data-source method as getArticle, but only the article's forumId is
            // kept.
            when (val repositoryResult = forumRemoteDataSource.getArticle(
                GetArticleByIdParam(
                    articleId = articleId
                )
            )) {
                is RepositoryResult.Data -> {
                    val forumId = repositoryResult.data?.forumId
                    // A null article and an article with a null forumId both end the flow with a
                    // Throwable that has no message. getForumByArticleId then fails before any
                    // forum request is made.
                    if (forumId == null) {
                        throw Throwable()
                    } else {
                        emit(forumId)
                    }
                }

                is RepositoryResult.Error -> {
                    throw Throwable(repositoryResult.error)
                }
            }
        }

}
