package app.response2

/** The edit was refused or got no answer: ResponseEditorFragment hides its spinner, enables input and says so. */
object ResponseFailed : ResponseItem()
