package app.response2;

/**
 * A one-off action the forum response view model posts for ForumSylelinFragment (ResponseUiObserver
 * code 6 handles each kind): Clear, Dismiss, ErrorResult, Refresh, Empty, Retry, ResponseFocus and
 * ScrollToResponse.
 */
public abstract class UiAction {
}
