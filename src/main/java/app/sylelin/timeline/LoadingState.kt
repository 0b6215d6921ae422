package app.sylelin.timeline

import timeline.LoadingStateBase

/** The loading view of the contact-us screen: shown while sending, hidden after, untouched before. */
enum class LoadingState : LoadingStateBase {
    LOADING,
    HIDDEN,
    IDLE,
}
