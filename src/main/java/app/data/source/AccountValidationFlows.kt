package app.data.source

import account.request.EmailValidationApiRequest
import account.request.NicknameValidationApiRequest
import app.validation.EmailValidationEntity
import app.validation.NicknameValidationEntity
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.FlowCollector
import validationstatus.EmailValidationStatus
import validationstatus.NicknameValidationStatus

/*
 * The sign-up checks against the account server. Each block emits one Result: the entity, or a
 * failure carrying the server's error message.
 */

/** Asks the server whether email can be registered (APP/v2/account/validation/email). */
fun errorMappingFlow(source: LocalSourceImpl, email: String): suspend FlowCollector<Any?>.() -> Unit = {
    val answer = source.localSource.validateEmail(EmailValidationApiRequest(email))
    val status = statusOf(answer.payload().status, EmailValidationStatus.ERROR)
    emit(Result.success(EmailValidationEntity(status)))
}

/** Asks the server whether nickname is free, with its suggestions (APP/v2/account/validation/nickname). */
fun listFetchFlow(source: LocalSourceImpl, nickname: String): suspend FlowCollector<Any?>.() -> Unit = {
    val answer = source.localSource.validateNickname(NicknameValidationApiRequest(nickname)).payload()
    val status = statusOf(answer.nicknameStatus, NicknameValidationStatus.ERROR)
    emit(Result.success(NicknameValidationEntity(status, answer.nicknameSuggestions ?: emptyList<String>())))
}

/** The server's answer, or an error whose message is the server's (errorMsg) when it refused. */
internal fun <T> DataSourceResult<T, *>.payload(): T = when (this) {
    is DataSourceResult.Success -> data ?: throw IllegalStateException("empty answer")
    is DataSourceResult.Error -> throw IllegalStateException(errorMsg)
}

/** The constant named like the server's status text ("valid" is VALID); unknown for anything else. */
private inline fun <reified E : Enum<E>> statusOf(text: String?, unknown: E): E =
    enumValues<E>().firstOrNull { it.name.equals(text, ignoreCase = true) } ?: unknown
