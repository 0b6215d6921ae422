package com.sylelin.android.kotlin.new_data_layer.forum.repository;

import Bd.h_2;

import kotlin.Result;

import kotlin.coroutines.Continuation;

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

/**
 * Forum data access. Each method taking a Continuation is a Kotlin suspend function seen from
 * Java: it returns either its value or the coroutine-suspended marker. The _gIAlu_s methods
 * complete with a kotlin.Result that holds either the value or the failure.
 */
public interface ForumRepository {
    /**
     * Not suspending. It takes the two ids and the count directly instead of a param object, and
     * returns h_2 with no Result wrapper.
     */
    h_2 fetchSurroundingResponses(long articleId, long responseId, int count);

    Object addArticle_gIAlu_s(AddArticleParam addArticleParam, Continuation<? super Result> continuation);

    Object addArticleReaction_gIAlu_s(AddReactionParam addReactionParam, Continuation<? super Result> continuation);

    Object addResponse_gIAlu_s(AddResponseParam addResponseParam, Continuation<? super Result> continuation);

    /**
     * Takes the same parameter type as unbanUser_gIAlu_s. Only the method chosen tells ban from
     * unban, so the types will not catch a mix-up between the two.
     */
    Object banUser_gIAlu_s(BannedStatusChangeParam bannedStatusChangeParam, Continuation<? super Result> continuation);

    /**
     * Separate from sendCoinToArticleOwner_gIAlu_s. Checking the balance does not send anything.
     */
    Object checkCoinIsEnoughToSendAtArticle_gIAlu_s(CheckCoinIsEnoughAtArticleParam checkCoinIsEnoughAtArticleParam, Continuation<? super Result> continuation);

    Object checkCoinIsEnoughToSendAtResponse_gIAlu_s(CheckCoinIsEnoughAtResponseParam checkCoinIsEnoughAtResponseParam, Continuation<? super Result> continuation);

    /**
     * Distinct from removeArticle_gIAlu_s, which has its own parameter type. Changing one leaves
     * the other as it is.
     */
    Object deleteArticle_gIAlu_s(DeleteArticleParam deleteArticleParam, Continuation<? super Result> continuation);

    Object deleteResponse_gIAlu_s(DeleteResponseParam deleteResponseParam, Continuation<? super Result> continuation);

    Object editArticle_gIAlu_s(EditArticleParam editArticleParam, Continuation<? super Result> continuation);

    Object editResponse_gIAlu_s(EditResponseParam editResponseParam, Continuation<? super Result> continuation);

    Object getAbuseList_gIAlu_s(GetAbuseListParam getAbuseListParam, Continuation<? super Result> continuation);

    Object getArticle_gIAlu_s(GetArticleByIdParam getArticleByIdParam, Continuation<? super Result> continuation);

    Object getArticleList_gIAlu_s(GetArticleListParam getArticleListParam, Continuation<? super Result> continuation);

    Object getArticleReaction_gIAlu_s(GetArticleReactionParam getArticleReactionParam, Continuation<? super Result> continuation);

    /**
     * These two complete with h_2 rather than a kotlin.Result, so callers get no Result to unwrap
     * here.
     */
    Object getForumByArticleId(long articleId, Continuation<? super h_2> continuation);

    Object getForumById(long forumId, Continuation<? super h_2> continuation);

    Object getForumByName_gIAlu_s(GetForumByNameParam getForumByNameParam, Continuation<? super Result> continuation);

    Object getForumList_gIAlu_s(GetForumListParam getForumListParam, Continuation<? super Result> continuation);

    Object getForumResponseList_gIAlu_s(GetResponseListParam getResponseListParam, Continuation<? super Result> continuation);

    Object getMemberInfo_gIAlu_s(GetMemberInfoParam getMemberInfoParam, Continuation<? super Result> continuation);

    Object getMemberList_gIAlu_s(GetMemberListParam getMemberListParam, Continuation<? super Result> continuation);

