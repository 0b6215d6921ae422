package app.flow

/**
 * The predicate of a drop-while collector (FlowEmitter class 1): values are dropped while it
 * answers true.
 */
fun interface DatePickerListener {
    suspend fun invoke(value: Any?): Boolean
}
