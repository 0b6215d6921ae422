package app.flow

/**
 * The equivalence test of a distinct-until-changed collector (FlowEmitter class 0): onEvent tells
 * whether the new value counts as the same as the last one passed on.
 */
fun interface ButtonClickListener {
    fun onEvent(old: Any?, new: Any?): Boolean
}
