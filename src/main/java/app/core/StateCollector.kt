package app.core

import app.common2.MutableStateHolder
import app.common2.MutableStateValue

// Animates toward the received target unless it already is the target, then hands the reached value to the listener.
suspend fun collectState(
    target: Any?,
    animatable: ReportTask,
    specState: MutableStateValue,
    listenerState: MutableStateValue
) {
    // Equal targets return early, so the listener is never called for a value already targeted.
    if (target == (animatable.targetState as MutableStateHolder).value) return
    animatable.animateTo(target, specState.value as AnimationSpec)
    (listenerState.value as ((Any?) -> Unit)?)?.invoke(animatable.currentValue())
}
