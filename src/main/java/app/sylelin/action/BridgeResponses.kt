package app.sylelin.action

import app.profile.model.SylelinResultEntity

/** What a sylelin request flow emits: the request's result, mapped for the timeline. */
typealias SylelinActionBridgeResponse = SylelinResultEntity
typealias SylelinDataServiceBridgeResponse = SylelinResultEntity
typealias SylelinServiceBridgeResponse = SylelinResultEntity
typealias GeneralDataServiceBridgeResponse = SylelinResultEntity

/** What a pin request flow emits: the sylelin id it was given (or the id that was pinned). */
typealias UserServiceBridgeResponse = Long

/**
 * The request kinds, as the index CancelRequestAction takes: kinds 7 and 15 are the user's pin
 * requests, the others the sylelin requests.
 */
object BgTaskType {
    const val BT_DeleteSylelin = 0
    const val BT_GetSylelin = 1
    const val BT_GetSylelinDetail = 2
    const val BT_LikeSylelin = 3
    const val BT_LoadMoreTimeline = 4
    const val BT_LoadMoreUnread = 5
    const val BT_MuteSylelin = 6
    const val BT_UpdatePinnedSylelin = 7
    const val BT_PullNewPlurks = 8
    const val BT_ReadAllUnreadPlurks = 9
    const val BT_Replurk = 10
    const val BT_SetReading = 11
    const val BT_TimeMachine = 12
    const val BT_UnlikeSylelin = 13
    const val BT_UnmuteSylelin = 14
    const val BT_UnpinSylelin = 15
    const val BT_Unreplurk = 16
    const val BT_UnsetReading = 17
}
