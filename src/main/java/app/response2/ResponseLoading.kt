package app.response2

/** The response is on its way to the server: ResponseEditorFragment shows its spinner meanwhile. */
object ResponseLoading : ResponseItem()
