package app.flow.pages;

/** What TimelineViewModel.uiStateFlow holds: ClearUiState while a submission runs, IdleUiState otherwise. */
public abstract class PollEvent {
}