    Object joinTheForum_gIAlu_s(JoinTheForumParam joinTheForumParam, Continuation<? super Result> continuation);

    Object leaveForum_gIAlu_s(LeaveForumParam leaveForumParam, Continuation<? super Result> continuation);

    Object removeArticle_gIAlu_s(RemoveArticleParam removeArticleParam, Continuation<? super Result> continuation);

    Object removeArticleReaction_gIAlu_s(RemoveArticleReactionParam removeArticleReactionParam, Continuation<? super Result> continuation);

    Object removeMyAllContentInForum_gIAlu_s(RemoveAllMyContentParam removeAllMyContentParam, Continuation<? super Result> continuation);

    Object removeResponse_gIAlu_s(RemoveResponseParam removeResponseParam, Continuation<? super Result> continuation);

    /**
     * Shares GetSearchResultParam with searchMembers_gIAlu_s. Only the method decides whether
     * articles or members are searched.
     */
    Object searchArticle_gIAlu_s(GetSearchResultParam getSearchResultParam, Continuation<? super Result> continuation);

    Object searchMembers_gIAlu_s(GetSearchResultParam getSearchResultParam, Continuation<? super Result> continuation);

    Object sendCoinToArticleOwner_gIAlu_s(SendCoinToArticleOwnerParam sendCoinToArticleOwnerParam, Continuation<? super Result> continuation);

    Object sendCoinToResponseOwner_gIAlu_s(SendCoinToResponseOwnerParam sendCoinToResponseOwnerParam, Continuation<? super Result> continuation);

    Object sendReportAbuse_gIAlu_s(SendReportAbuseParam sendReportAbuseParam, Continuation<? super Result> continuation);

    /**
     * Lock, mute and read each have an inverse method with its own parameter type. Passing the
     * wrong param to one of these pairs fails to compile, which does not hold for ban and unban.
     */
    Object setArticleToLockStatus_gIAlu_s(SetArticleLockStatusParam setArticleLockStatusParam, Continuation<? super Result> continuation);

    Object setArticleToMuteStatus_gIAlu_s(SetArticleMuteStatusParam setArticleMuteStatusParam, Continuation<? super Result> continuation);

    Object setArticleToReadStatus_gIAlu_s(SetArticleReadStatusParam setArticleReadStatusParam, Continuation<? super Result> continuation);

    Object setArticleToUnlockStatus_gIAlu_s(SetArticleUnlockStatusParam setArticleUnlockStatusParam, Continuation<? super Result> continuation);

    Object setArticleToUnmuteStatus_gIAlu_s(SetArticleUnmuteStatusParam setArticleUnmuteStatusParam, Continuation<? super Result> continuation);

    Object setArticleToUnreadStatus_gIAlu_s(SetArticleUnreadStatusParam setArticleUnreadStatusParam, Continuation<? super Result> continuation);

    Object setForumRules_gIAlu_s(SetRulesParam setRulesParam, Continuation<? super Result> continuation);

    /**
     * Not suspending and takes no Continuation. It returns h_2 at once.
     */
    h_2 setNotificationLevel(SetNotificationLevelParam setNotificationLevelParam);

    /**
     * Same parameter type as banUser_gIAlu_s. See the note there.
     */
    Object unbanUser_gIAlu_s(BannedStatusChangeParam bannedStatusChangeParam, Continuation<? super Result> continuation);

    Object updateAbuseReportStatus_gIAlu_s(UpdateAbuseStatusParam updateAbuseStatusParam, Continuation<? super Result> continuation);

    /**
     * Takes AbuseReportUpdateByContentParam, not UpdateAbuseStatusParam. The two status updates
     * cannot share arguments.
     */
    Object updateAbuseReportStatusByContent_gIAlu_s(AbuseReportUpdateByContentParam abuseReportUpdateByContentParam, Continuation<? super Result> continuation);
}
