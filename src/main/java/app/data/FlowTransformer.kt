/*
 * Adapts each upstream value into what a downstream collector expects, with the mapping fixed by
 * caseIndex for the whole life of the instance. Each value is cast to the type its branch expects.
 * Most branches then pass it on wrapped in BoxedResult. A few instead emit a plain derived value
 * (a nickname string, a notification level, a joined-member boolean), and one can throw instead of
 * emitting. No state is kept between calls beyond the two constructor fields.
 */
package app.data

import app.confirmation.ResendConfirmationEmailEntity
import app.bookmark.BookmarkResultEntity
import runtime.BoxedResult
import app.feedback2.SendFeedbackEntity
import app.model3.PublicProfileEntity
import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import app.timeline6.OfficialTimelineResultEntity
import app.validation.EmailValidationEntity
import app.validation.NicknameValidationEntity
import auth.dto.RegisterDto
import com.sylelin.android.data.bookmark.Bookmark
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRoleKt
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.topic_timeline.model.entity.TopicMetaDataEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sits between an upstream flow and downstream, forwarding per value. It catches nothing, so cast
 * failures and errors raised by downstream reach whoever is collecting.
 */
class FlowTransformer<T>(
    @JvmField val downstream: FlowCollector<in Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Suspends until downstream.emit returns, so a slow downstream holds back the upstream
     * producer.
     */
    override suspend fun emit(value: Any?) {
        // caseIndex alone picks the branch. Each branch casts value, so a value of the wrong type
        // throws ClassCastException. Any index not listed, including negatives and anything above
        // 27, falls to the MemberEntity role branch. Indices 1, 8, 10, 11 and 19 had bodies for
        // types this build lacks (a Compose state map and size, Paging's page fetcher); nothing
        // creates a transformer with them, so they fall there too.
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as SylelinResultEntity))
            }
            2 -> {
                downstream.emit(BoxedResult(value as Bookmark))
            }
            3 -> {
                // The cast checks only that value is a List, not its elements, so a list with
                // unexpected element types still passes here.
                downstream.emit(BoxedResult(value as List<*>))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as BookmarkResultEntity))
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as Bookmark))
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as Bookmark))
            }
            7 -> {
                // Case 7 turns a server-side error message into a failure of the flow rather than
                // a wrapped value.
                val entity = value as ResendConfirmationEmailEntity
                val errorText = entity.errorText
                // A null or zero-length errorText goes downstream wrapped. Any other text is
                // thrown, which ends collection of the upstream flow.
                if (errorText != null && errorText.length > 0) {
                    throw Throwable(errorText)
                } else {
                    downstream.emit(BoxedResult(entity))
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as SylelinResultEntity))
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as RegisterDto))
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as EmailValidationEntity))
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as NicknameValidationEntity))
            }
            15 -> {
                // Case 15 emits a bare String, not a BoxedResult, so its collector must expect
                // text.
                val user = value as User
                val plurker = user.user
                val nickName = if (plurker != null) plurker.nickName else null
                // A null nested user and a null nickName both produce "", so downstream always
                // gets a non-null String.
                downstream.emit(if (nickName != null) nickName else "")
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as PublicProfileEntity))
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as OfficialTimelineResultEntity))
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as TopicMetaDataEntity))
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as List<*>))
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as SylelinEntity))
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as SylelinResultEntity))
            }
            23 -> {
                // The cast only checks the type. The wrapped value is always the Unit singleton.
                value as Unit
                downstream.emit(BoxedResult(Unit))
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as SylelinResultEntity))
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as SylelinResultEntity))
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(BoxedResult(value as SendFeedbackEntity))
            }
            27 -> {
                val entity = value as MemberEntity
                // The level is emitted as is, without BoxedResult.
                downstream.emit(entity.notificationLevel)
            }
            else -> {
                val entity = value as MemberEntity
                val role = entity.role
                // A null role yields false without calling isJoinedMember, so downstream always
                // gets a Boolean.
                downstream.emit(if (role != null) ForumRoleKt.isJoinedMember(role) else false)
            }
        }
    }
}
