package app.data

import app.confirmation.ResendConfirmationEmailEntity
import app.bookmark.BookmarkResultEntity
import app.callbacks.HolderCallback
import app.core.DepthFilteredList
import app.core.ValueHolder
import app.feedback2.SendFeedbackEntity
import app.flow.EpilogueFlow
import app.flow.PreludeFlow
import app.geometry.Dimensions
import app.model3.PublicProfileEntity
import app.pages.PageData
import app.pages.PreludeAction
import app.pages.SourceHolder
import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import app.resend.ResendConfirmationFlow
import app.stream.EventStream
import app.tasks.EpilogueAction
import app.timeline6.OfficialTimelineResultEntity
import app.topic.CollectedEntity
import app.validation.EmailValidationEntity
import app.validation.NicknameValidationEntity
import app.values.EntryKey
import app.values.EntryValue
import app.values.ValueWrapper
import auth.dto.RegisterDto
import com.sylelin.android.data.bookmark.Bookmark
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isJoinedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.topic_timeline.model.entity.TopicMetaDataEntity
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.FlowCollector

class FlowTransformer(
    @JvmField val downstream: FlowCollector<in Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Ignores the source flow and fixes caseIndex to 7, the branch that unwraps a
     * ResendConfirmationEmailEntity.
     */
    constructor(downstream: FlowCollector<in Any?>, source: ResendConfirmationFlow) : this(downstream, 7)

    override suspend fun emit(value: Any?) {
        // caseIndex alone picks the branch. Each branch casts value, so a value of the wrong type
        // throws ClassCastException. Any index not listed, including negatives and anything above
        // 27, falls to the MemberEntity role branch.
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as SylelinResultEntity))
            }
            1 -> {
                // Keep only wrapped entries, unwrapped, and emit them as a persistent map
                @Suppress("UNCHECKED_CAST")
                val map = value as Map<EntryKey, EntryValue>
                // Sized to the input, but non-wrapped entries are dropped, so the result may hold
                // fewer entries. LinkedHashMap keeps the input's iteration order in the persistent
                // map.
                val result = LinkedHashMap<EntryKey, Any?>(map.size)
                for ((k, v) in map) {
                    if (v is ValueWrapper) {
                        // The wrapped value may itself be null, and the key is still kept with a
                        // null value.
                        result.put(k, (v as? ValueWrapper)?.value)
                    }
                }
                downstream.emit(result.toPersistentMap())
            }
            2 -> {
                downstream.emit(DepthFilteredList(value as Bookmark))
            }
            3 -> {
                // The cast checks only that value is a List, not its element type.
                downstream.emit(DepthFilteredList(value as List<*>))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as BookmarkResultEntity))
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as Bookmark))
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as Bookmark))
            }
            7 -> {
                val entity = value as ResendConfirmationEmailEntity
                val errorText = entity.errorText
                // A null or empty errorText counts as success. Any non-empty text becomes a thrown
                // Throwable, so nothing is emitted and collection fails with that message.
                if (errorText != null && errorText.length > 0) {
                    throw Throwable(errorText)
                } else {
                    downstream.emit(DepthFilteredList(entity))
                }
            }
            8 -> {
                val packed = (value as Dimensions).packedValue
                // 9205357640488583168L is the packed pair of NaN floats
                if (packed != 9205357640488583168L && !Dimensions.isEmpty(packed)) {
                    downstream.emit(value)
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as SylelinResultEntity))
            }
            10 -> {
                val holder = value as SourceHolder
                val events = holder.cache.events as EventStream
                // The prelude wraps the holder's event stream first, and the epilogue then wraps
                // that result. PageData receives the outer flow.
                val started = PreludeFlow(PreludeAction(holder, null), events)
                val transformer = EpilogueFlow(started, EpilogueAction(2, null, holder))
                val data = holder.data
                downstream.emit(PageData(transformer, data.listener, data.notifier, HolderCallback(13, holder)))
            }
            11 -> {
                val holder = value as ValueHolder
                val item = holder.value
                // A null item is skipped rather than emitted, so downstream never sees null from
                // this branch.
                if (item != null) {
                    downstream.emit(item)
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as RegisterDto))
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as EmailValidationEntity))
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as NicknameValidationEntity))
            }
            15 -> {
                val user = value as User
                val plurker = user.getUser()
                // A missing user or a null nickname both give an empty string.
                val nickName = if (plurker != null) plurker.nickName else null
                downstream.emit(if (nickName != null) nickName else "")
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as PublicProfileEntity))
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as OfficialTimelineResultEntity))
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as TopicMetaDataEntity))
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as CollectedEntity))
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as List<*>))
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as SylelinEntity))
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as SylelinResultEntity))
            }
            23 -> {
                // The cast throws unless value is Unit.
                value as Unit
                downstream.emit(DepthFilteredList(Unit))
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as SylelinResultEntity))
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as SylelinResultEntity))
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(DepthFilteredList(value as SendFeedbackEntity))
            }
            27 -> {
                val entity = value as MemberEntity
                downstream.emit(entity.notificationLevel)
            }
            else -> {
                val entity = value as MemberEntity
                val role = entity.role
                // A null role counts as not joined.
                downstream.emit(if (role != null) role.isJoinedMember() else false)
            }
        }
    }
}
