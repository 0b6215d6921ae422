package app.response.coroutine

/** LoadingViewModel's action after a load failed: the loading views are taken down. */
object LoadingFailed : ReportTask()
