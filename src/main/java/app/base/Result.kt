package app.base

import java.io.Serializable
import runtime.BoxedResult

/**
 * A kotlin.Result as the Java loaders (SylelinLoader) hold it: value is the raw outcome, the value
 * itself or a kotlin.Result.Failure holding the error. Flows carry kotlin.Result; of() and boxed()
 * pass between the two.
 */
class Result(@JvmField val value: Any?) : Serializable {

    /** The same outcome as a kotlin.Result, boxed, as the flows' collectors take it. */
    fun boxed(): Any {
        val error = BoxedResult.exceptionOrNull(value)
        return if (error != null) kotlin.Result.failure<Any?>(error) else kotlin.Result.success(value)
    }

    override fun equals(other: Any?): Boolean = other is Result && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Result($value)"

    companion object {
        /** A flow's value as the loaders hold it: a kotlin.Result is unboxed, a Result stays. */
        @JvmStatic
        fun of(result: Any?): Result {
            if (result is Result) return result
            val outcome = result as kotlin.Result<*>
            val error = outcome.exceptionOrNull()
            return Result(if (error != null) BoxedResult.failure(error) else outcome.getOrNull())
        }
    }
}
