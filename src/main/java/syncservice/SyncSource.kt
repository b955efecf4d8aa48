package syncservice

/**
 * The sync service source that the application's component hands out.
 */
interface SyncSource
