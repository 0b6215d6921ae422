package app.flow

/** The fold step of a scan collector (FlowEmitter class 6): the accumulator after value. */
fun interface ScanOperation {
    suspend fun invoke(accumulator: Any?, value: Any?): Any?
}
