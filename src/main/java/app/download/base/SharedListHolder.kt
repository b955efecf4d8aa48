package app.download.base

/** The torrent task runners that TaskRestorer brought back (TaskStatusHandler), kept for the process's life. */
object SharedListHolder {
    val sharedList = lazy { ArrayList<TaskStatusHandler>() }
}
