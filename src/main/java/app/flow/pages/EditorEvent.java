package app.flow.pages;

/** What adding or editing a sylelin ended in (AddSylelinSuccess, AddSylelinFailure, EditSylelinSuccess, EditSylelinFailure): the side effects of TimelineViewModel. */
public abstract class EditorEvent {
}
