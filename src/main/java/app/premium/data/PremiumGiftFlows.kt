package app.premium.data

import app.bindings.BindingSource
import app.bindings.ContextBindings
import app.bindings.GiftCheckResultLambda
import app.bindings.SendGiftResultLambda
import gift.SendGiftCheckResult
import gift.SendGiftResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/*
 * The emoticon pack gifts of the premium API (APP/Premium/sendGiftCheck and sendGift), as flows of
 * one Result each: the answer on success, the error that ended the call otherwise.
 */

/** Whether a gift can be sent for the pack, and how many bones today allows. */
fun giftCheckFlow(source: BindingSource, packId: Long, dispatcher: CoroutineDispatcher): Flow<Result<SendGiftCheckResult>> =
    flow<SendGiftCheckResult> { GiftCheckResultLambda(source as ContextBindings, packId).invoke(this) }
        .map { Result.success(it) }
        .catch { emit(Result.failure(it)) }
        .flowOn(dispatcher)

/**
 * Sends count bones to the pack's author, with the message (none when null) and, when anonymous is
 * set, without the sender's name.
 */
fun sendGiftFlow(
    source: BindingSource,
    packId: Long,
    count: Int,
    message: String?,
    anonymous: Boolean,
    dispatcher: CoroutineDispatcher,
): Flow<Result<SendGiftResult>> =
    flow<SendGiftResult> {
        SendGiftResultLambda(source as ContextBindings, packId, count, message.orEmpty(), anonymous).invoke(this)
    }
        .map { Result.success(it) }
        .catch { emit(Result.failure(it)) }
        .flowOn(dispatcher)
