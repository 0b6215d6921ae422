package phonenumber

import app.api.phone.PhoneNumberApi
import app.phone2.DefaultEntity
import app.phone2.GetPhoneNumberEntity
import app.phone2.SupportedCallingCodesEntity
import app.premium.data.CombineSuspendLambda
import app.phone.request.SetPhoneNumberRequest
import app.phone.request.VerifyPhoneNumberRequest
import app.phone2.ModifyPhoneNumberEntity
import app.phone2.ResendPhoneVerificationNumberEntity
import app.phone2.VerifyPhoneNumberEntity
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import runtime.BoxedResult

/**
 * The phone number calls of the settings screens. Each flow emits one BoxedResult: the
 * entity on success, or a failure whose message is the server's error string.
 */
class PhoneNumberRepository(private val api: PhoneNumberApi) {

    /**
     * The account's number together with the calling codes the server supports, joined by the
     * app's combine transform (CombineSuspendLambda case 0: the account's own region when its
     * number is complete, else the server's default).
     */
    fun phoneNumberInfo(): Flow<BoxedResult> = flow {
        val outcome = try {
            val phone = api.getPhoneNumber(Any()).payload()
            val codes = api.getSupportedCallingCodes(Any()).payload()
            val fallback = codes.defaultDto
            val number = GetPhoneNumberEntity(phone.countryCode, phone.localPhoneNumber, phone.phoneNumberWithCountryCode,
                phone.phoneVerified == 1, phone.countryISOCode)
            val supported = SupportedCallingCodesEntity(codes.callingCodes, DefaultEntity(fallback?.countryISOCode, fallback?.countryCode))
            @Suppress("UNCHECKED_CAST")
            val join = CombineSuspendLambda(3, null, 0) as suspend (Any?, Any?) -> Any?
            combine(flowOf(number), flowOf(supported), join).first()
        } catch (e: Exception) {
            BoxedResult.failure(e)
        }
        emit(BoxedResult(outcome))
    }

    /**
     * Gives the account this number in the picked region; the number as the server stored it, or a
     * failure whose message is the server's error code.
     */
    fun setPhoneNumber(phoneNumber: String, countryISOCode: String): Flow<BoxedResult> = flow {
        val outcome = try {
            val answer = api.setPhoneNumber(SetPhoneNumberRequest(phoneNumber, countryISOCode)).payload()
            answer.error?.let { throw IllegalStateException(it) }
            val entry = answer.entry
            ModifyPhoneNumberEntity(entry?.countryCode, entry?.localPhoneNumber, entry?.phoneNumberWithCountryCode, entry?.countryISOCode)
        } catch (e: Exception) {
            BoxedResult.failure(e)
        }
        emit(BoxedResult(outcome))
    }

    /** Sends the code of the SMS; the verified number, or a failure with the server's error string. */
    fun verifyPhoneNumber(code: String): Flow<BoxedResult> = flow {
        val outcome = try {
            val answer = api.verifyPhoneNumber(VerifyPhoneNumberRequest(code)).payload()
            answer.error?.let { throw IllegalStateException(it) }
            val entry = answer.entry
            VerifyPhoneNumberEntity(entry?.localPhoneNumber, entry?.countryCode, entry?.phoneNumberWithCountryCode)
        } catch (e: Exception) {
            BoxedResult.failure(e)
        }
        emit(BoxedResult(outcome))
    }

    /** Asks the server to send the code again; the number it went to, or a failure. */
    fun resendVerificationCode(): Flow<BoxedResult> = flow {
        val outcome = try {
            val answer = api.resendPhoneVerificationNumber(Any()).payload()
            answer.error?.let { throw IllegalStateException(it) }
            val entry = answer.entry
            ResendPhoneVerificationNumberEntity(entry?.localPhoneNumber, entry?.countryCode, entry?.phoneNumberWithCountryCode)
        } catch (e: Exception) {
            BoxedResult.failure(e)
        }
        emit(BoxedResult(outcome))
    }

    private fun <T> DataSourceResult<T, *>.payload(): T = when (this) {
        is DataSourceResult.Success -> data ?: throw IllegalStateException("empty answer")
        is DataSourceResult.Error -> throw IllegalStateException(errorMsg)
    }
}
