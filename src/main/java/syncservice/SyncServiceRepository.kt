package syncservice

import app.proto.SyncService

/**
 * The sync service data source that the application's component builds over its RPC service.
 */
class SyncServiceRepository(@JvmField val service: SyncService) : SyncSource
