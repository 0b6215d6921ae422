package app.validation2

import runtime.BoxedResult as m_2
import app.account4.NicknameCheckResult as PasswordCheckResult
import kotlinx.coroutines.flow.FlowCollector

public suspend fun validateIdentifier(
    collector: FlowCollector<m_2>,
    identifier: String,
) {
    // Valid: at least 3 characters, starting with a letter, then only letters, digits or '_'.
    when {
        // Checked before the length rule, so an empty identifier reports EMPTY rather than
        // INVALID.
        identifier.isEmpty() -> collector.emit(m_2(PasswordCheckResult.EMPTY))
        // isLetter and isLetterOrDigit accept any Unicode letter or digit, not only ASCII.
        identifier.length < 3 || !(identifier.first().isLetter() && identifier.all {
            it.isLetterOrDigit() || it == '_'
        }) -> collector.emit(m_2(PasswordCheckResult.INVALID))

        else -> collector.emit(m_2(PasswordCheckResult.VALID))
    }
}

/** The local nickname check as a flow block (for SourceFlow): emits its one verdict. */
fun identifierValidator(identifier: String): suspend FlowCollector<Any?>.() -> Unit = {
    validateIdentifier(this, identifier)
}
