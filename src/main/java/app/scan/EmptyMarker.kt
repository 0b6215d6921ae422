package app.scan

/** The marker an accumulator holds before its first value (distinct from null, which is a value). */
object EmptyMarker {
    @JvmField
    val value: Any = Any()
}
