package app.common

/**
 * The downloader's dispatcher setting (DownloadConfig.dispatcher), one shared instance. No caller
 * reads a member of it.
 */
object EmptyDispatchers
