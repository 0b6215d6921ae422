/*
 * Turns a registration Result into a navigation or message event on the AdConfig owner's event
 * flow. On success it emits BackStackEvent.dismiss. On failure it matches the exception message to
 * an ErrorCode, picks a localized string from the Application, and emits an event that sends the
 * user back to the nickname, email, birthday or password step. Unknown errors are sent to the
 * crash reporter and shown as a generic message.
 */
package app.account4

import android.app.Application
import crash.CrashReporter
import app.core.ErrorCode
import com.sylelin.android.R
import app.validation.RegisterEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class RegisterErrorCollector(
    private val owner: AdConfig
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a Result throws ClassCastException. On success, a payload that is
        // not a RegisterEntity also throws.
        val result = value as Result<*>
        if (result.isSuccess) {
            val entity = result.getOrNull() as RegisterEntity
            Objects.toString(entity)
            owner.eventFlow.emit(BackStackEvent.dismiss)
        }
        // This check is separate from the success branch rather than an else. A Result is either a
        // success or a failure, so only one of the two branches runs.
        val error = result.exceptionOrNull()
        if (error != null) {
            error.toString()
            val app: Application = owner.getApplication()
            // Server error messages carry the error code; anything unmatched counts as unknown
            val errorCode = ErrorCode.values().find { it.code == error.message } ?: ErrorCode.UNKNOWN_ERROR

            val eventFlow = owner.eventFlow
            when (errorCode) {
                ErrorCode.IDENTITY_NICKNAME_ALREADY_EXIST -> {
                    val message = app.getString(R.string.error_tip_nickname_already_be_used)
                    eventFlow.emit(BackStackToRegisterNicknameEvent(message))
                }
                ErrorCode.IDENTITY_EMAIL_ALREADY_EXIST -> {
                    val message = app.getString(R.string.error_tip_auth_email_has_been_taken)
                    eventFlow.emit(BackStackToRegisterEmailEvent(message))
                }
                ErrorCode.INVALID_GRANT_USERNAME -> {
                    val message = app.getString(R.string.error_tip_email_already_be_used)
                    eventFlow.emit(BackStackToRegisterEmailEvent(message))
                }
                ErrorCode.EMAIL_INVALID -> {
                    val message = app.getString(R.string.register_email_invalid)
                    eventFlow.emit(BackStackToRegisterEmailEvent(message))
                }
                // NOT_EXIST is routed to the nickname step. The numbers 3 and 32 are format
                // arguments for that string resource.
                ErrorCode.NOT_EXIST -> {
                    val message = app.getString(R.string.error_tip_nickname_invalid, 3, 32)
                    eventFlow.emit(BackStackToRegisterNicknameEvent(message))
                }
                ErrorCode.BIRTHDAY_INVALID -> {
                    val message = app.getString(R.string.error_tip_birthday_not_fill_in)
                    eventFlow.emit(BackStackToRegisterBirthdayEvent(message))
                }
                ErrorCode.MIN_SIZE_VIOLATION -> {
                    // 5 is passed as the format argument of the password-format message.
                    val message = app.getString(R.string.error_tip_password_invalid_format, 5)
                    eventFlow.emit(BackStackToRegisterPasswordEvent(message))
                }
                ErrorCode.IDENTITY_VALID_PASSWORD_LENGTH -> {
                    // The inner string resource is formatted into the outer password message as
                    // its argument.
                    val message = app.getString(R.string.regist_err_msg_password_invalid, app.getString(R.string.regist_err_msg_password_character))
                    eventFlow.emit(BackStackToRegisterPasswordEvent(message))
                }
                ErrorCode.EMAIL_EXIST -> {
                    val message = app.getString(R.string.error_tip_email_exist)
                    eventFlow.emit(BackStackToRegisterEmailEvent(message))
                }
                ErrorCode.UNKNOWN_ERROR -> {
                    error.message
                    // The recorded exception wraps the original error as its cause. Its text
                    // contains the owner's account, email and birthday, and the password appears
                    // only as a fixed mask.
                    CrashReporter.getInstance().recordException(Exception("Register occur an unknown error! nickname: ${owner.account}, email: ${owner.email}, password: ***, birthday: ${owner.birthday}", error))
                    val message = app.getString(R.string.regist_err_msg_unknown)
                    eventFlow.emit(ShowErrorMessageEvent(message))
                }
            }
        }
    }
}
